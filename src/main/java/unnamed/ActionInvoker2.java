/*
 * Holds the playback controls' UI state, position, focus target and callbacks, so that a
 * composable body can be run later given only a composer. invoke passes every stored value to
 * PlayerScreenKt.PlaybackControls, along with change flags it computes itself. The values are
 * fixed at construction, so every call redraws the controls from the same snapshot.
 */
package unnamed;

public final class ActionInvoker2 implements BinaryAction {
    public final PlayerUiState state;
    public final boolean controlsVisible;
    public final long positionMs;
    public final FocusTarget focusTarget;
    public final UnaryAction onSeek;
    public final NoArgAction onPlayPause;
    public final NoArgAction onPrevious;
    public final NoArgAction onNext;
    public final NoArgAction onRewind;
    public final NoArgAction onFastForward;
    public final NoArgAction onAudioTracks;
    public final NoArgAction onSubtitles;
    public final NoArgAction onSettings;
    public final NoArgAction onBack;
    public final UnaryAction onSelect;

    public ActionInvoker2(PlayerUiState state, boolean controlsVisible, long positionMs, FocusTarget focusTarget,
            UnaryAction onSeek, NoArgAction onPlayPause, NoArgAction onPrevious, NoArgAction onNext,
            NoArgAction onRewind, NoArgAction onFastForward, NoArgAction onAudioTracks, NoArgAction onSubtitles,
            NoArgAction onSettings, NoArgAction onBack, UnaryAction onSelect, int changed) {
        this.state = state;
        this.controlsVisible = controlsVisible;
        this.positionMs = positionMs;
        this.focusTarget = focusTarget;
        this.onSeek = onSeek;
        this.onPlayPause = onPlayPause;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onRewind = onRewind;
        this.onFastForward = onFastForward;
        this.onAudioTracks = onAudioTracks;
        this.onSubtitles = onSubtitles;
        this.onSettings = onSettings;
        this.onBack = onBack;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        int n = ChangedFlags.update(27657);
        PlayerScreenKt.PlaybackControls(this.state, this.controlsVisible, this.positionMs, this.focusTarget, this.onSeek,
                this.onPlayPause, this.onPrevious, this.onNext, this.onRewind, this.onFastForward, this.onAudioTracks,
                this.onSubtitles, this.onSettings, this.onBack, this.onSelect, composer, n);
        return UnitValue.INSTANCE;
    }
}
