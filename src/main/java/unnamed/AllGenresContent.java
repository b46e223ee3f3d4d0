package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** The Genre list's "All genres" entry: genreContent draws it (a null genre), picked while no genre is. */
public final class AllGenresContent implements Function3 {
    public final GenreSelector selectedGenre;
    public final Function4 genreContent;
    public final int kind;

    public AllGenresContent(GenreSelector selectedGenre, Function4 genreContent, int kind) {
        this.selectedGenre = selectedGenre;
        this.genreContent = genreContent;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        genreContent.invoke(null, selectedGenre == null, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
