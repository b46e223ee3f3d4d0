/*
 * Zero-argument action that passes the group of a stored row to a one-argument callback, so the
 * call can be held and run later with no arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {

    public final GroupRow item;
    public final Function1 callback;
    public final int type;


    public ActionInvoker(final Function1 callback, final GroupRow item, final int type) {
        this.type = type;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        final int type = this.type;
        final Unit instance = Unit.INSTANCE;
        final GroupRow item = this.item;
        final Function1 callback = this.callback;
        // The type 0 branch and every other type do the same thing: pass item.group to the
        // callback, drop its result and always return Unit.
        switch (type) {
            default: {
                callback.invoke(item.group);
                return instance;
            }
            case 0: {
                callback.invoke(item.group);
                return instance;
            }
        }
    }
}
