/*
 * Answers sorted-set queries over a list held in comparator order, finding membership and
 * neighbours by binary search. boundIndex and ceilingIndex turn a binarySearch result into a
 * position, and floor, lower, ceiling and higher read the element there or return null past either
 * end. containsAll and equals walk both sequences side by side when lv1.hasSameOrdering accepts
 * the other collection, and fall back to per-element checks otherwise. Size, array access,
 * iteration and sub-ranges delegate to the wrapped list.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class RegularSortedSet extends SortedSetBase {

    /**
     * Shared empty set using natural ordering.
     */
    public static final RegularSortedSet EMPTY = new RegularSortedSet(RegularList.EMPTY, NaturalOrder.INSTANCE);

    /**
     * Must be sorted ascending by comparator, because every binarySearch below relies on that
     * order.
     */
    public final transient TrackGroups elements;

    public RegularSortedSet(TrackGroups elements, Comparator comparator) {
        super(comparator);
        this.elements = elements;
    }

    @Override
    public final TrackGroups asList() {
        return this.elements;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        return this.elements.copyIntoArray(dst, offset);
    }

    @Override
    public final Object ceiling(Object e) {
        // With [10,20,30], ceiling(20) finds index 1 and gives 20. ceiling(25) gets ~(-3)=2 and
        // gives 30. ceiling(35) gets 3, which equals size, so it gives null.
        int index = this.ceilingIndex(e, true);
        return index == this.elements.size() ? null : this.elements.get(index);
    }

    @Override
    public final boolean contains(Object o) {
        // A null is never reported as contained. If the comparator throws ClassCastException for
        // an incomparable object, the answer is false.
        if (o != null) {
            try {
                int index = Collections.binarySearch(this.elements, o, this.comparator);
                return index >= 0;
            } catch (ClassCastException ignored) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean containsAll(Collection<?> targets) {
        if (targets instanceof i42) {
            targets = ((e94) (i42) targets).i();
        }

        Collection targetCollection = (Collection)targets;
        // The side-by-side walk applies only to targets with at least two elements that hold this
        // set's ordering. Other targets go to the superclass check.
        if (lv1.hasSameOrdering(this.comparator, targetCollection) && ((Collection)targets).size() > 1) {
            yj5 ownIterator = this.listIterator();
            Iterator targetIterator = ((Collection)targets).iterator();
            IndexedListIterator indexedIterator = (IndexedListIterator)ownIterator;
            if (indexedIterator.hasNext()) {
                Object target = targetIterator.next();
                Object current = indexedIterator.next();

                try {
                    // both sequences share the ordering, so walk them side by side
                    while(true) {
                        int order = this.comparator.compare(current, target);
                        // Own element is smaller, so advance this set. If this set runs out first,
                        // the target element is missing. Tracing own [1,3,5] against target [3,5]:
                        // 1<3 advances, 3==3 moves to target 5, 3<5 advances, and 5==5 with no
                        // targets left returns true.
                        if (order < 0) {
                            if (!indexedIterator.hasNext()) {
                                break;
                            }

                            current = indexedIterator.next();
                        } else {
                            if (order == 0) {
                                if (targetIterator.hasNext()) {
                                    target = targetIterator.next();
                                    continue;
                                }

                                return true;
                            }

                            // Own element has passed the target, so that target is absent. For
                            // example, own [1,3] against target [2,3] stops here at 3>2.
                            if (order > 0) {
                                break;
                            }
                        }
                    }
                } catch (NullPointerException ignored) {
                    return false;
                } catch (ClassCastException ignored) {
                    return false;
                }
            }

            return false;
        } else {
            return super.containsAll((Collection)targets);
        }
    }

    @Override
    public final Object[] internalArray() {
        return this.elements.internalArray();
    }

    @Override
    public final Object first() {
        if (!this.isEmpty()) {
            return this.elements.get(0);
        } else {
            // Empty set: defers to o02.throwNoSuchElement. The null return is reached only if that
            // call returns.
            o02.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final Object floor(Object e) {
        // Subtracting one from the inclusive bound gives the last element at or below e. With
        // [10,20,30], floor(20) gives 2-1=1, which is 20. floor(5) gives 0-1=-1, which is null.
        int index = this.boundIndex(e, true) - 1;
        return index == -1 ? null : this.elements.get(index);
    }

    @Override
    public final boolean isPartialView() {
        return this.elements.isPartialView();
    }

    @Override
    public final yj5 listIterator() {
        return this.elements.listIterator(0);
    }

    @Override
    public final Object higher(Object e) {
        // With [10,20,30], higher(20) uses the exclusive index 2 and gives 30.
        int index = this.ceilingIndex(e, false);
        return index == this.elements.size() ? null : this.elements.get(index);
    }

    @Override
    public final Object last() {
        if (!this.isEmpty()) {
            return this.elements.get(this.elements.size() - 1);
        } else {
            o02.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final Iterator descendingIterator() {
        // Iterates the reversed list from its start, which is the largest element first.
        return this.elements.reverse().listIterator(0);
    }

    @Override
    public final Object lower(Object e) {
        // Exclusive bound minus one gives the last element strictly below e. With [10,20,30],
        // lower(20) gives 1-1=0, which is 10.
        int index = this.boundIndex(e, false) - 1;
        return index == -1 ? null : this.elements.get(index);
    }

    public final RegularSortedSet getSubSet(int fromIndex, int toIndex) {
        // Returns this for the full range and a new set over the sub-list when fromIndex <
        // toIndex. Any range with fromIndex >= toIndex gives the comparator's empty set.
        return fromIndex == 0 && toIndex == this.elements.size() ? this : (fromIndex < toIndex ? new RegularSortedSet(this.elements.subList(fromIndex, toIndex), this.comparator) : SortedSetBase.emptySet(this.comparator));
    }

    public final int boundIndex(Object e, boolean inclusive) {
        //noinspection ConstantValue
        if (e == null) throw new NullPointerException();
        int index = Collections.binarySearch(this.elements, e, this.comparator);
        // Counts elements below e, or at or below e when inclusive. On a miss, binarySearch
        // returns -(insertion)-1, and ~ recovers the insertion point.
        return index >= 0 ? (inclusive ? index + 1 : index) : ~index;
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    public final int ceilingIndex(Object e, boolean inclusive) {
        if (e == null) throw new NullPointerException();
        int index = Collections.binarySearch(this.elements, e, this.comparator);
        // Index of the first element at or above e, or strictly above e when not inclusive. On a
        // miss it is the insertion point.
        return index >= 0 ? (inclusive ? index : index + 1) : ~index;
    }

    @Override
    public final int internalArrayEnd() {
        return this.elements.internalArrayEnd();
    }

    @Override
    public final int internalArrayStart() {
        return this.elements.internalArrayStart();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof Set) {
            Set otherSet = (Set)other;
            // Sets of different sizes are never equal.
            if (this.elements.size() != otherSet.size()) {
                return false;
            } else if (this.isEmpty()) {
                return true;
            } else if (!lv1.hasSameOrdering(this.comparator, otherSet)) {
                // Sizes already match here, so containing every element of the other set decides
                // equality.
                return this.containsAll(otherSet);
            } else {
                Iterator otherIterator = otherSet.iterator();

                try {
                    yj5 ownIterator = this.listIterator();

                    while(ownIterator.hasNext()) {
                        Object element = ownIterator.next();
                        // Pairs elements in order. A null, an unequal pair, an exhausted other
                        // iterator or an incomparable element gives false.
                        Object otherElement = otherIterator.next();
                        if (otherElement == null || this.comparator.compare(element, otherElement) != 0) {
                            return false;
                        }
                    }

                    return true;
                } catch (ClassCastException ignored) {
                    return false;
                } catch (NoSuchElementException ignored) {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

}
