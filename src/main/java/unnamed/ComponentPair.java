/*
 * Describes a layout modifier by two SuspendFunction values: create builds a fresh
 * LayoutModifierImpl holding them, and update writes them into an existing node so that node can
 * be reused when the element changes.
 */
package unnamed;

final class ComponentPair extends BaseOptions {

    public final SuspendFunction first;

    public final SuspendFunction second;

    public ComponentPair(SuspendFunction first, SuspendFunction second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComponentPair)) return false;

        ComponentPair that = (ComponentPair) other;

        // Functions compare by reference, so two pairs holding equal but distinct function objects
        // are unequal; equal pairs still share a hash code because the same objects are hashed.
        if (this.first != that.first) return false;
        if (this.second != that.second) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = (this.first != null) ? this.first.hashCode() : 0;
        result = result * 31 + ((this.second != null) ? this.second.hashCode() : 0);
        return result;
    }

    @Override
    public final BaseLayoutModifier create() {
        LayoutModifierImpl modifier = new LayoutModifierImpl();
        modifier.first = this.first;
        modifier.second = this.second;
        return modifier;
    }

    @Override
    public final void update(BaseLayoutModifier node) {
        // Any other node type throws ClassCastException.
        LayoutModifierImpl modifierNode = (LayoutModifierImpl) node;
        modifierNode.first = this.first;
        modifierNode.second = this.second;
    }
}
