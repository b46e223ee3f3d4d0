/*
 * Depending on mode, returns either the whole list or the value of its first element read as a
 * DefaultValueHolder.
 */
package unnamed;

import java.util.List;

public final class ListElementSupplier implements Action {
    public final int mode;
    public final List list;

    public ListElementSupplier(int mode, List list) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        List list = this.list;
        switch (mode) {
            case 0:
                return list;
            case 1:
                // Every mode other than 0 reads element 0, so an empty list throws
                // IndexOutOfBoundsException.
                return ((DefaultValueHolder) ((ValueHolder) list.get(0))).value();
            default:
                return ((DefaultValueHolder) ((ValueHolder) list.get(0))).value();
        }
    }
}
