/*
 * Immutable annotation value pairing a tag with an optional link style, with equality and hashing
 * over both fields and a string form that shows only the tag.
 */
package unnamed;

/**
 * Annotate a region of attributed text with a tag and associated clickable link style.
 */
public final class ClickableLinkAnnotation extends AbstractDispatcher {

	public final String tag;
	public final LinkStyles linkStyle;

	public ClickableLinkAnnotation(String str, LinkStyles linkStyles) {
		this.tag = str;
		this.linkStyle = linkStyles;
	}

	@Override public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ClickableLinkAnnotation)) return false;
		// tag must be non-null because its equals is called directly, while linkStyle may be null.
		return this.tag.equals(((ClickableLinkAnnotation) other).tag) && UiHelpers.equalsNullable(this.linkStyle, ((ClickableLinkAnnotation) other).linkStyle);
	}

	@Override public final int hashCode() {
		int n = this.tag.hashCode() * 31;
		LinkStyles linkStyles = this.linkStyle;
		// A null style counts as 0, so the result is (tag hash * 31 + style hash) * 31.
		return ((n + (linkStyles != null ? linkStyles.hashCode() : 0)) * 31);
	}

	@Override public final String toString() {
		return DatabaseOpsKt.appendCharAndBuild(new StringBuilder("LinkAnnotation.Clickable(tag="), this.tag, ')');
	}
}
