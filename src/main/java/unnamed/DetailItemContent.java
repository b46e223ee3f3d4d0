/*
 * Wraps the cast section as a three-argument function. invoke ignores its scope and changed
 * arguments, casts the second argument to a Composer, and draws DetailCast from the stored
 * dimensions, colour scheme and state with changed flags of 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Kind 0: the cast section of Detail's list (ContentDetailsBuilder; written from its call). */
public final class DetailItemContent implements Function3 {
    public final Dimensions dimensions;
    public final ColorScheme colors;
    public final State state;
    public final int kind;

    public DetailItemContent(Dimensions dimensions, ColorScheme colors, State state, int kind) {
        this.dimensions = dimensions;
        this.colors = colors;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        DetailSectionsKt.DetailCast(this.dimensions, this.colors, this.state, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
