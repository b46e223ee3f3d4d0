package unnamed;

import android.content.Context;

import java.io.File;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

/**
 * Opens the app's settings DataStore (files/datastore/settings.preferences_pb) for the
 * application context. Each invoke opens a new DataStore; the graph holds the PreferenceStore2
 * built on it as a singleton, so one DataStore serves the process.
 */
public final class ViewSource implements ContextSupplier {
    public static final ViewSourceCompanion Companion = new ViewSourceCompanion();
    public final ContextSupplier contextProvider;

    public ViewSource(ContextSupplier contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object invoke() {
        Context context = (Context) this.contextProvider.invoke();
        return PreferenceDataStoreFactory.INSTANCE.create(
                () -> new File(context.getFilesDir(), "datastore/settings.preferences_pb"));
    }
}
