package unnamed;

/**
 * Builds the player's predictive-tuning controller (SearchViewModel.retryController) on the streams'
 * call factory, the device profile and the memory-pressure flag; a new one on every invoke, the
 * graph scopes it.
 */
public final class PlaybackSettingsFactory implements ContextSupplier {
    public static final PlaybackSettingsFactoryCompanion Companion = new PlaybackSettingsFactoryCompanion();
    public final ContextSupplier callFactoryProvider;
    public final ContextSupplier profilerProvider;
    public final ContextSupplier memoryPressureProvider;

    public PlaybackSettingsFactory(ContextSupplier callFactoryProvider, ContextSupplier profilerProvider,
            ContextSupplier memoryPressureProvider) {
        this.callFactoryProvider = callFactoryProvider;
        this.profilerProvider = profilerProvider;
        this.memoryPressureProvider = memoryPressureProvider;
    }

    @Override
    public final Object invoke() {
        return new RetryController((HttpClient) this.callFactoryProvider.invoke(),
                (DeviceProfiler) this.profilerProvider.invoke(), (MemoryPressure) this.memoryPressureProvider.invoke());
    }
}
