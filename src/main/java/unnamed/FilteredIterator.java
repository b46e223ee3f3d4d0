/*
 * Iterates a FilteredSequence lazily, pulling source items one at a time and holding the first
 * that passes until next hands it out.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a FilteredSequence: looks ahead to the next item that passes, so hasNext may read the source. */
public final class FilteredIterator implements Iterator {
    public final FilteredSequence sequence;
    public final Iterator iterator;
    public Object nextItem;
    public boolean hasItem;

    public FilteredIterator(FilteredSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        // The loop stops once an item is held, so repeated hasNext calls read no further. The
        // predicate's result must equal the boxed sendWhen, so a non-Boolean result never passes.
        while (!hasItem && iterator.hasNext()) {
            Object item = iterator.next();
            if (Boolean.valueOf(sequence.sendWhen).equals(sequence.predicate.invoke(item))) {
                nextItem = item;
                hasItem = true;
            }
        }
        return hasItem;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Clearing the flag makes the following hasNext pull from the source again.
        hasItem = false;
        Object item = nextItem;
        nextItem = null;
        return item;
    }
}
