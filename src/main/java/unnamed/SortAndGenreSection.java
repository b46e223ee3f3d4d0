/*
 * When invoked with a LazyListScope, builds a "Sort" section with one item per sort entry, then a
 * "Genre" section. If there are no genres, that section holds a single placeholder item that
 * depends on hasGenres. Otherwise it holds an "all genres" item followed by one item per genre.
 * Items use the given content lambdas, with sortOptions or selectedGenre passed in.
 */
package unnamed;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SortAndGenreSection implements Function1 {
    public final boolean hasGenres;
    public final List items;
    public final List genres;
    public final Sorter sortOptions;
    public final Function4 itemContent;
    public final GenreSelector selectedGenre;
    public final Function4 genreContent;

    public SortAndGenreSection(List items, List genres, Sorter sorter, Function4 itemContent, boolean hasGenres, GenreSelector genreSelector, Function4 genreContent) {
        this.items = items;
        this.genres = genres;
        this.sortOptions = sorter;
        this.itemContent = itemContent;
        this.hasGenres = hasGenres;
        this.selectedGenre = genreSelector;
        this.genreContent = genreContent;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope composeScope = (LazyListScope) obj;
        // getClass makes a null scope fail before any section is added.
        composeScope.getClass();
        ResultKt.section(composeScope, "Sort");
        CaseMapper caseMapper = new CaseMapper(3);
        List list = this.items;
        int size = list.size();
        ItemRenderer itemRenderer = new ItemRenderer(caseMapper, list, 12);
        ItemKeyFn itemKeyFn = new ItemKeyFn(11, list);
        // GenreRenderer mode 1 pairs each sort item with sortOptions and itemContent. The genre
        // list below uses mode 2 with selectedGenre and genreContent.
        GenreRenderer genreRenderer = new GenreRenderer(list, this.sortOptions, this.itemContent, 1);
        composeScope.items(size, itemRenderer, itemKeyFn, (Function4) new ComposableLambdaImpl(802480018, true, genreRenderer));
        ResultKt.section(composeScope, "Genre");
        List genreList = this.genres;
        // With an empty genre list, only the placeholder keyed "__no_genres__" is added, and the
        // method returns without adding per-genre items.
        if (genreList.isEmpty()) {
            LayoutUtils.addNamedSection(composeScope, "__no_genres__", new ComposableLambdaImpl(-989879813, true, new NoGenresContent(this.hasGenres)), 2);
            return Unit.INSTANCE;
        }
        // When genres exist, the "__all_genres__" entry is added before the individual genres, so
        // it always appears first in the section.
        LayoutUtils.addNamedSection(composeScope, "__all_genres__", new ComposableLambdaImpl(-1336369354, true, new AllGenresContent(this.selectedGenre, this.genreContent, 3)), 2);
        CaseMapper caseMapper2 = new CaseMapper(4);
        int size2 = genreList.size();
        ItemRenderer itemRenderer2 = new ItemRenderer(caseMapper2, genreList, 13);
        ItemKeyFn itemKeyFn2 = new ItemKeyFn(12, genreList);
        GenreRenderer genreRenderer2 = new GenreRenderer(genreList, this.selectedGenre, this.genreContent, 2);
        composeScope.items(size2, itemRenderer2, itemKeyFn2, (Function4) new ComposableLambdaImpl(802480018, true, genreRenderer2));
        return Unit.INSTANCE;
    }
}
