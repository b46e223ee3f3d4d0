/*
 * A Pager whose getValue returns the object fixed at construction; the int goes to the Pager
 * constructor.
 */
package unnamed;

public final class ValueWrapper extends Pager {
    public final Object value;

    public ValueWrapper(int i, Object obj) {
        super(i);
        this.value = obj;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
