/*
 * Walks an OpenHashMap by slot position: index moves past negative (empty) slots up to limit, and
 * expectedModCount is compared with the map's modCount to detect outside changes. remove deletes
 * the last returned slot. getShortAt reuses the same fields as a ByteBuffer view, with
 * lastReturned as the base offset and expectedModCount as the bound.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class HashMapIterator {
    public Object map;
    public int lastReturned;
    public int expectedModCount;
    public int index;

    /**
     * Creates the shared HashSetFactory.cache, with argument 5, only if no instance exists yet.
     */
    public HashMapIterator() {
        if (HashSetFactory.cache == null) {
            HashSetFactory.cache = new HashSetFactory(5);
        }
    }

    public int getShortAt(int index) {
        if (index < this.expectedModCount) {
            return ((ByteBuffer) this.map).getShort(this.lastReturned + index);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((OpenHashMap) this.map).modCount != this.expectedModCount) {
            ConcurrentUtils.throwConcurrentModification();
        }
    }

    public void skipEmptySlots() {
        while (this.index < ((OpenHashMap) this.map).limit && ((OpenHashMap) this.map).slots[this.index] < 0) {
            this.index++;
        }
    }

    /**
     * Only compares index with limit, so empty slots must already have been skipped by
     * skipEmptySlots.
     */
    public boolean hasNext() {
        return this.index < ((OpenHashMap) this.map).limit;
    }

    public void remove() {
        OpenHashMap map = (OpenHashMap) this.map;
        checkForComodification();
        // A value of -1 means no element is pending; the call logs and returns without throwing.
        if (this.lastReturned == -1) {
            Logger2.log("Call next() before removing element from the iterator.");
            return;
        }
        map.compact();
        map.removeAt(this.lastReturned);
        this.lastReturned = -1;
        // Resyncing after removeAt keeps this iterator's own removal from failing the next
        // checkForComodification.
        this.expectedModCount = map.modCount;
    }

    public HashMapIterator(int i) {
    }
}
