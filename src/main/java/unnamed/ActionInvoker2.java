package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
/**
 * Captures every argument of PlaybackControls, so each invoke repeats the same call with the
 * composer supplied at that moment.
 */
public final class ActionInvoker2 implements BinaryAction {
    public final PlayerUiState state;
    public final boolean controlsVisible;
    public final long positionMs;
    public final FocusTarget focusTarget;
    public final Function1 onSeek;
    public final Function0 onPlayPause;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final Function0 onRewind;
    public final Function0 onFastForward;
    public final Function0 onAudioTracks;
    public final Function0 onSubtitles;
    public final Function0 onSettings;
    public final Function0 onBack;
    public final Function1 onSelect;

    public ActionInvoker2(PlayerUiState state, boolean controlsVisible, long positionMs, FocusTarget focusTarget,
            Function1 onSeek, Function0 onPlayPause, Function0 onPrevious, Function0 onNext,
            Function0 onRewind, Function0 onFastForward, Function0 onAudioTracks, Function0 onSubtitles,
            Function0 onSettings, Function0 onBack, Function1 onSelect, int changed) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int n = ChangedFlags.update(27657);
        PlayerScreenKt.PlaybackControls(this.state, this.controlsVisible, this.positionMs, this.focusTarget, this.onSeek,
                this.onPlayPause, this.onPrevious, this.onNext, this.onRewind, this.onFastForward, this.onAudioTracks,
                this.onSubtitles, this.onSettings, this.onBack, this.onSelect, composer, n);
        return Unit.INSTANCE;
    }
}
