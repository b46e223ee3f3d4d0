/*
 * Wraps a one-argument sink function and forwards each value to it in a way chosen by the kind
 * code fixed at construction. Each branch null-checks the argument with getClass(), so a null
 * value throws NullPointerException before the sink is reached.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher2 implements Function1 {
    public final int kind;
    public final Function1 sink;

    public ActionDispatcher2(Function1 sink, int kind) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Function1 target = this.sink;
        switch (kind) {
            // Kinds 0, 2 and 4 to 18 stand in ActionDispatcher2Parked.java (out of the build).
            case 1:
                obj.getClass();
                return target.invoke(obj);
            // Kind 3 takes a Movie, passes only its id to the sink and returns Unit, not the
            // sink's result.
            case 3: {
                Movie movie = (Movie) obj;
                movie.getClass();
                target.invoke(movie.id);
                return Unit.INSTANCE;
            }
            // Any other kind here casts the argument to Long, so a value of another type fails
            // with ClassCastException.
            default: {
                Long l = (Long) obj;
                l.getClass();
                return target.invoke(l);
            }
        }
    }
}
