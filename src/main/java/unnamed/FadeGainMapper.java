/*
 * Maps a (sample index, sample rate) pair to the fade gain at that sample, converting the stored
 * microsecond times into sample counts at the given rate.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.Util;

public final class FadeGainMapper implements ValueMapper3 {
    public final long startUs;
    public final DefaultGainProvider.FadeProvider fadeProvider;
    public final long endUs;

    public FadeGainMapper(long startUs, long endUs, DefaultGainProvider.FadeProvider fadeProvider) {
        this.startUs = startUs;
        this.fadeProvider = fadeProvider;
        this.endUs = endUs;
    }

    @Override
    public final Object apply(Object object) {
        long endUs = this.endUs;
        Pair pair = (Pair) object;
        int sampleRate = (Integer) pair.second;
        // Shifts the absolute index so the fade starts at zero: a start of 1,000,000 µs at 48000
        // Hz is 48000 samples, so index 48100 becomes 100.
        long indexInFade = (Long) pair.first - Util.durationUsToSampleCount(startUs, sampleRate);
        // endUs is converted on its own, not relative to startUs.
        return this.fadeProvider.getGainFactorAt(indexInFade, Util.durationUsToSampleCount(endUs, sampleRate));
    }
}
