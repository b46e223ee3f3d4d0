/*
 * Runnable that defers one of several dispatch calls, chosen by kind, so the call can be posted
 * and run later with the stored target, payload and code.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int code;

    /**
     * Kind 0 delivers an intent-sender failure to a result registry, 1 goes to an asset loader's
     * dispatcher and 2 to a DRM event dispatcher; any other kind passes the target set, code and
     * event to ListenerSet.a.
     */
    public DispatchRunnable3(int code, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    /**
     * Fixes kind 2, so run forwards this listener and code to the DRM event dispatcher.
     */
    public DispatchRunnable3(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int code) {
        this.kind = 2;
        this.target = eventDispatcher;
        this.payload = drmSessionEventListener;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ListenerSet.a((CopyOnWriteArraySet)this.target, this.code, (ListenerSet.Event)this.payload);
                return;
            }
            case 2: {
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher)this.target, (DrmSessionEventListener)this.payload, this.code);
                return;
            }
            case 1: {
                ((AssetFileLoader)this.target).dispatcher.dispatch(this.code, this.payload);
                return;
            }
            case 0: 
        }
        // Reports the request under this code with result code 0 (cancelled) and attaches the
        // SendIntentException under the contract's extra, so the handler for that code receives
        // the failure.
        ResultRegistry registry = (ComponentResultRegistry)this.target;
        IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException)this.payload;
        registry.dispatchResult(this.code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
    }
}
