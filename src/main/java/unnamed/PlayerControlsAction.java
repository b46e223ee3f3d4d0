/*
 * Builds the body of an animated player overlay panel inside Compose. The stored id chooses the
 * panel: 0 gives the source tile, 1 gives the multi-view layout panel, and any other value gives
 * the audio/subtitle panel. Each branch reads the player state from the State holder, works out
 * whether its overlay is the active one, and remembers method references bound to the view model.
 * It then calls its panel composable. When the composer reports that nothing needs to run, the
 * group is skipped.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlayerControlsAction implements Function3 {
    public final int $r8$classId;
    public final SearchViewModel $viewModel;
    public final State $overlay$delegate;

    /**
     * The view model and state holder are shared by all three branches. Only the int chooses the
     * branch.
     */
    public PlayerControlsAction(SearchViewModel liveTvViewModel, State animatedValue, int i) {
        this.$r8$classId = i;
        this.$viewModel = liveTvViewModel;
        this.$overlay$delegate = animatedValue;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch casts its arguments the same way: the animated-visibility scope, the
        // Composer and a boxed int of changed flags.
        switch (this.$r8$classId) {
            case 0: {
                AnimatedVisibilityScope contentScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                // The getClass() call throws NullPointerException if the scope is null, even
                // though the scope is not otherwise used.
                contentScope.getClass();
                // Derived from the changed-flags argument and handed with its low bit to
                // shouldExecute. That call decides between running the body and skipping it.
                boolean hasChanges = (iIntValue & 0x11) != 16;
                int forceFlag = iIntValue & 1;
                Composer activeComposer = (Composer) composer;
                if (activeComposer.shouldExecute(hasChanges, forceFlag)) {
                    Object stable = ComposerKt.getInvocation();
                    // Reading State.getValue during composition records a read. A change in the
                    // overlay state therefore triggers recomposition of this body.
                    PlayerWallState playerUiState = (PlayerWallState) this.$overlay$delegate.getValue();
                    // The panel is shown as active only when the current overlay is SOURCES. Every
                    // other overlay passes false.
                    boolean z = ((PlayerWallState) this.$overlay$delegate.getValue()).getOverlay() == OverlayType.SOURCES;
                    SearchViewModel liveTvViewModel = this.$viewModel;
                    // The reference is rebuilt when the view model changes or the slot is still
                    // empty. Otherwise the remembered instance is reused, so the panel gets a
                    // stable lambda across recompositions.
                    boolean zChanged = activeComposer.changed(liveTvViewModel);
                    Object objRememberedValue = activeComposer.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        // Arity-1 reference bound to the view model's selectSourceTab method.
                        objRememberedValue = new ActionDispatcher(1, liveTvViewModel, SearchViewModel.class, "selectSourceTab", "selectSourceTab(Ltv/solvirio/player/feature/player/SourceTab;)V", 0, 9);
                        activeComposer.updateRememberedValue(objRememberedValue);
                    }
                    // The remembered value is cast through FunctionReferenceImpl to Function1. A
                    // slot holding a different type throws ClassCastException.
                    Function1 function1 = (Function1) (FunctionReferenceImpl) objRememberedValue;
                    // Each remembered slot is read in a fixed order. The three reads must stay in
                    // this sequence on every composition so each reference lines up with its slot.
                    boolean zChanged2 = activeComposer.changed(liveTvViewModel);
                    Object objRememberedValue2 = activeComposer.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        // Reference to setSourceQuery, which takes the query string typed into the
                        // source panel.
                        objRememberedValue2 = new ActionDispatcher(1, liveTvViewModel, SearchViewModel.class, "setSourceQuery", "setSourceQuery(Ljava/lang/String;)V", 0, 10);
                        activeComposer.updateRememberedValue(objRememberedValue2);
                    }
                    Function1 function12 = (Function1) (FunctionReferenceImpl) objRememberedValue2;
                    boolean zChanged3 = activeComposer.changed(liveTvViewModel);
                    Object objRememberedValue3 = activeComposer.rememberedValue();
                    if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                        // Reference to chooseSource, passed as the tile's third callback.
                        objRememberedValue3 = new ActionDispatcher(1, liveTvViewModel, SearchViewModel.class, "chooseSource", "chooseSource(Ltv/solvirio/player/feature/player/PickerChoice;)V", 0, 11);
                        activeComposer.updateRememberedValue(objRememberedValue3);
                    }
                    // Passes the state, the active flag and the three callbacks in order: tab,
                    // query, choice. The null fills an optional parameter.
                    AppUi.PlaylistTile(playerUiState, z, function1, function12, (Function1) (FunctionReferenceImpl) objRememberedValue3, null, activeComposer, 8);
                } else {
                    // Skipping keeps the previously emitted UI for this group unchanged.
                    activeComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedVisibilityScope contentScope2 = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = (Integer) obj3;
                contentScope2.getClass();
                boolean hasChanges2 = (iIntValue2 & 0x11) != 16;
                int forceFlag2 = iIntValue2 & 1;
                Composer activeComposer2 = (Composer) composer2;
                if (activeComposer2.shouldExecute(hasChanges2, forceFlag2)) {
                    Object stable2 = ComposerKt.getInvocation();
                    PlayerWallState playerUiState2 = (PlayerWallState) this.$overlay$delegate.getValue();
                    // The multi-view panel is active only when the overlay is LAYOUT.
                    boolean z2 = ((PlayerWallState) this.$overlay$delegate.getValue()).getOverlay() == OverlayType.LAYOUT;
                    SearchViewModel liveTvViewModel2 = this.$viewModel;
                    boolean zChanged4 = activeComposer2.changed(liveTvViewModel2);
                    Object objRememberedValue4 = activeComposer2.rememberedValue();
                    if (zChanged4 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                        // Arity-1 reference to setLayout. The new instance is both stored and used
                        // directly, so the empty sentinel never reaches the cast.
                        ActionDispatcher setLayoutReference = new ActionDispatcher(1, liveTvViewModel2, SearchViewModel.class, "setLayout", "setLayout(Ltv/solvirio/core/model/MultiViewLayout;)V", 0, 12);
                        activeComposer2.updateRememberedValue(setLayoutReference);
                        objRememberedValue4 = setLayoutReference;
                    }
                    Function1 function13 = (Function1) (FunctionReferenceImpl) objRememberedValue4;
                    boolean zChanged5 = activeComposer2.changed(liveTvViewModel2);
                    Object objRememberedValue5 = activeComposer2.rememberedValue();
                    if (zChanged5 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                        // Arity-0 references such as this one are BoundActionReference objects and
                        // are cast to Function0, unlike the arity-1 ActionDispatcher ones.
                        BoundActionReference openPickerReference = new BoundActionReference(0, liveTvViewModel2, SearchViewModel.class, "openSourcePicker", "openSourcePicker()V", 0, 0);
                        activeComposer2.updateRememberedValue(openPickerReference);
                        objRememberedValue5 = openPickerReference;
                    }
                    Function0 action = (Function0) (FunctionReferenceImpl) objRememberedValue5;
                    boolean zChanged6 = activeComposer2.changed(liveTvViewModel2);
                    Object objRememberedValue6 = activeComposer2.rememberedValue();
                    if (zChanged6 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                        // Reference to toggleZoom, passed last to the panel after the picker
                        // opener.
                        BoundActionReference toggleZoomReference = new BoundActionReference(0, liveTvViewModel2, SearchViewModel.class, "toggleZoom", "toggleZoom()V", 0, 1);
                        activeComposer2.updateRememberedValue(toggleZoomReference);
                        objRememberedValue6 = toggleZoomReference;
                    }
                    // Argument order is state, active flag, layout setter, picker opener, zoom
                    // toggle, then the composer.
                    PlayerScreenKt.MultiViewPanel(playerUiState2, z2, function13, action, (Function0) (FunctionReferenceImpl) objRememberedValue6, activeComposer2, 8);
                } else {
                    activeComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any id other than 0 or 1 lands here, so an unexpected id still renders the
                // audio/subtitle panel.
                AnimatedVisibilityScope contentScope3 = (AnimatedVisibilityScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = (Integer) obj3;
                contentScope3.getClass();
                boolean hasChanges3 = (iIntValue3 & 0x11) != 16;
                int forceFlag3 = iIntValue3 & 1;
                Composer activeComposer3 = (Composer) composer3;
                if (activeComposer3.shouldExecute(hasChanges3, forceFlag3)) {
                    Object stable3 = ComposerKt.getInvocation();
                    PlayerWallState playerUiState3 = (PlayerWallState) this.$overlay$delegate.getValue();
                    // Active only when the overlay is TRACKS.
                    boolean z3 = ((PlayerWallState) this.$overlay$delegate.getValue()).getOverlay() == OverlayType.TRACKS;
                    SearchViewModel liveTvViewModel3 = this.$viewModel;
                    boolean zChanged7 = activeComposer3.changed(liveTvViewModel3);
                    Object objRememberedValue7 = activeComposer3.rememberedValue();
                    if (zChanged7 || objRememberedValue7 == Composer.Companion.getEmpty()) {
                        // Reference to selectAudioTrack. The next slot holds the subtitle selector
                        // with the same parameter type, so the slot order decides which callback
                        // is which.
                        ActionDispatcher audioReference = new ActionDispatcher(1, liveTvViewModel3, SearchViewModel.class, "selectAudioTrack", "selectAudioTrack(Ltv/solvirio/core/model/TrackOption;)V", 0, 13);
                        activeComposer3.updateRememberedValue(audioReference);
                        objRememberedValue7 = audioReference;
                    }
                    Function1 function14 = (Function1) (FunctionReferenceImpl) objRememberedValue7;
                    boolean zChanged8 = activeComposer3.changed(liveTvViewModel3);
                    Object objRememberedValue8 = activeComposer3.rememberedValue();
                    if (zChanged8 || objRememberedValue8 == Composer.Companion.getEmpty()) {
                        ActionDispatcher subtitleReference = new ActionDispatcher(1, liveTvViewModel3, SearchViewModel.class, "selectSubtitleTrack", "selectSubtitleTrack(Ltv/solvirio/core/model/TrackOption;)V", 0, 14);
                        activeComposer3.updateRememberedValue(subtitleReference);
                        objRememberedValue8 = subtitleReference;
                    }
                    Function1 function15 = (Function1) (FunctionReferenceImpl) objRememberedValue8;
                    boolean zChanged9 = activeComposer3.changed(liveTvViewModel3);
                    Object objRememberedValue9 = activeComposer3.rememberedValue();
                    if (zChanged9 || objRememberedValue9 == Composer.Companion.getEmpty()) {
                        // Reference to cycleAspect, the only no-argument action in this branch.
                        BoundActionReference aspectReference = new BoundActionReference(0, liveTvViewModel3, SearchViewModel.class, "cycleAspect", "cycleAspect()V", 0, 2);
                        activeComposer3.updateRememberedValue(aspectReference);
                        objRememberedValue9 = aspectReference;
                    }
                    // Argument order is state, active flag, audio selector, subtitle selector,
                    // aspect cycler, then the composer.
                    PlayerScreenKt.AudioSubtitlePanel(playerUiState3, z3, function14, function15, (Function0) (FunctionReferenceImpl) objRememberedValue9, activeComposer3, 8);
                } else {
                    activeComposer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
