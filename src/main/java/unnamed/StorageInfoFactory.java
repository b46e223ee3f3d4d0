package unnamed;

import android.content.Context;

/**
 * Builds the voice-search helper (SpeechRecognizerHelper) for the application context: the graph's
 * storageInfo binding, which only the search screen view model's factory reads (BackupViewModelFactory,
 * last argument). A new one on every invoke, the graph scopes it.
 */
public final class StorageInfoFactory implements ContextSupplier {
    public static final StorageInfoFactoryCompanion Companion = new StorageInfoFactoryCompanion();
    public final ContextSupplier contextProvider;

    public StorageInfoFactory(ContextSupplier contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object invoke() {
        return new SpeechRecognizerHelper((Context) this.contextProvider.invoke());
    }
}
