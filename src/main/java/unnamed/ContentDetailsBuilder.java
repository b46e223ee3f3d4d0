/*
 * Fills a LazyListScope with the sections of a detail screen when invoked as a Kotlin Function1
 * with the scope as receiver. Items are added in a fixed order: hero, synopsis, cast, seasons,
 * episodes and tail. The middle ones are added only when the current DetailUiState from stateFlow
 * has data for them. The constructor's fields are passed into the content objects that each item
 * wraps, so this object only decides which items exist and what their keys are.
 */
package unnamed;

import java.util.Collection;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ContentDetailsBuilder implements Function1 {
    public final ItemType mediaType;
    public final Dimensions api;
    public final State stateFlow;
    public final ContentFunction5 navigator;
    public final String slug;
    public final MovieListViewModel2 castRepository;
    public final Function0 options;
    public final ColorScheme imageLoader;
    public final LazyListState episodeRepository;
    public final ItemBuilder seasonRepository;

    public ContentDetailsBuilder(ItemType mediaType, Dimensions api, State stateFlow, ContentFunction5 navigator, String slug, MovieListViewModel2 castRepository, Function0 options, ColorScheme imageLoader, LazyListState episodeRepository, ItemBuilder seasonRepository) {
        this.mediaType = mediaType;
        this.api = api;
        this.stateFlow = stateFlow;
        this.navigator = navigator;
        this.slug = slug;
        this.castRepository = castRepository;
        this.options = options;
        this.imageLoader = imageLoader;
        this.episodeRepository = episodeRepository;
        this.seasonRepository = seasonRepository;
    }

    @Override
    public final Object invoke(Object receiver) {
        LazyListScope scope = (LazyListScope) receiver;
        EpisodeListContent hero = new EpisodeListContent(this.mediaType, this.api, this.stateFlow, this.navigator, this.slug, this.castRepository, this.options);
        // Hero is added unconditionally and first. Each item gets a fixed string key, no content
        // type, and content wrapped in a ComposableLambdaImpl with its own fixed key.
        scope.item("hero", null, (Function3) new ComposableLambdaImpl(1554475621, true, hero));
        // the series plot is used when there is no movie or the movie has no plot
        DetailUiState synopsisState = (DetailUiState) this.stateFlow.getValue();
        String synopsis = synopsisState.movie != null && synopsisState.movie.plot != null ? synopsisState.movie.plot : synopsisState.series != null ? synopsisState.series.plot : null;
        // Whitespace-only text counts as missing, so a plot of "  " adds no synopsis item.
        if (synopsis != null && !StringUtilsKt.isBlank(synopsis)) {
            // DetailRowContent is built with 0 here and with 1 for the seasons item below, with
            // different other arguments in each case.
            DetailRowContent synopsisContent = new DetailRowContent(this.api, synopsis, this.imageLoader, 0);
            scope.item("synopsis", null, (Function3) new ComposableLambdaImpl(944077701, true, synopsisContent));
        }
        // State is read again rather than reusing synopsisState, since each section reads the
        // current value on its own.
        DetailUiState castState = (DetailUiState) this.stateFlow.getValue();
        Collection cast;
        // A movie's cast is used even if series data is also present. A missing series cast falls
        // back to EmptyList.INSTANCE so the empty check below is not given null.
        if (castState.movie != null) {
            cast = castState.movie.cast;
        } else {
            cast = castState.series != null ? castState.series.cast : null;
            if (cast == null) {
                cast = EmptyList.INSTANCE;
            }
        }
        if (!cast.isEmpty()) {
            DetailItemContent castContent = new DetailItemContent(this.api, this.imageLoader, this.stateFlow, 0);
            scope.item("cast", null, (Function3) new ComposableLambdaImpl(-853360342, true, castContent));
        }
        // Seasons and episodes are added only for SERIES. With one season (size 1) only the
        // episodes item is added, because the seasons item needs at least two.
        if (this.mediaType == ItemType.SERIES) {
            if (((DetailUiState) this.stateFlow.getValue()).seasons.size() > 1) {
                DetailRowContent seasonsContent = new DetailRowContent(this.api, this.stateFlow, this.castRepository, 1);
                scope.item("seasons", null, (Function3) new ComposableLambdaImpl(-509102440, true, seasonsContent));
            }
            EpisodeListContent episodes = new EpisodeListContent(this.api, this.episodeRepository, this.stateFlow, this.seasonRepository, this.navigator, this.slug, this.imageLoader);
            scope.item("episodes", null, (Function3) new ComposableLambdaImpl(-1029087405, true, episodes));
        }
        // Tail is added for every media type and always ends the list.
        ScreenSectionContent tail = new ScreenSectionContent(this.api, 2);
        scope.item("tail", null, (Function3) new ComposableLambdaImpl(-2086099506, true, tail));
        return Unit.INSTANCE;
    }
}
