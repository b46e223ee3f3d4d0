/*
 * Null-checks the activity, then registers a new androidx ReportFragment.LifecycleCallbacks on it.
 */
package unnamed;

import android.app.Activity;

public final class ActivityCallbackRegistrar {
    public static void register(Activity activity) {
        activity.getClass();
        activity.registerActivityLifecycleCallbacks(new androidx.lifecycle.ReportFragment.LifecycleCallbacks());
    }
}
