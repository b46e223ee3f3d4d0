/*
 * Read-only, bidirectional ListIterator over positions 0 to size, with subclasses supplying
 * elements through get. The index cursor sits between elements: next reads at index and then
 * advances, while previous steps back and then reads. add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public abstract class IndexedListIterator extends BaseListIterator implements ListIterator {
    public final int size;
    public int index;

    /**
     * Called only after the bound checks in next and previous pass, so it sees positions from 0 to
     * size - 1.
     */
    public abstract Object get(int index);

    public IndexedListIterator(int size, int index) {
        AppLogger.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        // Example: with size 3 and index 2, next returns get(2) and leaves index at 3. A further
        // call then goes to Iterators.noSuchElement.
        if (hasNext()) {
            int current = this.index;
            this.index = current + 1;
            return get(current);
        }
        Iterators.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // The cursor moves back before reading, so calling next and then previous returns the
            // same element twice.
            int current = this.index - 1;
            this.index = current;
            return get(current);
        }
        Iterators.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Is -1 at the start of the list, as the ListIterator contract requires.
        return this.index - 1;
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
