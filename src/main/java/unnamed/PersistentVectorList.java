/*
 * Implements the small form of a persistent list: every element lives in one array of at most 32
 * slots, and each change copies that array into a new list, leaving this one untouched. Growing
 * past 32 elements hands off to PersistentVector, with the full array as its first leaf and the
 * overflow in a 32-slot tail; appendAll beyond the limit goes through a ListBuilder instead.
 * Removals that empty the list return the shared EMPTY instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class PersistentVectorList extends PersistentListBase {
    public static final VectorListCompanion Companion = new VectorListCompanion();
    public static final PersistentVectorList EMPTY = new PersistentVectorList(new Object[0]);
    public final Object[] elements;

    public PersistentVectorList(Object[] objArr) {
        this.elements = objArr;
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final PersistentListBase insertAt(int i, Object obj) {
        Object[] objArr = this.elements;
        // Accepts 0 through size, so inserting at size is treated as an append.
        SelectionUtils.checkPositionIndex(i, objArr.length);
        int length = objArr.length;
        if (i == length) {
            return append(obj);
        }
        // Below capacity the new array takes the prefix, leaves a gap at i, then takes the suffix
        // shifted one place right.
        if (objArr.length < 32) {
            Object[] objArr2 = new Object[objArr.length + 1];
            ArrayUtils.copyIntoDefault(0, i, 6, objArr, objArr2);
            ArrayUtils.copyInto(i + 1, i, objArr.length, objArr, objArr2);
            objArr2[i] = obj;
            return new PersistentVectorList(objArr2);
        }
        // a full leaf spills its last element into a new tail
        Object[] copy = Arrays.copyOf(objArr, length);
        // Inserting at 5 into 32 elements moves old elements 5 to 30 into slots 6 to 31, puts old
        // element 31 into slot 0 of the tail, and gives size 33.
        ArrayUtils.copyInto(i + 1, i, objArr.length - 1, objArr, copy);
        copy[i] = obj;
        Object obj2 = objArr[31];
        Object[] objArr3 = new Object[32];
        objArr3[0] = obj2;
        return new PersistentVector(copy, objArr3, objArr.length + 1, 0);
    }

    @Override
    public final PersistentListBase append(Object obj) {
        Object[] objArr = this.elements;
        // At 32 elements the array becomes the PersistentVector's leaf and the new item starts a
        // fresh tail.
        if (objArr.length < 32) {
            Object[] copy = Arrays.copyOf(objArr, objArr.length + 1);
            copy[objArr.length] = obj;
            return new PersistentVectorList(copy);
        }
        Object[] objArr2 = new Object[32];
        objArr2[0] = obj;
        return new PersistentVector(objArr, objArr2, objArr.length + 1, 0);
    }

    @Override
    public final PersistentListBase appendAll(Collection collection) {
        Object[] objArr = this.elements;
        // When the result fits in one array it is copied once and filled from the iterator, so the
        // collection must yield exactly size() elements or the writes overrun the array.
        if (collection.size() + objArr.length <= 32) {
            Object[] copy = Arrays.copyOf(objArr, collection.size() + objArr.length);
            int length = objArr.length;
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                copy[length] = it.next();
                length++;
            }
            return new PersistentVectorList(copy);
        }
        ListBuilder listBuilder = builder();
        listBuilder.addAll(collection);
        return listBuilder.build();
    }

    @Override
    public final ListBuilder builder() {
        return new ListBuilder(this, null, this.elements, 0);
    }

    @Override
    public final PersistentListBase removeMatching(ElementPredicate predicate) {
        // Copies lazily: nothing is copied until the first match, and that match's index becomes
        // the write position for the elements kept after it. For [a, b, c] with b removed, writing
        // starts at index 1 and c lands there, giving [a, c]; with no match the same list is
        // returned.
        Object[] objArr = this.elements;
        int newSize = objArr.length;
        Object[] objArr2 = objArr;
        boolean copied = false;
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            if ((Boolean) predicate.invoke(obj)) {
                if (!copied) {
                    objArr2 = Arrays.copyOf(objArr, objArr.length);
                    copied = true;
                    newSize = i;
                }
            } else if (copied) {
                objArr2[newSize] = obj;
                newSize++;
            }
        }
        if (newSize == objArr.length) {
            return this;
        }
        if (newSize == 0) {
            return PersistentVectorList.EMPTY;
        }
        return new PersistentVectorList(ArrayUtils.copyOfRange(objArr2, 0, newSize));
    }

    @Override
    public final Object get(int i) {
        Object[] objArr = this.elements;
        SelectionUtils.checkElementIndex(i, objArr.length);
        return objArr[i];
    }

    @Override
    public final PersistentListBase removeAtIndex(int i) {
        Object[] objArr = this.elements;
        SelectionUtils.checkElementIndex(i, objArr.length);
        if (objArr.length == 1) {
            return PersistentVectorList.EMPTY;
        }
        Object[] copy = Arrays.copyOf(objArr, objArr.length - 1);
        ArrayUtils.copyInto(i, i + 1, objArr.length, objArr, copy);
        return new PersistentVectorList(copy);
    }

    @Override
    public final PersistentListBase replaceAt(int i, Object obj) {
        Object[] objArr = this.elements;
        SelectionUtils.checkElementIndex(i, objArr.length);
        Object[] copy = Arrays.copyOf(objArr, objArr.length);
        copy[i] = obj;
        return new PersistentVectorList(copy);
    }

    @Override
    public final int indexOf(Object obj) {
        return ArrayUtils.indexOf(this.elements, obj);
    }

    /**
     * Scans from the end, comparing by identity for null and by equals otherwise; returns -1 when
     * absent.
     */
    @Override
    public final int lastIndexOf(Object obj) {
        Object[] objArr = this.elements;
        if (obj == null) {
            for (int length = objArr.length - 1; length >= 0; length--) {
                if (objArr[length] == null) {
                    return length;
                }
            }
        } else {
            for (int length2 = objArr.length - 1; length2 >= 0; length2--) {
                if (obj.equals(objArr[length2])) {
                    return length2;
                }
            }
        }
        return -1;
    }

    /**
     * Checks that i is between 0 and size, then iterates the backing array from i.
     */
    @Override
    public final ListIterator listIterator(int i) {
        Object[] objArr = this.elements;
        SelectionUtils.checkPositionIndex(i, objArr.length);
        return new ArrayListIterator(objArr, i, objArr.length);
    }
}
