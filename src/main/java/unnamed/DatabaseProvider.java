/*
 * Builds the Room database file solvirio.db on demand from a Context fetched through the supplier
 * on each call. Migrations and a DatabaseCallback are registered before the build.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.Arrays;

import tv.solvirio.core.database.SolviRioDatabase;

public final class DatabaseProvider implements ContextSupplier {
    public static final DatabaseProviderCompanion Companion = new DatabaseProviderCompanion();

    public final ContextSupplier contextSupplier;

    public DatabaseProvider(ContextProviderFn contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    /**
     * Every call builds a new database for "solvirio.db". Callers that need a single instance must
     * keep the returned one.
     */
    @Override
    public final Object invoke() {
        // The context is fetched on every call, so the supplier must be able to return one by the
        // first invoke.
        Context context = (Context) contextSupplier.invoke();
        RoomDatabase.Builder<SolviRioDatabase> builder = Room.databaseBuilder(context, SolviRioDatabase.class, "solvirio.db");
        // Arrays.copyOf takes exactly 19 entries of DatabaseMigrations.ALL. Any later entries are
        // left out, and if ALL is shorter, the missing slots are null.
        builder.addMigrations(Arrays.copyOf(DatabaseMigrations.ALL, 19));
        DatabaseCallback callback = new DatabaseCallback();
        builder.addCallback(callback);
        return (SolviRioDatabase) builder.build();
    }
}
