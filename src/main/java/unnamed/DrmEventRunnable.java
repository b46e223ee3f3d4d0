/*
 * Forwards one of three DRM session events to a listener when run, using the window index and
 * media period id held by the dispatcher it was given.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmEventRunnable implements Runnable {
        public final int eventType;
        public final DrmSessionEventListener.EventDispatcher dispatcher;
        public final DrmSessionEventListener listener;

        public DrmEventRunnable(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, int eventType) {
            this.eventType = eventType;
            this.dispatcher = dispatcher;
            this.listener = listener;
        }

        @Override
        public final void run() {
            // Type 0 reports a release and 1 reports removed keys; every other value, not only 2,
            // reports restored keys.
            switch (this.eventType) {
                case 0:
                    listener.onDrmSessionReleased(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                    return;
                case 1:
                    listener.onDrmKeysRemoved(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                    return;
                default:
                    listener.onDrmKeysRestored(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                    return;
            }
        }
    }
