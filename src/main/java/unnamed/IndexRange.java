/*
 * Iterable view over the children of one group in a SlotStore, tied to the store's version when it
 * was created. Equality requires the same store instance, start and version, while the hash uses
 * only the store and start.
 */
package unnamed;

import java.util.Iterator;

public final class IndexRange implements GroupView, Iterable, MappedMarker {
    public final SlotStore table;
    public final int start;
    public final int modCount;

    public IndexRange(SlotStore slotStore, int i, int i2) {
        this.table = slotStore;
        this.start = i;
        this.modCount = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IndexRange) {
            IndexRange other = (IndexRange) obj;
            if (other.start == this.start && other.modCount == this.modCount) {
                if (other.table == this.table) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.table.hashCode() * 31 + this.start;
    }

    @Override
    public final Iterator iterator() {
        SlotStore table = this.table;
        if (table.version != this.modCount) {
            // Any change to the store since this range was created aborts the call before group
            // data is read.
            SlotTableUtils.throwConcurrentModification();
        }
        int i = this.start;
        table.checkGroup(i);
        // Each group takes five ints in groups; the bounds are start+1 and start plus the value at
        // offset 3, e.g. start 2 with value 4 gives 3 and 6.
        return new GroupIterator(table, i + 1, table.groups[(i * 5) + 3] + i);
    }
}
