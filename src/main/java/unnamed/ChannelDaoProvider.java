package unnamed;

import tv.solvirio.core.database.SolviRioDatabase;

/**
 * Resolves the VOD DAO (DatabaseHolder) from a fresh database supplier call on every invoke. The
 * graph holds it as channelDaoProvider.
 */
public final class ChannelDaoProvider implements ContextSupplier {
    public static final ChannelDaoProviderCompanion Companion = new ChannelDaoProviderCompanion();
    public final ContextSupplier provider;

    public ChannelDaoProvider(ContextSupplier provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        SolviRioDatabase database = (SolviRioDatabase) this.provider.invoke();
        return database.vodDao();
    }
}
