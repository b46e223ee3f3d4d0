/*
 * Defers an update of a Media3 wake or Wi-Fi lock manager as a Runnable: the constructor captures
 * the manager, a shared AtomicBoolean and two flags, and run hands them unchanged to the static a
 * method of the manager class that kind selects.
 */
package unnamed;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LockReleaseTask implements Runnable {
    public final int kind;
    /**
     * Must be a WakeLockManager when kind is 0 and a WifiLockManager otherwise, or the cast in run
     * throws ClassCastException.
     */
    public final Object lock;
    public final AtomicBoolean flag;
    public final boolean enabled;
    public final boolean forceRelease;

    public LockReleaseTask(Object lock, AtomicBoolean flag, boolean enabled, boolean forceRelease, int kind) {
        this.kind = kind;
        this.lock = lock;
        this.flag = flag;
        this.enabled = enabled;
        this.forceRelease = forceRelease;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean forceRelease = this.forceRelease;
        boolean enabled = this.enabled;
        AtomicBoolean flag = this.flag;
        Object lock = this.lock;
        // kind 0 updates the wake lock, any other kind the Wi-Fi lock
        switch (kind) {
            case 0:
                WakeLockManager.a((WakeLockManager) lock, flag, enabled, forceRelease);
                return;
            default:
                WifiLockManager.a((WifiLockManager) lock, flag, enabled, forceRelease);
                return;
        }
    }
}
