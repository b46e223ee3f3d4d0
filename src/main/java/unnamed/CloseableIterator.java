/*
 * Joins the Iterator, Closeable and Peekable contracts into one interface without adding members.
 */
package unnamed;

import java.io.Closeable;
import java.util.Iterator;

public interface CloseableIterator extends Closeable, Iterator, Peekable {
}
