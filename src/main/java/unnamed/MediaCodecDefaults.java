/*
 * Holds a single static int constant, defaultFlags, which is set to zero.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public abstract class MediaCodecDefaults {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        MediaCodecAdapter.Factory factory = MediaCodecAdapter.Factory.DEFAULT;
    }
}
