package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Lowers a remembered flag (kind 4: the guide page's question closes on Cancel or BACK). */
public final class FlagLambda implements Function0 {
    public final MutableState flag;
    public final int kind;

    public FlagLambda(MutableState flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
