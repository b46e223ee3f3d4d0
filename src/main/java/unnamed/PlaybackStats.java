/*
 * An immutable snapshot of playback figures: resolution, codecs, buffered time and dropped frames.
 * Equality and hashing cover exactly these five fields. toString also prints fixed values for
 * bitrate, frame rate and hardware decoding, which are not stored in the object.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class PlaybackStats {
    public final String resolution;
    public final String videoCodec;
    public final String audioCodec;
    public final long bufferedMs;
    public final int droppedFrames;

    public PlaybackStats(String resolution, String videoCodec, String audioCodec, long bufferedMs, int droppedFrames) {
        this.resolution = resolution;
        this.videoCodec = videoCodec;
        this.audioCodec = audioCodec;
        this.bufferedMs = bufferedMs;
        this.droppedFrames = droppedFrames;
    }

    /**
     * Each set bit in mask keeps the original object's field instead of using the argument: 1 for
     * resolution, 2 for videoCodec, 4 for audioCodec, 32 for bufferedMs and 64 for droppedFrames.
     * For example, a mask of 65 keeps resolution and droppedFrames and takes the other three from
     * the arguments.
     */
    public static PlaybackStats copy$default(PlaybackStats playbackStats, String resolution, String videoCodec, String audioCodec, long bufferedMs, int droppedFrames, int mask) {
        String newResolution = (mask & 1) != 0 ? playbackStats.resolution : resolution;
        String newVideoCodec = (mask & 2) != 0 ? playbackStats.videoCodec : videoCodec;
        String newAudioCodec = (mask & 4) != 0 ? playbackStats.audioCodec : audioCodec;
        playbackStats.getClass();
        playbackStats.getClass();
        long newBufferedMs = (mask & 32) != 0 ? playbackStats.bufferedMs : bufferedMs;
        int newDroppedFrames = (mask & 64) != 0 ? playbackStats.droppedFrames : droppedFrames;
        playbackStats.getClass();
        playbackStats.getClass();
        return new PlaybackStats(newResolution, newVideoCodec, newAudioCodec, newBufferedMs, newDroppedFrames);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackStats)) {
            return false;
        }
        PlaybackStats playbackStats = (PlaybackStats) obj;
        // Strings are compared null-safely, so two null codecs count as equal. The numbers are
        // compared with ==.
        return UiHelpers.equalsNullable(this.resolution, playbackStats.resolution) && UiHelpers.equalsNullable(this.videoCodec, playbackStats.videoCodec) && UiHelpers.equalsNullable(this.audioCodec, playbackStats.audioCodec) && this.bufferedMs == playbackStats.bufferedMs && this.droppedFrames == playbackStats.droppedFrames;
    }

    @Override
    public final int hashCode() {
        String resolution = this.resolution;
        // A null string contributes 0 before the usual multiply-by-31 chain.
        int resolutionHash = (resolution == null ? 0 : resolution.hashCode()) * 31;
        String videoCodec = this.videoCodec;
        int videoHash = (resolutionHash + (videoCodec == null ? 0 : videoCodec.hashCode())) * 31;
        String audioCodec = this.audioCodec;
        // 29791 is 31 cubed, so two extra multiply steps with nothing added happen between
        // audioCodec and bufferedMs.
        int audioHash = (videoHash + (audioCodec != null ? audioCodec.hashCode() : 0)) * 29791;
        long bufferedMs = this.bufferedMs;
        // The long is folded to an int by XOR-ing its high and low halves. The trailing 1231 is a
        // constant, the hash of Boolean true, so it never makes equal objects hash differently.
        return ((audioHash + (int) (bufferedMs ^ (bufferedMs >>> 32))) * 31 + this.droppedFrames) * 31 + 1231;
    }

    @Override
    public final String toString() {
        StringBuilder sb = LayoutUtils.concatFive("PlaybackStats(resolution=", this.resolution, ", videoCodec=", this.videoCodec, ", audioCodec=");
        sb.append(this.audioCodec);
        sb.append(", bitrateKbps=null, frameRate=null, bufferedMs=");
        sb.append(this.bufferedMs);
        sb.append(", droppedFrames=");
        sb.append(this.droppedFrames);
        sb.append(", isHardwareDecoded=true)");
        return sb.toString();
    }
}
