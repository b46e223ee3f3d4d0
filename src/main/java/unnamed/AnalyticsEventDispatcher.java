/*
 * Turns one decoder enable or disable notice into a ListenerSet event. The constructor fixes the
 * event time, the decoder counters and a kind code. Each invoke call casts the listener to
 * AnalyticsListener and passes both values to one callback: kind 0 calls onVideoEnabled, 1
 * onVideoDisabled, 2 onAudioEnabled, and every other value, negatives included, calls
 * onAudioDisabled.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventDispatcher implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.counters = decoderCounters;
    }

    @Override
    public final void invoke(Object listenerObject) {
        // The switch has no error path, so a kind such as 7 reports audio disabled instead of
        // throwing.
        switch (this.kind) {
            case 0:
                AnalyticsListener enabledListener = (AnalyticsListener) listenerObject;
                enabledListener.onVideoEnabled(this.eventTime, this.counters);
                return;
            case 1:
                AnalyticsListener disabledListener = (AnalyticsListener) listenerObject;
                disabledListener.onVideoDisabled(this.eventTime, this.counters);
                return;
            case 2:
                AnalyticsListener otherListener = (AnalyticsListener) listenerObject;
                otherListener.onAudioEnabled(this.eventTime, this.counters);
                return;
            default:
                AnalyticsListener defaultListener = (AnalyticsListener) listenerObject;
                defaultListener.onAudioDisabled(this.eventTime, this.counters);
                return;
        }
    }
}
