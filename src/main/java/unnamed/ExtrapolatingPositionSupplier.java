/*
 * Reports a media3 playback position that keeps advancing between updates by extrapolating from a
 * stored position, a start time and a speed.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.SimpleBasePlayer;

public final class ExtrapolatingPositionSupplier implements SimpleBasePlayer.PositionSupplier
{
	public final long basePositionMs;
	public final long startRealtimeMs;
	public final float playbackSpeed;

	public ExtrapolatingPositionSupplier(long basePositionMs,  long startRealtimeMs,  float playbackSpeed)
	{
		this.basePositionMs = basePositionMs;
		this.startRealtimeMs = startRealtimeMs;
		this.playbackSpeed = playbackSpeed;
	}

	// Base position plus the real time elapsed since the start, scaled by the speed.
	@Override
	public final long get()
	{
		// Example: base 10000, start 5000, now 7000 and speed 1.5 give 10000 + 3000 = 13000. The
		// float product is truncated toward zero, and startRealtimeMs must come from the same
		// elapsedRealtime clock.
		return this.basePositionMs + ( long) ((SystemClock.elapsedRealtime() - this.startRealtimeMs) * this.playbackSpeed);
	}
}
