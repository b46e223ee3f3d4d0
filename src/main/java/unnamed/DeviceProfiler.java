package unnamed;

/**
 * Works out once, on first read of tier, how capable the device is (DeviceTier) from the heap
 * size, core count and low-RAM flag of the context in its environment (the first commit's DispatchFunction kind 14).
 */
public final class DeviceProfiler {
    public static final DeviceProfilerCompanion Companion = new DeviceProfilerCompanion();
    public final DeviceEnvironment environment;
    public final LruCacheWrapper lazyTier;
    /** {@link #lazyTier} under the name the image memory cache (ConnectivityCallbackAction case 1) reads. */
    public final LruCacheWrapper flow;

    public DeviceProfiler(DeviceEnvironment environment) {
        this.environment = environment;
        this.lazyTier = new LruCacheWrapper(new DispatchFunction(14, this));
        this.flow = this.lazyTier;
    }

    public final DeviceTier getTier() {
        return (DeviceTier) this.lazyTier.getValue();
    }
}
