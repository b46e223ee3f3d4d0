/*
 * Composable content for an animated-visibility scope that draws the player controls. It reads the
 * player state and duration from two State objects. It builds callbacks bound to the view model
 * and remembers them in the composition, so recompositions reuse them. It then passes them,
 * together with the visibility flag and focus requester, to PlayerScreenKt.playerControls. When
 * the composer allows skipping, nothing is redrawn.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlayerControlsRenderer implements Function3 {

    /**
     * The fields are captured when the lambda is built. progress is read as a PlayerWallState and
     * duration as a Number each time the content runs.
     */
    public final SearchViewModel viewModel;
    public final boolean isVisible;
    public final FocusRequester playerState;
    public final State progress;
    public final State duration;
    public final MutableState scrubPosition;

    public PlayerControlsRenderer(final SearchViewModel viewModel, final boolean isVisible, final FocusRequester coroutineState, final State favoriteStateFlow, final State favoriteStateFlow2, final MutableState favoriteStateFlow3) {
        this.viewModel = viewModel;
        this.isVisible = isVisible;
        this.playerState = coroutineState;
        this.progress = favoriteStateFlow;
        this.duration = favoriteStateFlow2;
        this.scrubPosition = favoriteStateFlow3;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final AnimatedVisibilityScope composeScope = (AnimatedVisibilityScope) o;
        final Composer composer = (Composer) o2;
        final int intValue = (Integer) o3;
        composeScope.getClass();
        // The third argument carries change flags, and work may be skipped only when bit 4 is set
        // and bit 0 is clear. Example: 16 & 0x11 = 16 gives false, while 17 & 0x11 = 17 gives true
        // and forces the body to run.
        final boolean shouldRun = (intValue & 0x11) != 16;
        final int changedBit = intValue & 1;
        final Composer composerImpl = (Composer) composer;
        // When the composer cannot skip, the whole body runs; otherwise skipToGroupEnd keeps the
        // output from before.
        if (composerImpl.shouldExecute(shouldRun, changedBit)) {
            final Object materialTheme = ComposerKt.getInvocation();
            final PlayerWallState playerUiState = (PlayerWallState) this.progress.getValue();
            final long longValue = ((Number) this.duration.getValue()).longValue();
            final SearchViewModel viewModel = this.viewModel;
            // Each callback is created again when the view model changed or nothing is remembered yet
            final boolean changed = composerImpl.changed(viewModel);
            // Remembered slots are read by position: each rememberedValue call reads the next
            // slot. These calls must keep this exact order and number on every run, or a callback
            // would be read from the wrong slot.
            Object value = composerImpl.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // The block is left early only when the view model is unchanged and the slot already
            // holds a value. Otherwise a new reference to playPause is built and stored.
            playPauseBlock: {
                if (!changed) {
                    Composer.Companion.getClass();
                    if (value != empty) {
                        break playPauseBlock;
                    }
                }
                final ToggleFavoriteReference reference = new ToggleFavoriteReference(0, viewModel, SearchViewModel.class, "playPause", "playPause()V", 0, 26);
                composerImpl.updateRememberedValue(reference);
                value = reference;
            }
            final FunctionReferenceImpl playPause = (FunctionReferenceImpl) value;
            final boolean changed2 = composerImpl.changed(viewModel);
            Object value2 = composerImpl.rememberedValue();
            beginScrubBlock: {
                if (!changed2) {
                    Composer.Companion.getClass();
                    if (value2 != empty) {
                        break beginScrubBlock;
                    }
                }
                final ToggleFavoriteReference reference = new ToggleFavoriteReference(0, viewModel, SearchViewModel.class, "beginScrub", "beginScrub()V", 0, 27);
                composerImpl.updateRememberedValue(reference);
                value2 = reference;
            }
            final FunctionReferenceImpl beginScrub = (FunctionReferenceImpl) value2;
            final boolean changed3 = composerImpl.changed(viewModel);
            Object value3 = composerImpl.rememberedValue();
            seekBlock: {
                if (!changed3) {
                    Composer.Companion.getClass();
                    if (value3 != empty) {
                        break seekBlock;
                    }
                }
                // seekToFraction takes a float, so it is built as a one-argument reference, unlike
                // the no-argument references around it.
                value3 = new ActionDispatcher(1, viewModel, SearchViewModel.class, "seekToFraction", "seekToFraction(F)V", 0, 2);
                composerImpl.updateRememberedValue(value3);
            }
            final FunctionReferenceImpl seekToFraction = (FunctionReferenceImpl) value3;
            final boolean changed4 = composerImpl.changed(viewModel);
            Object value4 = composerImpl.rememberedValue();
            cycleAspectBlock: {
                if (!changed4) {
                    Composer.Companion.getClass();
                    if (value4 != empty) {
                        break cycleAspectBlock;
                    }
                }
                final ToggleFavoriteReference reference = new ToggleFavoriteReference(0, viewModel, SearchViewModel.class, "cycleAspect", "cycleAspect()V", 0, 28);
                composerImpl.updateRememberedValue(reference);
                value4 = reference;
            }
            final FunctionReferenceImpl cycleAspect = (FunctionReferenceImpl) value4;
            final boolean changed5 = composerImpl.changed(viewModel);
            Object value5 = composerImpl.rememberedValue();
            toggleFavoriteBlock: {
                if (!changed5) {
                    Composer.Companion.getClass();
                    if (value5 != empty) {
                        break toggleFavoriteBlock;
                    }
                }
                final ToggleFavoriteReference reference = new ToggleFavoriteReference(0, viewModel, SearchViewModel.class, "toggleFavorite", "toggleFavorite()V", 0, 29);
                composerImpl.updateRememberedValue(reference);
                value5 = reference;
            }
            final FunctionReferenceImpl toggleFavorite = (FunctionReferenceImpl) value5;
            // An empty replaceable group is started and ended at once with a fixed key, before the
            // scrub reader's slot.
            composerImpl.startReplaceGroup(1537282086);
            composerImpl.endReplaceGroup();
            Object scrubReader = composerImpl.rememberedValue();
            Composer.Companion.getClass();
            // Unlike the other callbacks, the scrub reader is keyed on nothing. It is created only
            // when its slot is empty, so it stays bound to the scrubPosition seen on the first run
            // even if a later lambda carries a different one.
            if (scrubReader == empty) {
                scrubReader = new ScrubPositionReader(this.scrubPosition, 15);
                composerImpl.updateRememberedValue(scrubReader);
            }
            final Function1 onScrub = (Function1) scrubReader;
            final Function0 playPauseAction = (Function0) playPause;
            final boolean changed6 = composerImpl.changed(viewModel);
            Object value6 = composerImpl.rememberedValue();
            // ViewModelCallback kinds 0 to 4 follow the same rule as the references above: each is
            // rebuilt when the view model changed or its slot is empty.
            if (changed6 || value6 == empty) {
                value6 = new ViewModelCallback(viewModel, 0);
                composerImpl.updateRememberedValue(value6);
            }
            final Function0 action = (Function0) value6;
            final boolean changed7 = composerImpl.changed(viewModel);
            Object value7 = composerImpl.rememberedValue();
            if (changed7 || value7 == empty) {
                value7 = new ViewModelCallback(viewModel, 1);
                composerImpl.updateRememberedValue(value7);
            }
            final Function0 action2 = (Function0) value7;
            final boolean changed8 = composerImpl.changed(viewModel);
            Object value8 = composerImpl.rememberedValue();
            if (changed8 || value8 == empty) {
                value8 = new ViewModelCallback(viewModel, 2);
                composerImpl.updateRememberedValue(value8);
            }
            final Function0 action3 = (Function0) value8;
            final Function0 cycleAspectAction = (Function0) cycleAspect;
            final boolean changed9 = composerImpl.changed(viewModel);
            Object value9 = composerImpl.rememberedValue();
            if (changed9 || value9 == empty) {
                value9 = new ViewModelCallback(viewModel, 3);
                composerImpl.updateRememberedValue(value9);
            }
            final Function0 action4 = (Function0) value9;
            final boolean changed10 = composerImpl.changed(viewModel);
            Object value10 = composerImpl.rememberedValue();
            if (changed10 || value10 == empty) {
                value10 = new ViewModelCallback(viewModel, 4);
                composerImpl.updateRememberedValue(value10);
            }
            final Function0 action5 = (Function0) value10;
            final Function0 toggleFavoriteAction = (Function0) toggleFavorite;
            final Function0 beginScrubAction = (Function0) beginScrub;
            final Function1 seekToFractionFunction = (Function1) seekToFraction;
            // Arguments are positional, so the callbacks' order here must match the parameters of
            // playerControls. The two trailing ints are passed through as fixed values.
            PlayerScreenKt.playerControls(playerUiState, this.isVisible, longValue, this.playerState, onScrub, playPauseAction, action, action2, action3, cycleAspectAction, action4, action5, toggleFavoriteAction, beginScrubAction, seekToFractionFunction, composerImpl, 27656, 0);
        }
        else {
            // Skipping keeps the controls drawn before, and the lambda still returns Unit.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
