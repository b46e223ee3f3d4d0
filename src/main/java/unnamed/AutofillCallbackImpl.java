/*
 * Keeps one shared AutofillManager callback, INSTANCE; register attaches this object to the
 * autofillManager held by an AutofillHandle, and unregister detaches it from that same manager.
 */
package unnamed;

import android.view.autofill.AutofillManager;

public final class AutofillCallbackImpl extends AutofillManager.AutofillCallback {
    public static final AutofillCallbackImpl INSTANCE = NotificationHelper.newCache();

    public final void register(AutofillHandle autofill) {
        autofill.autofillManager.registerCallback(this);
    }

    public final void unregister(AutofillHandle autofill) {
        autofill.autofillManager.unregisterCallback(this);
    }
}
