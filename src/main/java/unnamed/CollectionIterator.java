/*
 * Walks one of many source kinds through a single Iterator, chosen by an integer type fixed at
 * construction: lists behind several wrappers, raw Object, byte, int, long and short arrays, a
 * stack, half of an encoder's array, or the children of a ViewGroup. hasNext, next and remove each
 * switch on that same type, so a new kind needs a case in all three. position is the only mutable
 * state: next moves it forward, or down for type 4, and remove relies on it pointing just past the
 * element last returned.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

// The type selects what kind of source is walked and how elements are produced.
public class CollectionIterator implements Iterator, MappedMarker {
    /**
     * Any value above 10 falls to the default branches and is treated as a ViewGroup.
     */
    public final int type;
    /**
     * Cast on every call to the class that type expects, so a mismatched pair fails with
     * ClassCastException on first use.
     */
    public final Object source;
    /**
     * Index of the next element for most types; for type 4 it counts the elements still to come.
     */
    public int position;

    /**
     * Starts at the stack's lastIndex, so hasNext holds while position stays above zero.
     */
    public CollectionIterator(TransformationIterator stack) {
        type = 4;
        this.source = stack;
        position = stack.lastIndex;
    }

    @Override
    public final boolean hasNext() {
        boolean hasNext = false;
        switch (this.type) {
            case 0: {
                hasNext = this.position < ((BasicCollectionIterator) this.source).items.size();
                break;
            }
            case 1: {
                hasNext = this.position < ((SimpleCollectionIterator) this.source).getSize();
                break;
            }
            case 2: {
                hasNext = this.position < ((Object[]) this.source).length;
                break;
            }
            case 3: {
                hasNext = this.position < ((XPathResultIterator) this.source).result.size();
                break;
            }
            case 4: {
                hasNext = this.position > 0;
                break;
            }
            case 5: {
                // Stops at half the array length; a length of 7 gives positions 0, 1 and 2.
                hasNext = this.position < ((Base64Encoder) this.source).array.length / 2;
                break;
            }
            case 6: {
                hasNext = this.position < ((SimpleListIterator) this.source).size();
                break;
            }
            case 7: {
                hasNext = this.position < ((byte[]) this.source).length;
                break;
            }
            case 8: {
                hasNext = this.position < ((int[]) this.source).length;
                break;
            }
            case 9: {
                hasNext = this.position < ((long[]) this.source).length;
                break;
            }
            case 10: {
                hasNext = this.position < ((short[]) this.source).length;
                break;
            }
            default: {
                hasNext = this.position < ((ViewGroup) this.source).getChildCount();
            }
        }
        return hasNext;
    }

    @Override
    public final Object next() {
        Object object = null;
        switch (this.type) {
            case 0: {
                // No bound check here: position advances before item runs, so callers are expected
                // to check hasNext first.
                return ((BasicCollectionIterator) this.source).item(this.position++);
            }
            case 1: {
                // Checks the bound first, so an exhausted iterator keeps its position and reports
                // through IteratorErrors.
                if (this.hasNext()) {
                    object = ((SimpleCollectionIterator) this.source).get(this.position++);
                } else {
                    IteratorErrors.noSuchElement();
                }
                return object;
            }
            case 2: {
                try {
                    object = ((Object[]) this.source)[this.position++];
                } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                    // Undoes the increment so position stays at the array length after a failed
                    // call.
                    this.position--;
                    ProtoUnreachable.throwNoSuchElement(arrayIndexOutOfBoundsException.getMessage());
                }
                return object;
            }
            case 3: {
                return (DomNode) ((XPathResultIterator) this.source).result.get(this.position++);
            }
            case 4: {
                TransformationStack stack = (TransformationIterator) this.source;
                // With lastIndex 3, the calls read indices 0, 1 and 2 as position falls from 3 to
                // 0.
                int index = stack.lastIndex - this.position--;
                return stack.stack[index];
            }
            case 5: {
                // Each element is a new ExecutorWork built over the source and the current
                // position, not a value stored in the source.
                return new ExecutorWork((Base64Encoder) this.source, this.position++);
            }
            case 6: {
                return ((SimpleListIterator) this.source).valueAt(this.position++);
            }
            case 7: {
                int n = this.position;
                byte[] byteArray = (byte[]) this.source;
                // Cases 7 to 10 check the bound before advancing and box the primitive into a
                // wrapper; past the end they pass the position as text to the helper.
                if (n < byteArray.length) {
                    this.position = n + 1;
                    byte by = byteArray[n];
                    object = new UnsignedByte(by);
                } else {
                    ProtoUnreachable.throwNoSuchElement(String.valueOf(n));
                }
                return object;
            }
            case 8: {
                int n = this.position;
                int[] intArray = (int[]) this.source;
                if (n < intArray.length) {
                    this.position = n + 1;
                    int n6 = intArray[n];
                    object = new UnsignedInt(n6);
                } else {
                    ProtoUnreachable.throwNoSuchElement(String.valueOf(n));
                }
                return object;
            }
            case 9: {
                int n = this.position;
                long[] longArray = (long[]) this.source;
                if (n < longArray.length) {
                    this.position = n + 1;
                    long l = longArray[n];
                    object = new ColorEquality(l);
                } else {
                    ProtoUnreachable.throwNoSuchElement(String.valueOf(n));
                }
                return object;
            }
            case 10: {
                int n2 = this.position;
                short[] shortArray = (short[]) this.source;
                if (n2 < shortArray.length) {
                    this.position = n2 + 1;
                    short s = shortArray[n2];
                    object = new UnsignedShort(s);
                } else {
                    ProtoUnreachable.throwNoSuchElement(String.valueOf(n2));
                }
                return object;
            }
            default: {
                // getChildAt returns null for an index outside the children, turned here into
                // IndexOutOfBoundsException after position has already advanced.
                View childAt = ((ViewGroup) this.source).getChildAt(this.position++);
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                return childAt;
            }
        }
    }

    @Override
    public final void remove() {
        Object source = this.source;
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3: {
                XPathResultIterator path = (XPathResultIterator) source;
                // Needs a prior next; position minus one is the node that next last returned.
                if (this.position > 0) {
                    ArrayList result = path.result;
                    DocumentIndex document = path.document;
                    // The parent is read before the node's target is cleared, and a null parent
                    // stops the removal before the list changes.
                    DomParentNode node2 = ((DomNode) result.get(this.position - 1)).getParentNode();
                    Objects.requireNonNull(node2);
                    document.setTarget(null, (DomNode) result.get(this.position - 1), -1);
                    result.remove(this.position - 1);
                    int n = this.position - 1;
                    int n2 = result.size();
                    // Children after the removed node move down by one index.
                    for (; n < n2; n++) {
                        document.setTarget(node2, (DomNode) result.get(n), n);
                    }
                    // Stepping back makes the next call return the node that moved into the freed
                    // slot.
                    --this.position;
                } else {
                    StateChecks.illegalState("Iterator not started yet");
                }
                return;
            }
            case 4:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 5:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 6:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 7:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 8:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 9:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 10:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            // The pre-decrement removes the child that next returned and keeps the following child
            // from being skipped.
            default: {
                ((ViewGroup) source).removeViewAt(--this.position);
            }
        }
    }

    /**
     * Every type other than 4 starts at position zero.
     */
    public CollectionIterator(int type, Object object) {
        this.type = type;
        this.source = object;
    }
}
