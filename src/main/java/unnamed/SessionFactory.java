package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SessionFactory implements ContextSupplier {
    public static final CompanionFactory Companion = new CompanionFactory();
    public final ContextSupplier sourceProvider;
    public final ContextSupplier clockProvider;
    public final ContextSupplier trackProvider;
    public final ContextSupplier configProvider;
    public final ContextSupplier loaderProvider;
    public final ContextSupplier cacheProvider;
    public final ContextSupplier listenerProvider;

    public SessionFactory(PlaylistDaoProvider channelDaoProvider, ChannelDaoProvider vodDaoProvider, RecordingDaoProvider playbackDaoProvider, ContextSupplier contextSupplier, ContextSupplier contextSupplier2, ContextSupplier contextSupplier3, ContextSupplier contextSupplier4) {
        this.sourceProvider = channelDaoProvider;
        this.clockProvider = vodDaoProvider;
        this.trackProvider = playbackDaoProvider;
        this.configProvider = contextSupplier;
        this.loaderProvider = contextSupplier2;
        this.cacheProvider = contextSupplier3;
        this.listenerProvider = contextSupplier4;
    }

    @Override // unnamed.ContextSupplier
    public final Object invoke() {
        CompanionFactory companionFactory = Companion;
        ChannelDao channelDao = (ChannelDao) this.sourceProvider.invoke();
        DatabaseHolder databaseHolder = (DatabaseHolder) this.clockProvider.invoke();
        DbHolder dbHolder = (DbHolder) this.trackProvider.invoke();
        ChannelRepository channelRepository = (ChannelRepository) this.configProvider.invoke();
        AccessGate accessGate = (AccessGate) this.loaderProvider.invoke();
        TimeAwareHabitRepository habitRepository = (TimeAwareHabitRepository) this.cacheProvider.invoke();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.listenerProvider.invoke();

        companionFactory.getClass();
        channelDao.getClass();
        databaseHolder.getClass();
        dbHolder.getClass();
        channelRepository.getClass();
        accessGate.getClass();
        habitRepository.getClass();
        dispatcher.getClass();

        return new HomeContentRepository(channelDao, databaseHolder, dbHolder, channelRepository, accessGate, habitRepository, dispatcher);
    }
}
