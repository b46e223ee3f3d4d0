package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The Genre list's line while the catalogue has no genres; hasGenres is the column's enabled state. */
public final class NoGenresContent implements Function3 {
    public final boolean hasGenres;

    public NoGenresContent(boolean hasGenres) {
        this.hasGenres = hasGenres;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        CatalogGridKt.NoGenresYet((Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
