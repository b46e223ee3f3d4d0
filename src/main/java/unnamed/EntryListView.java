/*
 * Shows an EntrySetView's IndexedMap as a read-only list of entries, pairing the key and value
 * stored at the same index.
 */
package unnamed;

import java.util.AbstractMap;

public final class EntryListView extends TrackGroups
{
    public final EntrySetView source;

    public EntryListView(EntrySetView source)
    {
        this.source = source;
    }

    public int size() {
        return this.source.map.values.size();
    }

    @Override
    public boolean isPartial() {
        return true;
    }

    public Object get(int index) {
        IndexedMap map = this.source.map;
        // Each call builds a new immutable entry, so two gets at one index return equal but
        // distinct objects.
        return new AbstractMap.SimpleImmutableEntry(map.keys.elements.get(index),
            map.values.get(index));
    }
}
