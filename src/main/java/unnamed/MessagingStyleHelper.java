/*
 * Static passthrough that adds a historic message to a MessagingStyle and returns the style for
 * chaining.
 */
package unnamed;

import android.app.Notification;

public abstract class MessagingStyleHelper {
    public static Notification.MessagingStyle addHistoricMessage(Notification.MessagingStyle builder, Notification.MessagingStyle.Message historicMessage) {
        return builder.addHistoricMessage(historicMessage);
    }
}
