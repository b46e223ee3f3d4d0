/*
 * Carries one decoder-initialized analytics event to AnalyticsListener instances through
 * ListenerSet. The int kind picks the video callbacks for 0 and the audio callbacks for any other
 * value.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEvent2 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String name;
    public final long timestampMs;
    public final long durationMs;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                long duration = this.durationMs;
                ((AnalyticsListener) obj).onVideoDecoderInitialized(this.eventTime, this.name, duration);
                ((AnalyticsListener) obj).onVideoDecoderInitialized(this.eventTime, this.name, this.timestampMs, duration);
                break;
            // Any kind other than 0, negative values included, ends up in the audio branch.
            default:
                long duration2 = this.durationMs;
                ((AnalyticsListener) obj).onAudioDecoderInitialized(this.eventTime, this.name, duration2);
                ((AnalyticsListener) obj).onAudioDecoderInitialized(this.eventTime, this.name, this.timestampMs, duration2);
                break;
        }
    }

    public AnalyticsEvent2(AnalyticsListener.EventTime eventTime, String name, long timestampMs, long durationMs, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.name = name;
        this.timestampMs = timestampMs;
        this.durationMs = durationMs;
    }
}
