package unnamed;

import android.content.Context;

/**
 * What DeviceProfiler inspects: the application context, whose ActivityManager reports the heap
 * size and the low-RAM flag.
 */
public final class DeviceEnvironment {
    public final Context context;

    public DeviceEnvironment(Context context) {
        this.context = context;
    }
}
