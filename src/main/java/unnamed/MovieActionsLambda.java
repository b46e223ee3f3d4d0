/*
 * Composable content lambda that draws a detail screen's action row. For item types mapped to 1 it
 * shows a play or resume button, plus a start-over button when progress exists. Otherwise it shows
 * an episode-specific play button, or nothing if no episode is selected. A list toggle and a Back
 * button always follow. Click handlers are cached in the composer's remembered slots and rebuilt
 * only when the values they capture change. DetailUiState is read from favoriteState on each pass.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class MovieActionsLambda implements Function2 {
    public final ItemType mode;
    public final WatchProgress resumeInfo;
    public final ContentFunction5 onPlayClick;
    public final String movieId;
    public final State favoriteState;
    public final MovieListViewModel2 favoriteToggler;
    public final Episode selectedEpisode;
    public final Function0 onBackClick;

    public MovieActionsLambda(ItemType itemType, WatchProgress watchProgress, ContentFunction5 contentFunction5, String str, State favoriteStateFlow, MovieListViewModel2 movieListViewModel2, Episode episode, Function0 action) {
        this.mode = itemType;
        this.resumeInfo = watchProgress;
        this.onPlayClick = contentFunction5;
        this.movieId = str;
        this.favoriteState = favoriteStateFlow;
        this.favoriteToggler = movieListViewModel2;
        this.selectedEpisode = episode;
        this.onBackClick = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Runs the body unless the low two flag bits equal 2, meaning nothing changed, and the
        // composer agrees to skip. Otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Object opaqueKey = ComposerKt.getInvocation();
            // Maps the enum ordinal through a generated switch table. Only table value 1 gets the
            // play/resume layout; every other value, including unmapped entries that read as 0,
            // takes the episode layout.
            int itemTypeIndex = ScreenStateSwitchMap.$SwitchMap$unnamed$ItemType[mode.ordinal()];
            ButtonVariant ghost = ButtonVariant.Ghost;
            Object empty = Composer.Companion.getEmpty();
            switch (itemTypeIndex) {
                case 1: {
                    // Group keys must stay constant and distinct per branch, so the composer can
                    // match slots between recompositions.
                    composer.startReplaceGroup(865335350);
                    WatchProgress watchProgress = resumeInfo;
                    // "Resume" is shown only when progress exists and reports in-progress; a null
                    // progress gives "Play".
                    String str = watchProgress != null && watchProgress.isInProgress() ? "Resume" : "Play";
                    ImageVector playIcon = ComposeHelpers.playArrowIcon();
                    // Uses | rather than || so every changed call runs. Each call reads and
                    // updates its own slot, and short-circuiting would misalign later slots.
                    boolean changed = composer.changed(onPlayClick) | composer.changed(movieId) | composer.changedInstance(watchProgress) | composer.changed(favoriteState);
                    Object rememberedValue = composer.rememberedValue();
                    // The empty marker means first composition. In that case, or after any
                    // captured value changes, a fresh handler is stored.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ButtonClickLambda(onPlayClick, movieId, watchProgress, favoriteState, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ButtonComposables.primaryButton(str, (Function0) rememberedValue, null, playIcon, composer, 0);
                    // Repeats the resume test. The empty group in the else branch keeps the group
                    // structure alike in both cases.
                    if (watchProgress != null && watchProgress.isInProgress()) {
                        composer.startReplaceGroup(866087999);
                        ImageVector replayIcon = AppHelpersKt.replayIcon();
                        boolean changedInstance = composer.changedInstance(favoriteToggler) | composer.changed(onPlayClick) | composer.changed(movieId) | composer.changed(favoriteState);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changedInstance || rememberedValue2 == empty) {
                            // Unlike the play handler, the start-over handler also captures
                            // favoriteToggler.
                            rememberedValue2 = new ButtonClickLambda(favoriteToggler, onPlayClick, movieId, favoriteState, 2);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        ButtonComposables.iconButton("Start over", (Function0) rememberedValue2, null, ghost, replayIcon, false, composer, 3078, 36);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(866573273);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                default: {
                    composer.startReplaceGroup(866677619);
                    Episode episode = selectedEpisode;
                    // With no selected episode, only an empty group is emitted and no play button
                    // is drawn.
                    if (episode == null) {
                        composer.startReplaceGroup(866677618);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(866677619);
                        // Progress is looked up by episode id in the current state's progress map.
                        // A missing entry gives null, which yields the "Play" label.
                        WatchProgress watchProgress = (WatchProgress) ((DetailUiState) favoriteState.getValue()).progress.get(episode.id);
                        // For example, an in-progress episode produces "Resume " followed by
                        // seasonEpisodeTag().
                        String concat = watchProgress != null && watchProgress.isInProgress() ? "Resume ".concat(episode.seasonEpisodeTag()) : "Play ".concat(episode.seasonEpisodeTag());
                        ImageVector playIcon = ComposeHelpers.playArrowIcon();
                        boolean changed = composer.changed(onPlayClick) | composer.changedInstance(episode) | composer.changed(movieId) | composer.changedInstance(watchProgress) | composer.changed(favoriteState);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new EpisodePlayLambda(onPlayClick, episode, movieId, watchProgress, favoriteState);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ButtonComposables.primaryButton(concat, (Function0) rememberedValue, null, playIcon, composer, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
            }
            // The label and icon are both chosen from isFavorite, read from the same State value.
            String listLabel = ((DetailUiState) favoriteState.getValue()).isFavorite ? "In My List" : "My List";
            ImageVector listIcon = ((DetailUiState) favoriteState.getValue()).isFavorite ? ComposeUtilsKt.favoriteIcon() : CharUtils.addToListIcon();
            boolean togglerChanged = composer.changedInstance(favoriteToggler);
            Object toggleAction = composer.rememberedValue();
            // Wraps the toggleFavorite method reference on favoriteToggler. It is rebuilt only
            // when that instance changes.
            if (togglerChanged || toggleAction == empty) {
                toggleAction = new DeferredAction(0, favoriteToggler, MovieListViewModel2.class, "toggleFavorite", "toggleFavorite()V", 0, 10);
                composer.updateRememberedValue(toggleAction);
            }
            ButtonComposables.iconButton(listLabel, (Function0) (KFunction) toggleAction, null, ghost, listIcon, false, composer, 3072, 36);
            // Back uses onBackClick directly without remembering it, and passes no icon.
            ButtonComposables.iconButton("Back", onBackClick, null, ghost, null, false, composer, 3078, 52);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
