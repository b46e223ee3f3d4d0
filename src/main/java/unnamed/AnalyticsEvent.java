/*
 * Wraps one analytics callback as a ListenerSet event, so one stored value can be delivered to
 * each registered AnalyticsListener. The kind field chooses the callback that invoke makes: 0
 * reports a device volume change, 1 a player state change, and any other value a play-when-ready
 * change. Each call passes the stored event time, flag and int.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEvent implements ListenerSet.Event {
    /**
     * Chooses the branch in invoke; the three-argument constructor always sets it to 1.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;
    /**
     * Despite its name, this int is passed as the volume in case 0, the playback state in case 1
     * and the change reason in the default case.
     */
    public final int windowIndex;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, int windowIndex, int kind, boolean flag) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = flag;
        this.windowIndex = windowIndex;
    }

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, int windowIndex, boolean flag) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                int windowIndex = this.windowIndex;
                boolean flag = this.flag;
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onDeviceVolumeChanged(this.eventTime, windowIndex, flag);
                return;
            }
            case 1: {
                boolean flag = this.flag;
                AnalyticsListener listener = (AnalyticsListener) obj;
                // The argument order differs from case 0: the flag comes before the int here.
                listener.onPlayerStateChanged(this.eventTime, flag, this.windowIndex);
                return;
            }
            default: {
                int windowIndex = this.windowIndex;
                boolean flag = this.flag;
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onPlayWhenReadyChanged(this.eventTime, flag, windowIndex);
                return;
            }
        }
    }
}
