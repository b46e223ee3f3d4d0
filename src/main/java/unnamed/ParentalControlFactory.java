package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the parental PIN gate (SyncContext) from the profile repository, the settings store and
 * the IO dispatcher, timed by the system clock; every invoke returns a new instance.
 */
public final class ParentalControlFactory implements ContextSupplier {
    public static final ParentalControlFactoryCompanion Companion = new ParentalControlFactoryCompanion();
    public final ContextSupplier profilesProvider;
    public final ContextSupplier settingsProvider;
    public final ContextSupplier ioDispatcherProvider;

    public ParentalControlFactory(ContextSupplier profilesProvider,
            ContextSupplier settingsProvider, ContextSupplier ioDispatcherProvider) {
        this.profilesProvider = profilesProvider;
        this.settingsProvider = settingsProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object invoke() {
        ProfileRequest profiles = (ProfileRequest) this.profilesProvider.invoke();
        PreferenceStore2 settings = (PreferenceStore2) this.settingsProvider.invoke();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.ioDispatcherProvider.invoke();
        Function0<Long> clock = System::currentTimeMillis;
        return new SyncContext(settings, profiles, dispatcher, clock);
    }
}
