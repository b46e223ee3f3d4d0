/*
 * Options element whose identity is the ChildDispatcher it holds: two instances are equal when
 * their keys are equal, and the hash comes from the key. create builds a GenreContent linked to
 * the key. update moves an existing node out of its old dispatcher's children and into this key's
 * children, and a null on either side skips that half of the move.
 */
package unnamed;

final class ElementIdentity extends BaseOptions {
    public final ChildDispatcher key;

    public ElementIdentity(ChildDispatcher node) {
        this.key = node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElementIdentity)) {
            return false;
        }
        return Equality.areEqual(this.key, ((ElementIdentity) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final NodeBase create() {
        GenreContent node = new GenreContent();
        node.dispatcher = this.key;
        return node;
    }

    @Override
    public final void update(NodeBase node) {
        GenreContent node2 = (GenreContent) node;
        ChildDispatcher selectedNode = node2.dispatcher;
        if (selectedNode != null) {
            selectedNode.children.remove(node2);
        }
        ChildDispatcher selectedNode2 = this.key;
        if (selectedNode2 != null) {
            selectedNode2.children.add(node2);
        }
        node2.dispatcher = selectedNode2;
    }
}
