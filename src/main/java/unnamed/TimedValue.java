/*
 * Node that carries a long value; copyWith makes a node with a new id and the same value, and
 * setNext copies the other node's value instead of linking to it.
 */
package unnamed;

public final class TimedValue extends LinkedNode {
    public long value;

    public TimedValue(long id, long value) {
        super(id);
        this.value = value;
    }

    @Override
    public final void setNext(LinkedNode other) {
        other.getClass();
        this.value = ((TimedValue) other).value;
    }

    @Override
    public final LinkedNode copyWith(long id) {
        return new TimedValue(id, this.value);
    }
}
