package unnamed;

import java.util.Objects;

/**
 * What the player reports about the stream: resolution ("1920×1080"), the selected video and
 * audio codecs, how far the buffer reaches ahead of the playhead, and a details count.
 */
public final class StreamInfo {
    public static final StreamInfo EMPTY = new StreamInfo(null, null, null, 0L, 0);

    public final String resolution;
    public final String videoCodec;
    public final String audioCodec;
    public final long bufferAheadMs;
    public final int details;

    public StreamInfo(String resolution, String videoCodec, String audioCodec, long bufferAheadMs, int details) {
        this.resolution = resolution;
        this.videoCodec = videoCodec;
        this.audioCodec = audioCodec;
        this.bufferAheadMs = bufferAheadMs;
        this.details = details;
    }

    /** A set bit in mask keeps the field of info, a clear bit takes the argument (field order). */
    public static StreamInfo copy(StreamInfo info, String resolution, String videoCodec, String audioCodec, long bufferAheadMs, int details, int mask) {
        return new StreamInfo(
                (mask & 1) != 0 ? info.resolution : resolution,
                (mask & 2) != 0 ? info.videoCodec : videoCodec,
                (mask & 4) != 0 ? info.audioCodec : audioCodec,
                (mask & 8) != 0 ? info.bufferAheadMs : bufferAheadMs,
                (mask & 16) != 0 ? info.details : details);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreamInfo)) {
            return false;
        }
        StreamInfo that = (StreamInfo) other;
        return Objects.equals(resolution, that.resolution) && Objects.equals(videoCodec, that.videoCodec)
                && Objects.equals(audioCodec, that.audioCodec) && bufferAheadMs == that.bufferAheadMs && details == that.details;
    }

    @Override
    public int hashCode() {
        return Objects.hash(resolution, videoCodec, audioCodec, bufferAheadMs, details);
    }

    @Override
    public String toString() {
        return "StreamInfo(resolution=" + resolution + ", videoCodec=" + videoCodec + ", audioCodec=" + audioCodec
                + ", bufferAheadMs=" + bufferAheadMs + ", details=" + details + ")";
    }
}
