/*
 * Runnable that captures a lock manager, its enabled and stayAwake flags and a kind selector, and
 * when run forwards the flags to the matching manager's static call.
 */
package unnamed;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

public final class LockUpdateRunnable implements Runnable {

    /**
     * kind must agree with the class of lockManager: kind 0 casts it to WakeLockManager and any
     * other value to WifiLockManager, so a mismatch throws ClassCastException in run.
     */
    public final int kind;

    public final Object lockManager;

    public final boolean enabled;

    public final boolean stayAwake;

    public LockUpdateRunnable(Object lockManager, boolean enabled, boolean stayAwake, int kind) {
        this.kind = kind;
        this.lockManager = lockManager;
        this.enabled = enabled;
        this.stayAwake = stayAwake;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean stayAwake = this.stayAwake;
        boolean enabled = this.enabled;
        Object lockManager = this.lockManager;
        // kind 0 drives a wake lock, any other a Wi-Fi lock
        switch (kind) {
            case 0:
                WakeLockManager.c((WakeLockManager) lockManager, enabled, stayAwake);
                break;
            default:
                WifiLockManager.c((WifiLockManager) lockManager, enabled, stayAwake);
                break;
        }
    }
}
