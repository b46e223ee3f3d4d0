/*
 * Node element for focus restoring: create makes a new RestorerNode carrying the fallback, update
 * copies the fallback into an existing node instead of replacing it, and equals and hashCode look
 * only at fallback.
 */
package unnamed;

final class FocusRestorerElement extends BaseOptions {
    public final CoroutineState fallback;

    public FocusRestorerElement(CoroutineState fallback) {
        this.fallback = fallback;
    }

    @Override
    public final NodeBase create() {
        return new RestorerNode(this.fallback);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FocusRestorerElement)) {
            return false;
        }
        return UiHelpers.equalsNullable(this.fallback, ((FocusRestorerElement) obj).fallback);
    }

    @Override
    public final int hashCode() {
        // Calls fallback.hashCode() directly, so this needs a non-null fallback even though equals
        // accepts null.
        return this.fallback.hashCode();
    }

    /**
     * The node must be a RestorerNode, the type create returns; any other type throws
     * ClassCastException.
     */
    @Override
    public final void update(NodeBase node) {
        ((RestorerNode) node).fallback = this.fallback;
    }

    @Override
    public final String toString() {
        return "FocusRestorerElement(fallback=" + this.fallback + ")";
    }
}
