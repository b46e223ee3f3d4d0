/*
 * An ItemSequence with no items and no state; every iterator call hands back an already exhausted
 * iterator.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/** The shared sequence without items. */
public final class EmptyItemSequence implements ItemSequence {
    public static final EmptyItemSequence INSTANCE = new EmptyItemSequence();

    @Override
    public Iterator iterator() {
        // The JDK's empty iterator reports hasNext false at once, and its next throws
        // NoSuchElementException.
        return Collections.emptyIterator();
    }
}
