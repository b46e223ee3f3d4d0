/*
 * Each invoke asks every provider for one object, in the order channel DAO, programme DAO, feature
 * switches. It casts each object to the type that SyntheticEpgSyncer's constructor takes and
 * passes them on. An object of another type makes its cast throw ClassCastException.
 */
package unnamed;

/**
 * Builds the synthetic guide writer (SyntheticEpgSyncer) over the channel and programme DAOs and
 * the feature switches; a new instance on every invoke.
 */
public final class HistoryRepositoryFactory implements ContextSupplier {
    public static final HistoryRepositoryFactoryCompanion Companion = new HistoryRepositoryFactoryCompanion();
    public final ContextSupplier channelDaoProvider;
    public final ContextSupplier programmeDaoProvider;
    public final ContextSupplier featureFlagsProvider;

    public HistoryRepositoryFactory(ContextSupplier channelDaoProvider, ContextSupplier programmeDaoProvider,
            ContextSupplier featureFlagsProvider) {
        this.channelDaoProvider = channelDaoProvider;
        this.programmeDaoProvider = programmeDaoProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public final Object invoke() {
        ChannelDao channelDao = (ChannelDao) this.channelDaoProvider.invoke();
        // The programme DAO provider's object is cast to IoDispatchers, the type
        // SyntheticEpgSyncer takes second.
        IoDispatchers programmeDao = (IoDispatchers) this.programmeDaoProvider.invoke();
        AccessGate featureFlags = (AccessGate) this.featureFlagsProvider.invoke();
        return new SyntheticEpgSyncer(channelDao, programmeDao, featureFlags);
    }
}
