/*
 * CreationExtras subclass that copies all entries of another extras instance when it is built and
 * answers each lookup from its own map.
 */
package unnamed;

public final class CopiedLinkedMap extends CreationExtras {
    @Override
    public final Object get(Key key) {
        return this.a.get(key);
    }

    public CopiedLinkedMap() {
        this(Empty.INSTANCE);
    }

    public CopiedLinkedMap(CreationExtras creationExtras) {
        creationExtras.getClass();
        this.a.putAll(creationExtras.a);
    }
}
