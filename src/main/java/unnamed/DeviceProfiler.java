package unnamed;

import android.app.ActivityManager;

/**
 * Works out once, on first read of tier, how capable the device is (DeviceTier) from the heap
 * size, core count and low-RAM flag of the context in its environment.
 */
public final class DeviceProfiler {
    public static final DeviceProfilerCompanion Companion = new DeviceProfilerCompanion();
    public final DeviceEnvironment environment;
    public final LruCacheWrapper lazyTier;
    /** {@link #lazyTier} under the name the image memory cache (ConnectivityCallbackAction case 1) reads. */
    public final LruCacheWrapper flow;

    public DeviceProfiler(DeviceEnvironment environment) {
        this.environment = environment;
        this.lazyTier = new LruCacheWrapper(this::computeTier);
        this.flow = this.lazyTier;
    }

    public final DeviceTier getTier() {
        return (DeviceTier) this.lazyTier.getValue();
    }

    public final DeviceTier computeTier() {
        DeviceProfiler profiler = this;
        // getSystemService may return null. Then the heap is taken as 128 MB and the device as
        // not low-RAM.
        ActivityManager systemService = profiler.environment.context.getSystemService(ActivityManager.class);
        int memoryClass;
        if (systemService != null) {
            memoryClass = systemService.getMemoryClass();
        } else {
            memoryClass = 128;
        }
        boolean isLowRamDevice = systemService != null ? systemService.isLowRamDevice() : false;
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        DeviceTier tier = DeviceTier.LOW;
        DeviceProfiler.Companion.getClass();
        // A low-RAM device, a heap of at most 128 MB or at most 2 cores stays LOW. HIGH needs
        // at least 256 MB and at least 4 cores; anything else is MEDIUM. For example, 192 MB
        // with 8 cores is MEDIUM, and 256 MB with 4 cores is HIGH.
        if (!isLowRamDevice && memoryClass > 128 && availableProcessors > 2) {
            tier = (memoryClass < 256 || availableProcessors < 4) ? DeviceTier.MEDIUM : DeviceTier.HIGH;
        }
        LogLevel logLevel = LogLevel.INFO;
        StringBuilder sb = new StringBuilder("tier ");
        sb.append(tier);
        sb.append(" (heap ");
        sb.append(memoryClass);
        sb.append("MB, ");
        sb.append(availableProcessors);
        sb.append(" cores, lowRam=");
        sb.append(isLowRamDevice);
        sb.append(')');
        // Logged at INFO, e.g. "tier MEDIUM (heap 192MB, 8 cores, lowRam=false)".
        AppLogger.log(logLevel, "[device] " + sb.toString(), null);
        return tier;
    }
}
