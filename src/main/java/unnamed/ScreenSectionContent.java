package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Kind 2: the tail of Detail's list, the margin under its last section (ContentDetailsBuilder; written from its call). */
public final class ScreenSectionContent implements Function3 {
    public final Dimensions dimensions;
    public final int kind;

    public ScreenSectionContent(Dimensions dimensions, int kind) {
        this.dimensions = dimensions;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        DetailSectionsKt.DetailTail(this.dimensions, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
