/*
 * Delivers one boolean analytics change to each AnalyticsListener that a ListenerSet passes to
 * invoke. eventId picks the callback: 0 for skip-silence, 1 for shuffle mode and 2 for is-playing.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventDispatch implements ListenerSet.Event {
    public final int eventId;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean value;

    public AnalyticsEventDispatch(AnalyticsListener.EventTime eventTime, int i, boolean value) {
        this.eventId = i;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.eventId) {
            case 0:
                boolean z = this.value;
                ((AnalyticsListener) obj).onSkipSilenceEnabledChanged(this.eventTime, z);
                break;
            case 1:
                boolean z2 = this.value;
                ((AnalyticsListener) obj).onShuffleModeChanged(this.eventTime, z2);
                break;
            case 2:
                boolean z3 = this.value;
                ((AnalyticsListener) obj).onIsPlayingChanged(this.eventTime, z3);
                break;
            // Any other eventId reports loading through both onLoadingChanged and
            // onIsLoadingChanged, in that order, with the same event time and value.
            default:
                boolean z4 = this.value;
                ((AnalyticsListener) obj).onLoadingChanged(this.eventTime, z4);
                ((AnalyticsListener) obj).onIsLoadingChanged(this.eventTime, z4);
                break;
        }
    }
}
