/*
 * Builds a new ChannelRepository each time invoke is called, pulling one value from each of six
 * injected providers at that moment and passing them to its constructor. Nothing is cached, so
 * every call asks every provider again and returns a separate repository instance.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ComponentFactory implements ValueProvider {
    public static final FactoryCompanion Companion = new FactoryCompanion();

    public final ContextSupplier channelDaoProvider;
    public final ContextSupplier ioDispatchersProvider;
    public final ContextSupplier dbHolderProvider;
    public final ValueProvider channelFilterSourceProvider;
    public final ValueProvider accessGateProvider;
    public final ContextSupplier dispatcherProvider;

    /**
     * Stores the six providers as given; later only invoke is called on them, so the narrower
     * parameter types matter only to callers of this constructor.
     */
    public ComponentFactory(PlaylistDaoProvider channelDao,
                            DaoProvider ioDispatchers,
                            RecordingDaoProvider dbHolder,
                            ValueProvider channelFilterSource,
                            ValueProvider accessGate,
                            ContextSupplier dispatcher) {
        this.channelDaoProvider = channelDao;
        this.ioDispatchersProvider = ioDispatchers;
        this.dbHolderProvider = dbHolder;
        this.channelFilterSourceProvider = channelFilterSource;
        this.accessGateProvider = accessGate;
        this.dispatcherProvider = dispatcher;
    }

    @Override
    public final Object invoke() {
        // Providers are read in the same order as the ChannelRepository constructor parameters,
        // and each cast throws ClassCastException if a provider yields a value of another type.
        ChannelDao channelDao = (ChannelDao) this.channelDaoProvider.invoke();
        IoDispatchers ioDispatchers = (IoDispatchers) this.ioDispatchersProvider.invoke();
        DbHolder dbHolder = (DbHolder) this.dbHolderProvider.invoke();
        EpgRepository channelFilterSource = (EpgRepository) this.channelFilterSourceProvider.invoke();
        AccessGate accessGate = (AccessGate) this.accessGateProvider.invoke();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.dispatcherProvider.invoke();

        return new ChannelRepository(channelDao, ioDispatchers, dbHolder, channelFilterSource, accessGate, dispatcher);
    }
}
