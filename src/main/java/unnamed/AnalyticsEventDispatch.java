package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * Delivers one boolean event to each listener. Ids 0, 1 and 2 select a specific collector
 * callback, and any other id falls through to the last. Time and value are fixed at creation.
 */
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
                DefaultAnalyticsCollector.F(this.eventTime, z, (AnalyticsListener) obj);
                break;
            case 1:
                boolean z2 = this.value;
                DefaultAnalyticsCollector.M(this.eventTime, z2, (AnalyticsListener) obj);
                break;
            case 2:
                boolean z3 = this.value;
                DefaultAnalyticsCollector.t0(this.eventTime, z3, (AnalyticsListener) obj);
                break;
            default:
                boolean z4 = this.value;
                DefaultAnalyticsCollector.U(this.eventTime, z4, (AnalyticsListener) obj);
                break;
        }
    }
}
