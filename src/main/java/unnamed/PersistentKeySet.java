/*
 * A read-only set over the keys of a HashTrieMap. Size and membership are read directly from the
 * map, and iteration walks from root through the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class PersistentKeySet extends AbstractKeySet implements PersistentSetContract, Collection, CollectionMarker {
    public static final PersistentKeySetCompanion Companion = new PersistentKeySetCompanion();
    public static final PersistentKeySet EMPTY;
    public final Object tail;
    public final HashTrieMap map;
    public final Object root;

    static {
        Variant none = Variant.NONE;
        HashTrieMap.Companion.getClass();
        // EMPTY is a shared empty set, made by wrapping the empty map with NONE as both root and
        // tail.
        EMPTY = new PersistentKeySet(none, none, HashTrieMap.EMPTY);
    }

    public PersistentKeySet(Object root, Object tail, HashTrieMap map) {
        this.root = root;
        this.tail = tail;
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.count;
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final Iterator iterator() {
        return new HashSetIterator(root, map);
    }
}
