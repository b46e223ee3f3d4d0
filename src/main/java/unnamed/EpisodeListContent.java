/*
 * Composable lazy-list item content for a detail screen, with two bodies chosen by stateIndex: the
 * first constructor sets 0 (header), the second sets 1 (episode section). Both constructors fill
 * the shared generic fields seriesArgs, onRetry and onEpisodeSelected with different types, and
 * invoke casts them back according to stateIndex. Each body reads DetailUiState from seriesState
 * during composition, skips when the composer reports nothing to do, and otherwise renders. The
 * header picks a resume episode, an image and a metadata line. The episode section shows a
 * progress indicator, an empty-state message, or the selected season's episodes.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class EpisodeListContent implements Function3 {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke runs the header body for 0 and
     * the episode body for any other value.
     */
    public final int stateIndex;
    /**
     * Holds an ItemType for the header body and a LazyListState for the episode body.
     */
    public final Object seriesArgs;
    /**
     * Supplies header padding to the header, and content padding and small spacing to the
     * empty-state column.
     */
    public final Dimensions scope;
    /**
     * Its value is cast to DetailUiState wherever it is read; the episode body also passes it to
     * the click callback.
     */
    public final State seriesState;
    /**
     * Handed to MovieActionsLambda in the header and to EpisodeClickCallback in the episode list.
     */
    public final ContentFunction5 onEpisodeClick;
    /**
     * Passed along with the click handler in both bodies and part of the callback's change check.
     */
    public final String providerName;
    /**
     * Holds a MovieListViewModel2 for the header body and an ItemBuilder for the episode body.
     */
    public final Object onRetry;
    /**
     * Holds the Function0 action for the header body and the ColorScheme for the episode body.
     */
    public final Object onEpisodeSelected;

    /**
     * Header constructor; stateIndex 0 makes invoke cast the generic fields back to ItemType,
     * MovieListViewModel2 and Function0.
     */
    public EpisodeListContent(ItemType contentType, Dimensions insetsHolder, State stateHolder, ContentFunction5 contentFunction5, String str, MovieListViewModel2 movieListViewModel2, Function0 action) {
        this.stateIndex = 0;
        this.seriesArgs = contentType;
        this.scope = insetsHolder;
        this.seriesState = stateHolder;
        this.onEpisodeClick = contentFunction5;
        this.providerName = str;
        this.onRetry = movieListViewModel2;
        this.onEpisodeSelected = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list2;
        int i = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        Object obj7 = this.seriesArgs;
        Object obj8 = this.onRetry;
        Object obj9 = this.onEpisodeSelected;
        Dimensions insetsHolder = this.scope;
        switch (i) {
            case 0:
                ItemType contentType = (ItemType) obj7;
                MovieListViewModel2 movieListViewModel2 = (MovieListViewModel2) obj8;
                Function0 action = (Function0) obj9;
                LazyItemScope scope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                scope.getClass();
                Composer composerImpl2 = (Composer) composer;
                // Renders unless bits 0 and 4 of the flags equal exactly 16. For example, 16 gives
                // 16 and the body is skipped, while 17 gives 17 and it renders. Bit 0 is passed
                // along too.
                if (composerImpl2.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    Object opaqueKey = ComposerKt.getInvocation();
                    State stateHolder = this.seriesState;
                    // This resume progress is read separately and is what MovieActionsLambda
                    // receives.
                    WatchProgress namedItem = ((DetailUiState) stateHolder.getValue()).resumeProgress;
                    DetailUiState detailUiState = (DetailUiState) stateHolder.getValue();
                    List list3 = detailUiState.episodes;
                    WatchProgress namedItem2 = detailUiState.resumeProgress;
                    // Resume episode: the one in progress, or the next after a finished one, else the first unfinished.
                    Episode first1 = null;
                    // Finds the first episode whose id equals the progress entry's itemId.
                    if (namedItem2 != null) {
                        for (Object item : list3) {
                            if (UiHelpers.areEqual(((Episode) item).id, namedItem2.itemId)) {
                                first1 = (Episode) item;
                                break;
                            }
                        }
                        // A completed resume entry moves on to findFirstAfter from that episode's
                        // season and number. For example, a finished S1E3 asks for
                        // findFirstAfter(list, 1, 3). If that yields null, the scan below runs.
                        if (first1 != null && namedItem2.isCompleted()) {
                            SeriesItem defaultSeries = SeriesGrouper.EMPTY;
                            first1 = SeriesGrouper.findFirstAfter(list3, first1.seasonNumber, first1.episodeNumber);
                        }
                    }
                    // Fallback scan: the first episode with no progress entry or an unfinished
                    // one, because a missing entry counts as not completed.
                    if (first1 == null) {
                        for (Object item : list3) {
                            Episode episode2 = (Episode) item;
                            WatchProgress namedItem3 = (WatchProgress) detailUiState.progress.get(episode2.id);
                            if (!(namedItem3 == null ? false : namedItem3.isCompleted())) {
                                first1 = episode2;
                                break;
                            }
                        }
                        // When every episode has a completed entry, the list's first episode is
                        // used.
                        if (first1 == null) {
                            first1 = (Episode) CollectionUtils.first(list3);
                        }
                    }
                    Modifier modifier = UiHelpers.rememberCallback(Modifier.Companion, new Object[0], composerImpl2);
                    DetailUiState detailUiState2 = (DetailUiState) stateHolder.getValue();
                    Movie movie = detailUiState2.movie;
                    // Image fallback order is movie backdrop, series backdrop, movie poster, then
                    // series poster; it stays null if none is set.
                    String str3 = movie != null ? movie.backdropUrl : null;
                    if (str3 == null) {
                        SeriesItem seriesItem = detailUiState2.series;
                        str3 = seriesItem != null ? seriesItem.backdropUrl : null;
                        if (str3 == null) {
                            DetailUiState detailUiState3 = (DetailUiState) stateHolder.getValue();
                            Movie movie2 = detailUiState3.movie;
                            str3 = movie2 != null ? movie2.posterUrl : null;
                            if (str3 == null) {
                                SeriesItem seriesItem2 = detailUiState3.series;
                                str3 = seriesItem2 != null ? seriesItem2.posterUrl : null;
                            }
                        }
                    }
                    String str4 = str3;
                    String title = ((DetailUiState) stateHolder.getValue()).getTitle();
                    // Only SERIES is labelled "TV Series"; every other content type shows "Film".
                    String str5 = contentType == ItemType.SERIES ? "TV Series" : "Film";
                    // Metadata parts are added in this order: movie year, series year, duration,
                    // season count, then at most three genres. They are then joined into one line.
                    List createList = CoroutineUtils.createList();
                    Movie movie3 = ((DetailUiState) stateHolder.getValue()).movie;
                    Number number = movie3 == null ? null : movie3.year;
                    if (number != null) {
                        createList.add(String.valueOf(number.intValue()));
                    }
                    SeriesItem seriesItem3 = ((DetailUiState) stateHolder.getValue()).series;
                    Number number2 = seriesItem3 == null ? null : seriesItem3.year;
                    if (number2 != null) {
                        createList.add(String.valueOf(number2.intValue()));
                    }
                    Movie movie4 = ((DetailUiState) stateHolder.getValue()).movie;
                    Number number3 = movie4 == null ? null : Integer.valueOf(movie4.durationSeconds);
                    // Zero or negative durations are dropped; seconds become milliseconds for
                    // formatDuration, e.g. 5400 becomes 5400000.
                    Number number4 = (number3 == null || number3.intValue() <= 0) ? null : number3;
                    if (number4 != null) {
                        createList.add(AppUtils.formatDuration(number4.intValue() * 1000L));
                    }
                    SeriesItem seriesItem4 = ((DetailUiState) stateHolder.getValue()).series;
                    Number number5 = seriesItem4 == null ? null : Integer.valueOf(seriesItem4.seasonCount);
                    // The season count appears only when positive, e.g. 3 gives "3 seasons".
                    Number number6 = (number5 == null || number5.intValue() <= 0) ? null : number5;
                    if (number6 != null) {
                        createList.add(number6.intValue() + " seasons");
                    }
                    DetailUiState detailUiState4 = (DetailUiState) stateHolder.getValue();
                    Movie movie5 = detailUiState4.movie;
                    // A present movie's genres are used as they are; otherwise the series' genres,
                    // or an empty list when there is no series or its genres are null.
                    if (movie5 != null) {
                        list2 = movie5.genres;
                    } else {
                        SeriesItem seriesItem5 = detailUiState4.series;
                        list2 = seriesItem5 != null ? seriesItem5.genres : null;
                        if (list2 == null) {
                            list2 = EmptyList.INSTANCE;
                        }
                    }
                    createList.addAll(CollectionUtils.take(list2, 3));
                    // Both slot lambdas are wrapped in rememberKeyedState with fixed integer keys;
                    // the second receives the chosen resume episode together with the resume
                    // progress, callbacks, state and view model.
                    CoroutineUtils.showHeader(str4, title, modifier, null, str5, CoroutineUtils.joinMetadata(createList), null, insetsHolder.headerPadding, CoroutineRunner.rememberKeyedState(475034026, new ComposeLambda(contentType, stateHolder, 9), composerImpl2), CoroutineRunner.rememberKeyedState(1345855625, new MovieActionsLambda(contentType, namedItem, this.onEpisodeClick, this.providerName, stateHolder, movieListViewModel2, first1, action), composerImpl2), 0.0f, composerImpl2, 907542528, 1032);
                } else {
                    // When the flags say nothing changed, the composer keeps this group's earlier
                    // output.
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            // Episode section body, taken for stateIndex 1.
            default:
                LazyListState delayer = (LazyListState) obj7;
                ItemBuilder itemBuilder = (ItemBuilder) obj8;
                ColorScheme themeColors = (ColorScheme) obj9;
                LazyItemScope scope2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                scope2.getClass();
                Composer composerImpl4 = (Composer) composer2;
                if (composerImpl4.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    Object opaqueKey2 = ComposerKt.getInvocation();
                    State stateHolder2 = this.seriesState;
                    // The selected season's episodes decide which of three branches renders.
                    List episodesForSelectedSeason = ((DetailUiState) stateHolder2.getValue()).getEpisodesForSelectedSeason();
                    // The spinner shows only while loading with nothing to list; episodes already
                    // present are shown even during loading.
                    if (((DetailUiState) stateHolder2.getValue()).isLoadingEpisodes && episodesForSelectedSeason.isEmpty()) {
                        // Each branch uses its own replace-group key, so switching branches
                        // replaces that slot content instead of reusing it.
                        composerImpl4.startReplaceGroup(-1110513423);
                        LayoutFunctions.showProgress(null, 0, false, composerImpl4, 384, 3);
                        composerImpl4.endReplaceGroup();
                    } else if (episodesForSelectedSeason.isEmpty()) {
                        // Empty-state branch: builds a top-aligned, start-aligned column node
                        // directly through the composer.
                        composerImpl4.startReplaceGroup(-1110510406);
                        Modifier.Companion emptyModifier = Modifier.Companion;
                        Modifier modifier2 = AnimationSpecs.paddingTopBottom(emptyModifier, insetsHolder.contentPadding, 0.0f, 2);
                        Alignment.Companion.getClass();
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl4, 0);
                        long keyHash = composerImpl4.getCompoundKeyHash();
                        // Long.hashCode of the composite key
                        int currentCompositeKeyHash = (int) (keyHash ^ (keyHash >>> 32));
                        CompositionLocalMap currentCompositionLocalScope = composerImpl4.getCurrentCompositionLocalMap();
                        Modifier materialize = LayoutFunctions.materialize(composerImpl4, modifier2);
                        ComposeUiNode.Companion.getClass();
                        Function0 sessionDefaults = ComposeUiNode.Companion.getConstructor();
                        // A node is created on first insertion and reused on recomposition. The
                        // setters then apply the measure policy, composition locals, key hash and
                        // modifier, and endNode closes the node.
                        composerImpl4.startNode();
                        if (composerImpl4.getInserting()) {
                            composerImpl4.createNode(sessionDefaults);
                        } else {
                            composerImpl4.useNode();
                        }
                        AppUtils.set(composerImpl4, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                        AppUtils.set(composerImpl4, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalScope);
                        AppUtils.set(composerImpl4, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(currentCompositeKeyHash));
                        AppUtils.update(composerImpl4, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        AppUtils.set(composerImpl4, ComposeUiNode.Companion.getSetModifier(), materialize);
                        // The title and explanation are separated by a small spacer; only the
                        // explanation takes the error content color from the theme colors.
                        TextComponent.showText("No episodes listed", null, ((Typography) composerImpl4.consume(ResponsiveTheme.mediumStyle)).title, 0L, 0, 0, false, null, composerImpl4, 6, 250);
                        TextComponent.showSpacer(composerImpl4, SizeModifiers.paddingVertical(emptyModifier, insetsHolder.spacingSmall));
                        TextComponent.showText("Your provider did not return episodes for this series.", null, ((Typography) composerImpl4.consume(ResponsiveTheme.mediumStyle)).bodySmall, themeColors.errorContent, 0, 0, false, null, composerImpl4, 6, 242);
                        composerImpl4.endNode();
                        composerImpl4.endReplaceGroup();
                    } else {
                        composerImpl4.startReplaceGroup(-1110485160);
                        // Linear search for the season whose number equals selectedSeason; a null
                        // selection matches nothing, so the title falls back to "Episodes".
                        Iterator it = ((DetailUiState) stateHolder2.getValue()).seasons.iterator();
                        Season season;
                        while (true) {
                            if (!it.hasNext()) {
                                season = null;
                                break;
                            }
                            Object next = it.next();
                            Season season2 = (Season) next;
                            int i2 = season2.seasonNumber;
                            Integer num = ((DetailUiState) stateHolder2.getValue()).selectedSeason;
                            if (num != null && i2 == num.intValue()) {
                                season = season2;
                                break;
                            }
                        }
                        String str2 = season != null ? season.title : null;
                        if (str2 == null) {
                            str2 = "Episodes";
                        }
                        String concatIntString = FlowHelper.concatIntString(episodesForSelectedSeason.size(), " episodes");
                        // The non-short-circuit | makes every changed check run on each
                        // composition. The callback is rebuilt only when the episode list
                        // instance, state, item builder, click handler or provider name change, or
                        // nothing is remembered yet.
                        boolean changed = composerImpl4.changedInstance(episodesForSelectedSeason) | composerImpl4.changed(stateHolder2) | composerImpl4.changed(itemBuilder);
                        ContentFunction5 contentFunction52 = this.onEpisodeClick;
                        boolean changed2 = changed | composerImpl4.changed(contentFunction52);
                        String str6 = this.providerName;
                        boolean changed3 = changed2 | composerImpl4.changed(str6);
                        Object rememberedValue2 = composerImpl4.rememberedValue();
                        if (changed3 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            EpisodeClickCallback episodeClickCallback = new EpisodeClickCallback(episodesForSelectedSeason, itemBuilder, contentFunction52, str6, stateHolder2);
                            composerImpl4.updateRememberedValue(episodeClickCallback);
                            rememberedValue2 = episodeClickCallback;
                        }
                        // Shows the season title, the episode count label and the list state, with
                        // the remembered callback cast to Function1 for item clicks.
                        SharedFunctions.showEpisodeList(str2, null, concatIntString, delayer, null, (Function1) rememberedValue2, composerImpl4, 0, 18);
                        composerImpl4.endReplaceGroup();
                    }
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Episode-section constructor; stateIndex 1 makes invoke cast the generic fields back to
     * LazyListState, ItemBuilder and ColorScheme.
     */
    public EpisodeListContent(Dimensions insetsHolder, LazyListState delayer, State stateHolder, ItemBuilder itemBuilder, ContentFunction5 contentFunction5, String str, ColorScheme themeColors) {
        this.stateIndex = 1;
        this.scope = insetsHolder;
        this.seriesArgs = delayer;
        this.seriesState = stateHolder;
        this.onRetry = itemBuilder;
        this.onEpisodeClick = contentFunction5;
        this.providerName = str;
        this.onEpisodeSelected = themeColors;
    }
}
