/*
 * Holds one pane's playback snapshot: seventeen primary fields, plus six alias fields that the
 * main constructor derives from them. A short constructor builds a default state from active and
 * error, and the static copy rebuilds a state, keeping or replacing each field by a bitmask.
 * equals and hashCode cover the primary fields only, and toString prints ten of them.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * One pane's playback state, as ExoPlaybackController and PanePlayerListener mirror it from the
 * player. Value type: all seventeen fields take part in equality.
 */
public final class PlaybackState {
    public final boolean active;
    public final boolean isPlaying;
    public final boolean isBuffering;
    public final boolean isIdle;
    public final boolean isEnded;
    public final boolean isLive;
    public final long position;
    public final long duration;
    public final long bufferedPosition;
    public final boolean isSeekable;
    public final Object volume;
    public final List audioTracks;
    public final List textTracks;
    public final List videoTracks;
    public final StreamInfo streamInfo;
    public final PlayerError error;
    public final RetryState retry;

    // Names other callers read. A live stream never ends by itself and is stopped, not paused,
    // when the app stops.
    public final boolean playing;
    /**
     * buffering copies isBuffering and stopped copies isIdle, so an idle pane reads as stopped.
     */
    public final boolean buffering;
    public final boolean stopped;
    public final boolean isActive;
    /**
     * Both copy isLive.
     */
    public final boolean endSuppressed;
    public final boolean releaseOnStop;

    public PlaybackState(boolean active, boolean isPlaying, boolean isBuffering, boolean isIdle, boolean isEnded, boolean isLive,
                         long position, long duration, long bufferedPosition, boolean isSeekable, Object volume,
                         List audioTracks, List textTracks, List videoTracks, StreamInfo streamInfo, PlayerError error, RetryState retry) {
        this.active = active;
        this.isPlaying = isPlaying;
        this.isBuffering = isBuffering;
        this.isIdle = isIdle;
        this.isEnded = isEnded;
        this.isLive = isLive;
        this.position = position;
        this.duration = duration;
        this.bufferedPosition = bufferedPosition;
        this.isSeekable = isSeekable;
        this.volume = volume;
        this.audioTracks = audioTracks;
        this.textTracks = textTracks;
        this.videoTracks = videoTracks;
        this.streamInfo = streamInfo;
        this.error = error;
        this.retry = retry;
        // The aliases are set last and are left out of equals and hashCode. Because they follow
        // from the primary fields, two equal states also have equal aliases.
        this.playing = isPlaying;
        this.buffering = isBuffering;
        this.stopped = isIdle;
        this.isActive = active;
        this.endSuppressed = isLive;
        this.releaseOnStop = isLive;
    }

    /**
     * Default state with only active (mask bit 1) and error (mask bit 1024) given; a set bit takes
     * the default (false, null).
     */
    public PlaybackState(boolean active, PlayerError error, int mask) {
        // Example: (true, err, 0) keeps both arguments. (true, err, 1) gives active false with
        // error err. (true, err, 1025) gives false and null. Every other field takes its zero,
        // empty or EMPTY default.
        this((mask & 1) == 0 && active, false, false, false, false, false, 0L, 0L, 0L, false, null,
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), StreamInfo.EMPTY,
                (mask & 1024) == 0 ? error : null, null);
    }

    /**
     * A set bit in mask keeps the field of state, a clear bit takes the argument; bit 1 << (n + 1)
     * belongs to the n-th argument. Bit 1 (active) has no argument: clearing it marks the pane
     * active.
     */
    public static PlaybackState copy(PlaybackState state, boolean isPlaying, boolean isBuffering, boolean isIdle, boolean isEnded,
                                     boolean isLive, long position, long duration, long bufferedPosition, boolean isSeekable,
                                     Object volume, List audioTracks, List textTracks, List videoTracks, StreamInfo streamInfo,
                                     PlayerError error, RetryState retry, int mask) {
        // Here bit 1024 selects volume, whereas in the short constructor it selects error.
        // Example: to change only position, pass every bit from 1 to 65536 except 64, which is
        // 131071 - 64 = 131007. The result equals state except for the new position.
        return new PlaybackState(
                (mask & 1) != 0 ? state.active : true,
                (mask & 2) != 0 ? state.isPlaying : isPlaying,
                (mask & 4) != 0 ? state.isBuffering : isBuffering,
                (mask & 8) != 0 ? state.isIdle : isIdle,
                (mask & 16) != 0 ? state.isEnded : isEnded,
                (mask & 32) != 0 ? state.isLive : isLive,
                (mask & 64) != 0 ? state.position : position,
                (mask & 128) != 0 ? state.duration : duration,
                (mask & 256) != 0 ? state.bufferedPosition : bufferedPosition,
                (mask & 512) != 0 ? state.isSeekable : isSeekable,
                (mask & 1024) != 0 ? state.volume : volume,
                (mask & 2048) != 0 ? state.audioTracks : audioTracks,
                (mask & 4096) != 0 ? state.textTracks : textTracks,
                (mask & 8192) != 0 ? state.videoTracks : videoTracks,
                (mask & 16384) != 0 ? state.streamInfo : streamInfo,
                (mask & 32768) != 0 ? state.error : error,
                (mask & 65536) != 0 ? state.retry : retry);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is also false for null, so a null argument returns false here.
        if (!(other instanceof PlaybackState)) {
            return false;
        }
        PlaybackState that = (PlaybackState) other;
        // Primitive fields compare with ==, and reference fields with Objects.equals, so two null
        // fields count as equal.
        return active == that.active && isPlaying == that.isPlaying && isBuffering == that.isBuffering
                && isIdle == that.isIdle && isEnded == that.isEnded && isLive == that.isLive
                && position == that.position && duration == that.duration && bufferedPosition == that.bufferedPosition
                && isSeekable == that.isSeekable && Objects.equals(volume, that.volume)
                && Objects.equals(audioTracks, that.audioTracks) && Objects.equals(textTracks, that.textTracks)
                && Objects.equals(videoTracks, that.videoTracks) && Objects.equals(streamInfo, that.streamInfo)
                && Objects.equals(error, that.error) && Objects.equals(retry, that.retry);
    }

    @Override
    public int hashCode() {
        // Hashes the same seventeen fields that equals compares, so equal states give equal
        // hashes.
        return Objects.hash(active, isPlaying, isBuffering, isIdle, isEnded, isLive, position, duration, bufferedPosition,
                isSeekable, volume, audioTracks, textTracks, videoTracks, streamInfo, error, retry);
    }

    @Override
    public String toString() {
        // Leaves out bufferedPosition, isSeekable, volume, the three track lists and streamInfo,
        // so two unequal states can print the same text.
        return "PlaybackState(active=" + active + ", isPlaying=" + isPlaying + ", isBuffering=" + isBuffering
                + ", isIdle=" + isIdle + ", isEnded=" + isEnded + ", isLive=" + isLive + ", position=" + position
                + ", duration=" + duration + ", error=" + error + ", retry=" + retry + ")";
    }
}
