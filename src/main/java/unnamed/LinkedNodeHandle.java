/*
 * Binds a c63 owner to g63 nodes: i creates a node paired with ModifierDefaults.INSTANCE and this
 * owner, and j moves an existing node over to this handle's owner. Two handles are equal only when
 * they hold the very same owner object.
 */
package unnamed;

final class LinkedNodeHandle extends xx2 {
    public final c63 owner;

    public LinkedNodeHandle(c63 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LinkedNodeHandle)) {
            return false;
        } else {
            return ((LinkedNodeHandle) other).owner == this.owner;
        }
    }

    @Override
    public final int hashCode() {
        return ModifierDefaults.INSTANCE.hashCode() * 31 + this.owner.hashCode();
    }

    @Override
    public final sx2 i() {
        return new g63(ModifierDefaults.INSTANCE, this.owner);
    }

    @Override
    public final void j(sx2 node) {
        g63 scrollNode = (g63) node;
        scrollNode.v = ModifierDefaults.INSTANCE;
        c63 dispatcher = scrollNode.w;
        // The node is detached from its old dispatcher first, so that dispatcher stops pointing at
        // a node it no longer serves.
        if (dispatcher.a == scrollNode) {
            dispatcher.a = null;
        }

        if (this.owner != dispatcher) {
            scrollNode.w = this.owner;
            dispatcher = this.owner;
        }

        // The node is registered on the dispatcher only when its u flag is set; b and x are
        // cleared and c and d are rebuilt for it.
        if (scrollNode.u) {
            dispatcher.a = scrollNode;
            dispatcher.b = null;
            scrollNode.x = null;
            dispatcher.c = new ResourceHolder(11, scrollNode);
            dispatcher.d = scrollNode.n0();
        }

    }
}
