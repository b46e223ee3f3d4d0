/*
 * Builds and holds state trackers on the application context, all sharing one TaskRunner. Three
 * BroadcastTrackers differ only in the index 0, 1 or 2. A network tracker is added only below API
 * 28.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Objects;

public final class StorageSet {

    public final Context context;
    public final StateTracker primaryTracker;

    public final BroadcastTracker secondaryTracker;
    public final StateTracker legacyTracker;

    public final StateTracker tertiaryTracker;

    public StorageSet(Context context, TaskRunner taskRunner) {
        StateTracker legacy;
        // requireNonNull throws NullPointerException if the context has no application context,
        // before any field is set.
        BroadcastTracker primary = new BroadcastTracker(Objects.requireNonNull(context.getApplicationContext()), taskRunner, 0);
        BroadcastTracker secondary = new BroadcastTracker(Objects.requireNonNull(context.getApplicationContext()), taskRunner, 1);
        // API 24 to 27 get NetworkCallbackTracker and older versions get NetworkBroadcastTracker;
        // on API 28 and above legacyTracker is null, so users must check it.
        if (Build.VERSION.SDK_INT < 28) {
            Context applicationContext = context.getApplicationContext();
            if (Build.VERSION.SDK_INT >= 24) {
                legacy = new NetworkCallbackTracker(applicationContext, taskRunner);
            } else {
                legacy = new NetworkBroadcastTracker(applicationContext, taskRunner);
            }
        } else {
            legacy = null;
        }
        BroadcastTracker tertiary = new BroadcastTracker(Objects.requireNonNull(context.getApplicationContext()), taskRunner, 2);
        this.context = context;
        this.primaryTracker = primary;
        this.secondaryTracker = secondary;
        this.legacyTracker = legacy;
        this.tertiaryTracker = tertiary;
    }
}
