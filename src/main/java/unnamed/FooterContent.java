/*
 * Draws the footer of a lazy list. For kind 0 it shows a spacer as tall as the dimensions' bottom
 * padding; any other kind throws.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The last entry of a lazy list: kind 0, the space below LazyListContent's rows (the dimensions' bottom padding). */
public final class FooterContent implements Function3 {
    public final Dimensions dimensions;
    public final int kind;

    public FooterContent(Dimensions dimensions, int kind) {
        this.dimensions = dimensions;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Kind 0 is the only case handled. Any other value throws IllegalArgumentException before
        // the composer is touched.
        if (this.kind != 0) {
            throw new IllegalArgumentException("FooterContent kind " + this.kind + " is not in the build");
        }
        Composer c = (Composer) composer;
        // With changed = 16, 16 & 17 is 16, so the first argument is false and the force bit
        // (changed & 1) is 0, and the composer may skip. With changed = 17 or 0 the first argument
        // is true and the spacer is drawn.
        if (c.shouldExecute((((Number) changed).intValue() & 17) != 16, ((Number) changed).intValue() & 1)) {
            TextComponent.showSpacer(c, SizeModifiers.height(Modifier.Companion, this.dimensions.bottomPadding));
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
