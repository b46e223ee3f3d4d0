package unnamed;

import tv.solvirio.core.database.SolviRioDatabase;

/**
 * Resolves the playback DAO (DbHolder) from a fresh database supplier call on every invoke. The
 * graph holds it as recordingDaoProvider.
 */
public final class RecordingDaoProvider implements ContextSupplier {
    public static final RecordingDaoProviderCompanion Companion = new RecordingDaoProviderCompanion();
    public final ContextSupplier provider;

    public RecordingDaoProvider(ContextSupplier provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        SolviRioDatabase database = (SolviRioDatabase) this.provider.invoke();
        return database.playbackDao();
    }
}
