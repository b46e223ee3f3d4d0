/*
 * Registers its back callback with the OnBackInvokedDispatcher when onCancelChanged reports alive,
 * and unregisters it when not. The registered flag avoids duplicate dispatcher calls.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackHandler extends DispatchHandle {
    public boolean registered;
    public final OnBackInvokedDispatcher dispatcher2;
    public final OnBackInvokedCallback callback;
    public final int priority;

    public BackCallbackHandler(OnBackInvokedDispatcher dispatcher2Value, int priorityValue) {
        this.dispatcher2 = dispatcher2Value;
        this.priority = priorityValue;
        // On SDK level 33 exactly, ApiLevel33Callback is used; every other level gets
        // DefaultBackCallback.
        this.callback = Build.VERSION.SDK_INT == 33 ?
                new ApiLevel33Callback(1, this) :
                new DefaultBackCallback(this);
    }

    @Override
    public final void onCancelChanged(boolean isAlive) {
        OnBackInvokedCallback callback = this.callback;
        // Alive while already registered does nothing, and not alive while unregistered returns
        // early, so each dispatcher call happens only on a real state change.
        if(isAlive && !this.registered) {
            this.dispatcher2.registerOnBackInvokedCallback(this.priority, callback);
            this.registered = true;
            return;
        }

        if(!isAlive) {
            if(this.registered) {
            }
            else {
                return;
            }

            this.dispatcher2.unregisterOnBackInvokedCallback(callback);
            this.registered = false;
        }
    }
}
