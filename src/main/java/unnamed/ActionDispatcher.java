/*
 * Passes one argument to one of several view-model operations, picked by the kind number fixed at
 * construction. The bound receiver from the Kotlin function-reference base is cast to whatever
 * type that kind expects. Most kinds forward the argument or start a task and return Unit, but
 * kind 23 returns the billing view model's own result. Each branch casts without checking, so the
 * kind, receiver and argument type must match or invoke throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.Player;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionDispatcher extends FunctionReferenceImpl implements Function1 {
    /**
     * Chooses the branch in invoke; any value without its own case falls to the default branch,
     * which expects a FlowStateViewModel receiver and a Boolean argument.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object value = this.receiver;
        switch (i) {
            // Kinds 3 to 8, 15 to 19, 22 and 24 to 26 stand in ActionDispatcherParked.java (out of the build).
            case 0: {
                // Kinds 0 and 1 wrap the number in a task bound to the SettingsScope and submit
                // it, returning Unit right after submitting.
                int intValue = ((Number) obj).intValue();
                SettingsScope runner = (SettingsScope) value;
                runner.submit(new IndexedTask(runner, intValue, null, 2));
                return unit;
            }
            case 1: {
                float floatValue = ((Number) obj).floatValue();
                SettingsScope runner = (SettingsScope) value;
                runner.submit(new FloatUpdateTask(runner, floatValue, null));
                return unit;
            }
            case 2: {
                float floatValue = ((Number) obj).floatValue();
                SearchViewModel playerScreenViewModel = (SearchViewModel) value;
                PlaybackState videoDetails = ((PlayerWallState) playerScreenViewModel.getUiState().getValue()).getPlayback();
                if (videoDetails.isSeekable) {
                    long duration = videoDetails.duration;
                    // Seeks only for seekable media with a positive duration; otherwise the
                    // fraction is dropped, but the controls overlay below is still shown.
                    if (duration > 0L) {
                        PlayerController playerController = playerScreenViewModel.getPlayerHolder();
                        // The fraction is clamped before scaling, e.g. 0.25 of a 240000 ms
                        // duration gives 60000, and 1.3 is clamped to 1 and gives 240000.
                        long position = (long) (TimePresentationKt.coerceIn(floatValue, 0.0f, 1.0f) * duration);
                        ((PlayerPaneController) playerController).seekTo(position);
                    }
                }
                // Runs on both the seek and the no-seek path, so every scrub brings up the
                // controls in AUTO mode.
                playerScreenViewModel.setOverlay(OverlayType.CONTROLS, ViewerMode.AUTO);
                return unit;
            }
            // Kinds 9 to 11 bind the source picker's view-model functions; their release bodies, which read
            // the release's picker state, stand in ActionDispatcherParked.java.
            case 9: {
                ((SearchViewModel) value).selectSourceTab((LibraryTab) obj);
                return unit;
            }
            case 10: {
                ((SearchViewModel) value).setSourceQuery((String) obj);
                return unit;
            }
            case 11: {
                ((SearchViewModel) value).chooseSource((PlaylistCard) obj);
                return unit;
            }
            case 12: {
                PaneLayout layout = (PaneLayout) obj;
                ((SearchViewModel) value).setLayout(layout);
                return unit;
            }
            case 13: {
                TrackOption track = (TrackOption) obj;
                SearchViewModel playerScreenViewModel10 = (SearchViewModel) value;
                ((PlayerPaneController) playerScreenViewModel10.getPlayerHolder()).selectTrack(track, 1);
                return unit;
            }
            case 14: {
                TrackOption track2 = (TrackOption) obj;
                SearchViewModel playerScreenViewModel11 = (SearchViewModel) value;
                PlayerController playerController = playerScreenViewModel11.getPlayerHolder();
                // Null is a valid argument here and takes the disable path, which has an effect
                // only while the current pane has a player.
                if (track2 == null) {
                    // no track chosen: turn the text track type off
                    Player player = ((PlayerPaneController) playerController).currentPane().player;
                    if (player != null) {
                        // Media3 TrackSelectionParameters are immutable, so they are copied with
                        // buildUpon, changed and set back, and every other selection preference is
                        // kept.
                        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                                .setTrackTypeDisabled(3, true).build());
                    }
                } else {
                    ((PlayerPaneController) playerController).selectTrack(track2, 3);
                }
                return unit;
            }
            case 20: {
                SourceType current = (SourceType) obj;
                ImportViewModel importViewModel = (ImportViewModel) value;
                MutableStateFlow mutableState6 = importViewModel.state;
                Object expected;
                ImportState importState;
                ImportForm form;
                // Compare-and-set loop: the new state is built from the value just read and is
                // retried if another writer changed the flow in the meantime, so no concurrent
                // update is lost.
                do {
                    Object state;
                    expected = state = mutableState6.getValue();
                    importState = (ImportState) state;
                    // Choosing STALKER while the MAC address is blank pre-fills it with a fixed
                    // prefix; any other type, or an address that is already filled, keeps the form
                    // as it is.
                    form = current == SourceType.STALKER && StringUtilsKt.isBlank(importState.form.macAddress)
                            ? ImportForm.copy(importState.form, null, null, null, null, "00:1A:79:", null, 47) : importState.form;
                } while (!mutableState6.compareAndSet(expected, ImportState.copy(importState, ImportStep.DETAILS, current, form, null, null, false, null, null, 176)));
                return unit;
            }
            case 21: {
                Function1 it3 = (Function1) obj;
                ((ImportViewModel) value).submit(it3);
                return unit;
            }
            case 23: {
                String it4 = (String) obj;
                // This is the only kind shown that returns the handler's result instead of Unit.
                return ((BillingViewModel) value).handleInput(it4);
            }
            default: {
                boolean z4 = (Boolean) obj;
                FlowStateViewModel syncSettings = (FlowStateViewModel) value;
                // Starts the toggle in the scope tied to the view model and returns at once.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(syncSettings), null, null, new ToggleTask(syncSettings, z4, null, 9), 3);
                return unit;
            }
        }
    }

    /**
     * The first six arguments go to the function-reference base as arity, bound receiver, owner
     * class, name, signature and flags; i3 becomes the dispatch kind.
     */
    public ActionDispatcher(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }
}
