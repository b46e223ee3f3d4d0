/*
 * Wraps one WaiterRecord; toString shows it as WaiterEB followed by the record in parentheses.
 */
package unnamed;

public final class WaiterHolder {
    public final WaiterRecord waiter;

    public WaiterHolder(WaiterRecord waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
