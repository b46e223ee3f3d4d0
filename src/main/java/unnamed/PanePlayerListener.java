/*
 * Player listener that mirrors ExoPlayer events into the controller's playerState flow and drives
 * its retry loop. Five callbacks do work (playing changes, playback-state changes, errors, track
 * changes and video-size changes), and the rest are empty. Each working callback reads the current
 * PlaybackState and sets a new value built from it by PlaybackState.copy. Errors become a
 * user-facing PlayerError; for network-like codes a retry is scheduled with a linear back-off, and
 * reaching the ready state resets the attempt counter those retries raise.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PanePlayerListener implements Player.Listener {

    /**
     * Shared with the controller: this listener reads and writes its playerState, player, mode,
     * attempt, coroutineScope and positionJob fields.
     */
    public final ExoPlaybackController controller;

    public PanePlayerListener(ExoPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // Fires on every play or pause flip, including when playback stalls to buffer.
        MutableStateFlow state = this.controller.playerState;
        state.setValue(PlaybackState.copy((PlaybackState) state.getValue(), isPlaying, false, false, false, false, 0L, 0L, 0L, false, null, null, null, null, null, null, null, 131069));
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        ExoPlaybackController controller = this.controller;
        MutableStateFlow state = controller.playerState;
        Player player = controller.player;
        // Without a player there is no duration or seekability to read, so the event is dropped.
        if (player != null) {
            PlaybackState value = (PlaybackState) state.getValue();
            // Player states 1 to 4 are idle, buffering, ready and ended; buffering, idle and ended
            // each become their own flag.
            boolean buffering = playbackState == 2;
            boolean idle = playbackState == 1;
            // An end is reported only while endSuppressed is false, so a suppressed end never
            // shows as ended.
            boolean ended = playbackState == 4 && !((PlaybackState) state.getValue()).endSuppressed;
            long duration = player.getDuration();
            Long knownDuration = duration;
            // C.TIME_UNSET: the duration is not known yet
            if (duration == -9223372036854775807L) {
                knownDuration = null;
            }
            // Publishes the buffering, idle and ended flags, the known duration in ms (0 when
            // unset) and whether the current item can be seeked.
            state.setValue(PlaybackState.copy(value, false, buffering, idle, ended, false, 0L, knownDuration != null ? knownDuration.longValue() : 0L, 0L, player.isCurrentMediaItemSeekable(), null, null, null, null, null, null, null, 130403));
            // Ready means the stream has recovered, so attempt goes back to 0 and the next error
            // backs off from 1.5 s again; a second copy of the state is then published.
            if (playbackState == 3) {
                controller.attempt = 0;
                state.setValue(PlaybackState.copy((PlaybackState) state.getValue(), false, false, false, false, false, 0L, 0L, 0L, false, null, null, null, null, null, null, null, 32767));
            }
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        String str;
        ExoPlaybackController exoPlaybackController = this.controller;
        MutableStateFlow state = exoPlaybackController.playerState;
        // Logged at WARN level with the exception attached and the pane mode in the text, as in
        // "[player] pane <mode>: playback error <code name>".
        String logMessage = "[player] ".concat("pane " + exoPlaybackController.mode + ": playback error " + playbackException.getErrorCodeName());
        AppLogger.log(LogLevel.WARN, logMessage, playbackException);
        int errorCode = playbackException.errorCode;
        // Codes 1002, 1003, 2000, 2001, 2002 and 2004 count as transient and are retried; every
        // other code is shown with no retry.
        boolean retryable = errorCode == 1002 || errorCode == 1003 || errorCode == 2004 || errorCode == 2000 || errorCode == 2001 || errorCode == 2002;
        // These three codes flag decoder exhaustion, which takes precedence over the code-specific
        // messages below.
        boolean decodersExhausted = errorCode == 4001 || errorCode == 4002 || errorCode == 4006;
        PlaybackState playbackState = (PlaybackState) state.getValue();
        // Message choice runs from decoder exhaustion, through per-code texts, to a generic
        // fallback for codes with no match.
        if (decodersExhausted) {
            str = "This device has run out of video decoders — try fewer streams";
        } else {
            int code = playbackException.errorCode;
            if (code == 1002) {
                str = "Playback fell behind the live edge";
            } else if (code == 4005) {
                str = "Unsupported video or audio format";
            } else if (code == 2001 || code == 2002) {
                str = "Lost connection to the stream";
            } else if (code == 4001 || code == 4002) {
                str = "This device cannot decode this stream";
            } else if (code == 2004) {
                str = "The provider rejected this stream — it may be offline or out of connections";
            } else if (code == 2005) {
                str = "This stream is no longer available";
            } else if (code == 2006) {
                str = "The provider refused access to this stream";
            } else if (code == 3001 || code == 3002 || code == 3003 || code == 3004) {
                str = "This stream's format could not be read";
            } else {
                str = "This stream would not play";
            }
        }
        String errorCodeName = playbackException.getErrorCodeName();
        // The error, its message, both flags and the code name are published before any retry is
        // scheduled, so the UI shows it even when no retry follows.
        state.setValue(PlaybackState.copy(playbackState, false, false, false, false, false, 0L, 0L, 0L, false, null, null, null, null, null, new PlayerError(str, retryable, decodersExhausted, errorCodeName), null, 98303));
        if (retryable) {
            CoroutineScope scope = exoPlaybackController.coroutineScope;
            // With no scope there is no way to launch the delayed retry, so the published error
            // stays as it is.
            if (scope == null) {
                return;
            }
            // Gives up after four tries: a fifth retryable error, with attempt already at 4,
            // publishes one more copy and returns without scheduling.
            if (exoPlaybackController.attempt >= 4) {
                state.setValue(PlaybackState.copy((PlaybackState) state.getValue(), false, false, false, false, false, 0L, 0L, 0L, false, null, null, null, null, null, null, null, 65535));
                return;
            }
            // positionJob also holds the retry job; cancelling it first leaves at most one pending
            // job from this path.
            Job retryJob = exoPlaybackController.positionJob;
            if (retryJob != null) {
                retryJob.cancel(null);
            }
            // back off linearly: 1.5 s per attempt
            long delay = ++exoPlaybackController.attempt * 1500L;
            // Attempt n waits n × 1500 ms, so attempts 1 to 4 wait 1500, 3000, 4500 and 6000 ms;
            // the attempt and its delay are published as a RetryState.
            PlaybackState playbackState2 = (PlaybackState) state.getValue();
            int attempt = exoPlaybackController.attempt;
            state.setValue(PlaybackState.copy(playbackState2, false, false, false, false, false, 0L, 0L, 0L, false, null, null, null, null, null, null, new RetryState(attempt, delay), 65535));
            // The new job is stored in positionJob so the next error can cancel it; DelayedTask
            // receives the delay and the controller.
            exoPlaybackController.positionJob = CoroutineLauncher.launch(scope, null, null, new DelayedTask(delay, exoPlaybackController, null, 3), 3);
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        // Rebuilds the audio, text and video track lists and refreshes streamInfo with the labels
        // of the selected video and audio tracks.
        MutableStateFlow state = this.controller.playerState;
        // track types: 1 = audio, 2 = video, 3 = text
        state.setValue(PlaybackState.copy((PlaybackState) state.getValue(), false, false, false, false, false, 0L, 0L, 0L, false, null, ExoPlaybackController.listTracks(1, tracks), ExoPlaybackController.listTracks(3, tracks), ExoPlaybackController.listTracks(2, tracks), StreamInfo.copy(((PlaybackState) state.getValue()).streamInfo, null, ExoPlaybackController.selectedTrackLabel(2, tracks), ExoPlaybackController.selectedTrackLabel(1, tracks), 0L, 0, 249), null, null, 100351));
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        MutableStateFlow state = this.controller.playerState;
        // Resolution is stored in streamInfo as width×height text, for example 1920×1080.
        state.setValue(PlaybackState.copy((PlaybackState) state.getValue(), false, false, false, false, false, 0L, 0L, 0L, false, null, null, null, null, StreamInfo.copy(((PlaybackState) state.getValue()).streamInfo, videoSize.width + "\u00d7" + videoSize.height, null, null, 0L, 0, 254), null, null, 114687));
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }
}
