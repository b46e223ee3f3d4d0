package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The empty click actions (`{}`) of the screens, one class for all: the kind tells which screen's
 * slot holds it (3 and 4: the Setup import page once the import is done, when Setup leaves by itself).
 */
public final class IntConstant implements Function0 {
    public final int kind;

    public IntConstant(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
