/*
 * Exposes a java.util.ArrayList through the ListBase list type. Size, element access, insertion,
 * removal, replacement and clearing all go straight to backingList after ListOps checks the index
 * against this adapter. Every iterator is an ArrayListAdapterIterator over the adapter itself, so
 * changes made through the adapter or the list show in both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class ArrayListAdapter extends ListBase {
    /**
     * The constructor stores the given list directly, so outside edits to it show through the
     * adapter at once.
     */
    public final ArrayList backingList;

    public ArrayListAdapter(ArrayList backingList) {
        super(0);
        this.backingList = backingList;
    }

    @Override
    public final int getSize() {
        return this.backingList.size();
    }

    @Override
    public final void add(int index, Object element) {
        // Insertion uses the position check, while get, removeAt and set use the element check.
        this.backingList.add(ListOps.checkPositionIndex(index, this), element);
    }

    @Override
    public final Object removeAt(int index) {
        return this.backingList.remove(ListOps.checkElementIndex(index, this));
    }

    @Override
    public final void clear() {
        this.backingList.clear();
    }

    @Override
    public final Object get(int index) {
        return this.backingList.get(ListOps.checkElementIndex(index, this));
    }

    @Override
    public final Iterator iterator() {
        return new ArrayListAdapterIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ArrayListAdapterIterator(this, index);
    }

    @Override
    public final ListIterator listIterator() {
        return new ArrayListAdapterIterator(this, 0);
    }

    // Returns the previous value at the index
    @Override
    public final Object set(int index, Object element) {
        return this.backingList.set(ListOps.checkElementIndex(index, this), element);
    }
}
