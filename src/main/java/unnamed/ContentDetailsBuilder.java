package unnamed;

import java.util.Collection;

/**
 * Builds the detail screen sections in a fixed order: hero, synopsis, cast, seasons, episodes,
 * tail. Hero and tail are always added; the others depend on the current state.
 */
public final class ContentDetailsBuilder implements qq1 {
    public final ItemType mediaType;
    public final Dimensions api;
    public final FavoriteStateFlow stateFlow;
    public final ContentFunction5 navigator;
    public final String slug;
    public final MovieListViewModel2 castRepository;
    public final Action options;
    public final ln2 imageLoader;
    public final Delayer episodeRepository;
    public final ItemBuilder seasonRepository;

    public ContentDetailsBuilder(ItemType mediaType, Dimensions api, FavoriteStateFlow stateFlow, ContentFunction5 navigator, String slug, MovieListViewModel2 castRepository, Action options, ln2 imageLoader, Delayer episodeRepository, ItemBuilder seasonRepository) {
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
        ej2 scope = (ej2) receiver;
        DetailSectionContent hero = new DetailSectionContent(this.mediaType, this.api, this.stateFlow, this.navigator, this.slug, this.castRepository, this.options);
        co0.t(scope, "hero", new zf0(1554475621, hero, true), 2);
        // the series plot is used when there is no movie or the movie has no plot
        DetailUiState synopsisState = (DetailUiState) this.stateFlow.getValue();
        String synopsis = synopsisState.movie != null && synopsisState.movie.plot != null ? synopsisState.movie.plot : synopsisState.series != null ? synopsisState.series.plot : null;
        // A missing or blank plot adds no synopsis section.
        if (synopsis != null && !StringUtilsKt.isBlank(synopsis)) {
            DetailRowContent synopsisContent = new DetailRowContent(this.api, synopsis, this.imageLoader, 0);
            co0.t(scope, "synopsis", new zf0(944077701, synopsisContent, true), 2);
        }
        // The state is read again for each section, so each check uses the value current at that
        // point.
        DetailUiState castState = (DetailUiState) this.stateFlow.getValue();
        Collection cast;
        // A movie's cast is used even if series data is also present. A missing series cast falls
        // back to w91.h so the empty check below is not given null.
        if (castState.movie != null) {
            cast = castState.movie.cast;
        } else {
            cast = castState.series != null ? castState.series.cast : null;
            if (cast == null) {
                cast = w91.h;
            }
        }
        if (!cast.isEmpty()) {
            DetailItemContent castContent = new DetailItemContent(this.api, this.imageLoader, this.stateFlow, 0);
            co0.t(scope, "cast", new zf0(-853360342, castContent, true), 2);
        }
        // Seasons and episodes apply only to SERIES. The seasons row needs at least two seasons,
        // while episodes are always added.
        if (this.mediaType == ItemType.SERIES) {
            if (((DetailUiState) this.stateFlow.getValue()).seasons.size() > 1) {
                DetailRowContent seasonsContent = new DetailRowContent(this.api, this.stateFlow, this.castRepository, 1);
                co0.t(scope, "seasons", new zf0(-509102440, seasonsContent, true), 2);
            }
            DetailSectionContent episodes = new DetailSectionContent(this.api, this.episodeRepository, this.stateFlow, this.seasonRepository, this.navigator, this.slug, this.imageLoader);
            co0.t(scope, "episodes", new zf0(-1029087405, episodes, true), 2);
        }
        ScreenSectionContent tail = new ScreenSectionContent(this.api, 2);
        co0.t(scope, "tail", new zf0(-2086099506, tail, true), 2);
        return mj5.a;
    }
}
