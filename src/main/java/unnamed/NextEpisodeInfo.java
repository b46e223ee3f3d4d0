/*
 * Value type holding a series id and name, with equality, hashing and text built from both fields.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class NextEpisodeInfo implements PlaybackTarget {

	public final String seriesId;
	public final String seriesName;

	public NextEpisodeInfo(String str, String str2) {
		this.seriesId = str;
		this.seriesName = str2;
	}

	@Override public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof NextEpisodeInfo)) {
			return false;
		} else if (!UiHelpers.equalsNullable(this.seriesId, ((NextEpisodeInfo) other).seriesId)) {
			return false;
		} else if (!UiHelpers.equalsNullable(this.seriesName, ((NextEpisodeInfo) other).seriesName)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * The hash is seriesId.hashCode() * 31 + seriesName.hashCode(), so hashing needs both fields
	 * non-null.
	 */
	@Override public final int hashCode() {
		int n = this.seriesId.hashCode() * 31;
		return ((n + this.seriesName.hashCode()));
	}

	@Override public final String toString() {
		return "NextEpisode(seriesId=" + this.seriesId + ", seriesName=" + this.seriesName + ")";
	}
}
