/*
 * Draws either of two rows of the detail list from one Function3 type. The caller passes kind to
 * either constructor, and invoke branches on it. Each branch reads only the fields that its
 * matching constructor fills: synopsis and colors for the synopsis row, and dimensions, state and
 * viewModel for the season chips.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A row of Detail's list (ContentDetailsBuilder; written from its calls): kind 0 the synopsis, kind 1 the season
 * chips. Each constructor fills the fields of its kind.
 */
public final class DetailRowContent implements Function3 {
    public final int kind;
    public final Dimensions dimensions;
    public final String synopsis;
    public final ColorScheme colors;
    public final State state;
    public final MovieListViewModel2 viewModel;

    public DetailRowContent(Dimensions dimensions, String synopsis, ColorScheme colors, int kind) {
        this.kind = kind;
        this.dimensions = dimensions;
        this.synopsis = synopsis;
        this.colors = colors;
        this.state = null;
        this.viewModel = null;
    }

    public DetailRowContent(Dimensions dimensions, State state, MovieListViewModel2 viewModel, int kind) {
        this.kind = kind;
        this.dimensions = dimensions;
        this.synopsis = null;
        this.colors = null;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Any kind other than 0 draws the season chips. So kind 0 must come with the synopsis
        // constructor and any other kind with the state constructor, or the branch reads null
        // fields.
        if (this.kind == 0) {
            DetailSectionsKt.DetailSynopsis(this.synopsis, this.colors, (Composer) composer, 0);
        } else {
            DetailSectionsKt.DetailSeasonChips(this.dimensions, this.state, this.viewModel, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
