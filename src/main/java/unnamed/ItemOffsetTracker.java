/*
 * Tracks where each keyed group of items starts in a flat sequence. The constructor records, per
 * item key, a GroupSlot holding the item's index, running offset and size. shiftOffsets later
 * resizes one group and moves the offsets of the groups at or after it by the difference.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemOffsetTracker {
    public final int startIndex;
    public final ArrayList items;
    public final ArrayList timeline;
    public final IntKeyedMap offsetMap;
    public int accumulatedOffset;
    public final LruCacheWrapper lazyView;

    public ItemOffsetTracker(int startIndex, ArrayList items) {
        this.items = items;
        this.startIndex = startIndex;
        // A negative start index is reported through Checks.fail.
        if (startIndex < 0) {
            Checks.fail("Invalid start index");
        }
        this.timeline = new ArrayList();
        IntKeyedMap offsets = new IntKeyedMap();
        int j = items.size();
        int offset = 0;
        // Offsets are running sums of counts: counts 3, 2 and 4 give offsets 0, 3 and 5.
        for (int i = 0; i < j; i++) {
            KeyedEntry item = (KeyedEntry) this.items.get(i);
            offsets.put(item.key, new GroupSlot(i, offset, item.count));
            offset += item.count;
        }
        this.offsetMap = offsets;
        TrackerInitializer loader = new TrackerInitializer(2, this);
        this.lazyView = new LruCacheWrapper(loader);
    }

    /**
     * The parameter named startIndex is used as the map key. A missing key returns false;
     * otherwise the group's size is updated, and when it changed, the difference is added to every
     * other group whose offset is at or past this group's. Continuing the example, resizing the
     * first group from 3 to 5 moves offsets 3 and 5 to 5 and 7. An update that would go below zero
     * is skipped for that entry.
     */
    public final boolean shiftOffsets(int startIndex, int size) {
        IntKeyedMapBase offsetMap = this.offsetMap;
        GroupSlot item = (GroupSlot) offsetMap.get(startIndex);
        if (item == null) {
            return false;
        }
        int itemIndex = item.offset;
        int offset = size - item.size;
        item.size = size;
        if (offset != 0) {
            Object[] entries = offsetMap.values;
            long[] metadata = offsetMap.metadata;
            int last = metadata.length - 2;
            if (last >= 0) {
                int slot = 0;
                while (true) {
                    // Each metadata long holds eight one-byte markers; a byte below 128 marks an
                    // occupied slot whose value is at index slot * 8 + j.
                    long word = metadata[slot];
                    // a metadata group that is not entirely empty or deleted
                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                        // i is 8 for every word before the last and 7 for the last one, so the
                        // final word scans seven markers and then returns.
                        int i = 8 - ((~(slot - last)) >>> 31);
                        for (int j = 0; j < i; j++) {
                            if ((255 & word) < 128) {
                                int index = (slot << 3) + j;
                                GroupSlot entry = (GroupSlot) entries[index];
                                int stored = entry.offset;
                                if (stored >= itemIndex && entry != item) {
                                    int updated = stored + offset;
                                    if (updated >= 0) {
                                        entry.offset = updated;
                                    }
                                }
                            }
                            word >>= 8;
                        }
                        if (i != 8) {
                            return true;
                        }
                    }
                    if (slot == last) {
                        break;
                    }
                    slot++;
                }
                return true;
            }
            return true;
        }
        return true;
    }

}
