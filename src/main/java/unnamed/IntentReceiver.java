/*
 * Passes every received broadcast Intent to the wrapped IntentTarget's dispatch method.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class IntentReceiver extends BroadcastReceiver {
    public final IntentTarget forwarder;

    public IntentReceiver(IntentTarget intentTarget) {
        this.forwarder = intentTarget;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // These getClass calls throw NullPointerException on a null context or intent before
        // dispatch runs.
        context.getClass();
        intent.getClass();
        this.forwarder.dispatch(intent);
    }
}
