package unnamed;

/**
 * Holds the four collaborators exactly as passed. Nothing is checked here, so any field may be
 * null.
 */
public final class AppDependencies {
    public static final AppDependenciesCompanion Companion = new AppDependenciesCompanion();
    public final DatabaseWrapper dataSource;
    public final IoDispatchers settings;
    public final ChannelSource session;
    public final CoroutineDispatcher2 logger;

    public AppDependencies(DatabaseWrapper databaseWrapper, IoDispatchers ioDispatchers, ChannelSource channelSource, CoroutineDispatcher2 coroutineDispatcher2) {
        this.dataSource = databaseWrapper;
        this.settings = ioDispatchers;
        this.session = channelSource;
        this.logger = coroutineDispatcher2;
    }
}
