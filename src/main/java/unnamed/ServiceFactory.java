/*
 * Builds a new ContentRepository on each invoke. It calls each of the six providers once, in field
 * order, and passes their results in that order to the constructor. Nothing is cached here, so
 * each call asks every provider again.
 */
package unnamed;

import tv.solvirio.core.network.xtream.XtreamClient;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a {@link ContentRepository} from six dependency providers.
 */
public final class ServiceFactory implements ContextSupplier {
    public static final ServiceFactoryCompanion Companion = new ServiceFactoryCompanion();
    public final ContextSupplier streamProvider;
    public final ContextSupplier settingsProvider;
    public final ContextSupplier sessionProvider;
    public final ContextSupplier clientProvider;
    public final ContextSupplier profileProvider;
    public final ContextSupplier preferencesProvider;

    public ServiceFactory(ChannelDaoProvider streamProvider, PlaylistDaoProvider settingsProvider, CategoryDaoProvider sessionProvider, ContextSupplier clientProvider, ContextSupplier profileProvider, ContextSupplier preferencesProvider) {
        this.streamProvider = streamProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
        this.profileProvider = profileProvider;
        this.preferencesProvider = preferencesProvider;
    }


    @Override
    public final Object invoke() {
        // Each result is cast to the type ContentRepository takes at that position, not to what
        // the field name suggests. streamProvider must supply a DatabaseHolder, settingsProvider a
        // ChannelDao and sessionProvider a SourceDao. A wrong type fails with ClassCastException.
        DatabaseHolder streamProvider = (DatabaseHolder) this.streamProvider.invoke();
        ChannelDao settingsProvider = (ChannelDao) this.settingsProvider.invoke();
        SourceDao sessionProvider = (SourceDao) this.sessionProvider.invoke();
        XtreamClient clientProvider = (XtreamClient) this.clientProvider.invoke();
        AccessGate profileProvider = (AccessGate) this.profileProvider.invoke();
        CoroutineDispatcher preferencesProvider = (CoroutineDispatcher) this.preferencesProvider.invoke();

        // These getClass calls make a null from any provider fail with NullPointerException before
        // the repository is built.
        Companion.getClass();
        streamProvider.getClass();
        settingsProvider.getClass();
        sessionProvider.getClass();
        clientProvider.getClass();
        profileProvider.getClass();
        preferencesProvider.getClass();
        return new ContentRepository(streamProvider, settingsProvider, sessionProvider, clientProvider, profileProvider, preferencesProvider);
    }
}
