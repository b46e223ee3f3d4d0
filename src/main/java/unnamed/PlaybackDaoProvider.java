/*
 * Supplier that, on every invoke, obtains the database from the wrapped supplier and returns its
 * playback DAO; nothing is cached between calls.
 */
package unnamed;

import tv.solvirio.core.database.SolviRioDatabase;

public final class PlaybackDaoProvider implements ContextSupplier {
    public static final PlaybackDaoProviderCompanion Companion = new PlaybackDaoProviderCompanion();
    public final ContextSupplier provider;

    public PlaybackDaoProvider(ContextSupplier contextSupplier) {
        this.provider = contextSupplier;
    }

    @Override
    public Object invoke() {
        // The wrapped supplier must yield the database type, or this cast throws
        // ClassCastException.
        SolviRioDatabase database = (SolviRioDatabase) this.provider.invoke();
        return database.playbackDao();
    }
}
