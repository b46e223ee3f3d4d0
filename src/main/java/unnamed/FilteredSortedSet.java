/*
 * Presents only the elements of a sorted set that pass a predicate, keeping the backing set's
 * order and comparator. Range views wrap the backing set's own views with the same predicate, so
 * they stay filtered.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;

public final class FilteredSortedSet extends PredicateCollection implements SortedSet {
    @Override
    public final Comparator comparator() {
        return ((SortedSet) this.delegate).comparator();
    }

    @Override
    public final Object first() {
        // Scans in ascending order and returns the first match; with no match it calls
        // Failures.throwEmpty.
        for (Object element : this.delegate) {
            if (this.predicate.apply(element)) {
                return element;
            }
        }
        Failures.throwEmpty();
        return null;
    }

    @Override
    public final SortedSet headSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) this.delegate).headSet(obj), this.predicate);
    }

    @Override
    public final Object last() {
        SortedSet sortedSet = (SortedSet) this.delegate;
        // Trims the backing view from the top with headSet, which excludes its bound, until the
        // last element passes; if none pass, last() on the emptied view throws
        // NoSuchElementException.
        while (true) {
            Object last = sortedSet.last();
            if (!this.predicate.apply(last)) {
                sortedSet = sortedSet.headSet(last);
            } else {
                return last;
            }
        }
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return new FilteredSortedSet(((SortedSet) this.delegate).subSet(obj, obj2), this.predicate);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) this.delegate).tailSet(obj), this.predicate);
    }

    /**
     * The collection must be a SortedSet, since the sorted methods cast it.
     */
    public FilteredSortedSet(Collection collection, Predicate2 predicate) {
        super(collection, predicate);
    }
}
