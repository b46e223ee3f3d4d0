/*
 * Static helpers that create a fresh AutofillCallbackImpl and a Notification.Builder for a
 * channel, plus two methods that do nothing.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationHelper {
    public static AutofillCallbackImpl newCache() {
        return new AutofillCallbackImpl();
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static void noop() {}

    public static void noopAlternate() {}
}
