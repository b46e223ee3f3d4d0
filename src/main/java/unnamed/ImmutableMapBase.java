/*
 * Base for immutable maps that are backed by an ImmutableMapImpl delegate. copyOf copies a HashMap
 * through a MapBuilder presized to its entry count. The entry view and values both come from the
 * delegate's createIterator, so every subclass must be an ImmutableMapImpl or these casts fail.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

public abstract class ImmutableMapBase extends AbstractMapBase {
    public static ImmutableMapBase copyOf(HashMap map) {
        Set entrySet = map.entrySet();
        // A HashMap entry set is always a Collection, so the builder is sized to the exact entry
        // count.
        int size = entrySet instanceof Collection ? entrySet.size() : 4;
        MapBuilder mapBuilder = new MapBuilder(size);
        mapBuilder.addAll(entrySet);
        return mapBuilder.build();
    }

    @Override // unnamed.AbstractMapBase
    public final ImmutableCollectionBase getEntryView() {
        return ((ImmutableMapImpl) this).delegate.createIterator();
    }

    @Override // java.util.Map
    public final Collection values() {
        return ((ImmutableMapImpl) this).delegate.createIterator();
    }

    @Override // unnamed.AbstractMapBase
    public final ImmutableCollectionBase unsupportedEntries() {
        // Deliberately unreachable: entry access is served by getEntryView, so reaching here
        // throws AssertionError.
        throw new AssertionError("should never be called");
    }
}
