/*
 * Holds four shared dependencies passed in at construction: a database-files object, an I/O
 * dispatcher set, a channel source and one coroutine dispatcher, each exposed as a public final
 * field.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppDependencies {
    public static final AppDependenciesCompanion Companion = new AppDependenciesCompanion();
    public final DatabaseFiles dataSource;
    public final IoDispatchers settings;
    public final ChannelSource session;
    public final CoroutineDispatcher logger;

    /**
     * Each argument is stored as given, in order, into the field of the same position, so the
     * field names do not describe their types. No null checks are made here.
     */
    public AppDependencies(DatabaseFiles databaseWrapper, IoDispatchers ioDispatchers, ChannelSource channelSource, CoroutineDispatcher coroutineDispatcher2) {
        this.dataSource = databaseWrapper;
        this.settings = ioDispatchers;
        this.session = channelSource;
        this.logger = coroutineDispatcher2;
    }

    /** [logger] is the maintenance dispatcher; the catalog upgrade reads it under this name. */
    public final CoroutineDispatcher getDispatcher() {
        return this.logger;
    }
}
