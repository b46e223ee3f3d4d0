/*
 * Iterates a SortedEntryMap by walking its entries list by index, then its overflowEntries entry
 * set through a lazily created iterator. index keeps growing past the list, so once it reaches the
 * list size, next and remove both go to the map iterator.
 */
package unnamed;

import java.util.Iterator;

public final class MergedEntryIterator implements Iterator {
    public final SortedEntryMap map;
    public int index;
    public Iterator mapIterator;
    public boolean nextCalled;

    public MergedEntryIterator(SortedEntryMap map) {
        this.map = map;
        this.index = -1;
    }

    public final Iterator getMapIterator() {
        Iterator it = this.mapIterator;
        if (it == null) {
            it = this.map.overflowEntries.entrySet().iterator();
            this.mapIterator = it;
        }
        return it;
    }

    @Override
    public final boolean hasNext() {
        if (this.index + 1 < this.map.entries.size()) {
            return true;
        }
        if (!this.map.overflowEntries.isEmpty()) {
            return getMapIterator().hasNext();
        }
        return false;
    }

    @Override
    public final Object next() {
        this.nextCalled = true;
        int i = this.index + 1;
        this.index = i;
        return i < this.map.entries.size() ? this.map.entries.get(this.index) : getMapIterator().next();
    }

    /**
     * nextCalled is cleared, so remove works once per next. A list removal steps index back so the
     * element shifted into the freed spot comes from the following next. ensureMutable runs before
     * either removal.
     */
    @Override
    public final void remove() {
        if (this.nextCalled) {
            this.nextCalled = false;
            SortedEntryMap map = this.map;
            int i = SortedEntryMap.capacity;
            map.ensureMutable();
            if (this.index < this.map.entries.size()) {
                this.map.removeEntryAt(this.index);
                this.index--;
                return;
            } else {
                getMapIterator().remove();
                return;
            }
        }
        Logger2.fail("remove() was called before next()");
    }
}
