/*
 * Serves two roles, chosen by constructor. With a recording service, it refreshes that recording's
 * notification and starts a latency-recording coroutine. As a listener event, it passes the stored
 * event time, output object and timestamp to onRenderedFirstFrame of each analytics listener.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import tv.solvirio.player.service.RecordingService;

public final class RecordingNotifier implements ListenerSet.Event {
    public final long notificationId;
    public final Object session;
    public final Object target;

    public RecordingNotifier(RecordingService service, long notificationId, Recording recording) {
        this.target = service;
        this.notificationId = notificationId;
        this.session = recording;
    }

    public RecordingNotifier(AnalyticsListener.EventTime eventTime, Object session, long notificationId) {
        this.target = eventTime;
        this.session = session;
        this.notificationId = notificationId;
    }

    /**
     * Needs the service constructor; with the event-time constructor the casts to RecordingService
     * and Recording fail.
     */
    public void updateRecordingNotification(long elapsedMillis) {
        RecordingService recordingService = (RecordingService) this.target;
        String title = ((Recording) this.session).title;
        String elapsedText = UpdateViewModelKt.formatSize(elapsedMillis);
        long notificationId = this.notificationId;
        Notification notification = recordingService.buildNotification(notificationId, title, elapsedText);
        NotificationManager notificationManager = recordingService.getSystemService(NotificationManager.class);
        // A missing NotificationManager or a failing notify is ignored, and the latency task below
        // is launched either way.
        if (notificationManager != null) {
            try {
                notificationManager.notify(RecordingService.notificationId(notificationId), notification);
            } catch (Throwable ignored) {
            }
        }
        RecordingLatencyTracker tracker = new RecordingLatencyTracker(recordingService, notificationId, elapsedMillis);
        // The coroutine runs on the scope held by the service, so this method returns without
        // waiting for recordLatency.
        BuildersKt.launch((CoroutineScope) recordingService.scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> tracker.recordLatency(continuation));
    }

    @Override
    public void invoke(Object listener) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        analyticsListener.onRenderedFirstFrame((AnalyticsListener.EventTime) this.target, this.session, this.notificationId);
    }
}
