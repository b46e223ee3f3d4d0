/*
 * Wires three suppliers into a ChannelSyncGate. The first supplies the channel source, the second
 * the access gate and the third the coroutine dispatcher, and invoke casts each supplied value to
 * that type before constructing the gate.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the channel sync gate (ChannelSyncGate); every invoke calls each provider again and
 * returns a new instance.
 */
public final class SubtitleRepositoryFactory implements ContextSupplier {
    public static final SubtitleRepositoryFactoryCompanion Companion = new SubtitleRepositoryFactoryCompanion();
    public final ContextSupplier smartDaoProvider;
    public final ContextSupplier accessGateProvider;
    public final ContextSupplier ioDispatcherProvider;

    public SubtitleRepositoryFactory(ContextSupplier smartDaoProvider,
            ContextSupplier accessGateProvider, ContextSupplier ioDispatcherProvider) {
        this.smartDaoProvider = smartDaoProvider;
        this.accessGateProvider = accessGateProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object invoke() {
        // A supplier that returns a value of another type fails here with ClassCastException,
        // while a null passes these casts unchanged.
        return new ChannelSyncGate((ChannelSource) this.smartDaoProvider.invoke(),
                (AccessGate) this.accessGateProvider.invoke(),
                (CoroutineDispatcher) this.ioDispatcherProvider.invoke());
    }
}
