package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The tap handler of PointerInputAdapter's kind 1 (kind 16): a tap on a dialog's backdrop does nothing, so it reaches nothing behind. */
public final class IndexedLambda implements Function1 {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object position) {
        return Unit.INSTANCE;
    }
}
