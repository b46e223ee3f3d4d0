/*
 * Builds an AppDependencies from four other suppliers, calling each one once per invoke in a fixed
 * order.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class QuadSupplier implements ContextSupplier {
    public static final QuadSupplierCompanion Companion = new QuadSupplierCompanion();
    public final ContextSupplier firstFactory;
    public final ContextSupplier secondFactory;
    public final ContextSupplier thirdFactory;
    public final ContextSupplier fourthFactory;

    public QuadSupplier(ContextSupplier firstFactory, ContextSupplier secondFactory, ContextSupplier thirdFactory, ContextSupplier fourthFactory) {
        this.firstFactory = firstFactory;
        this.secondFactory = secondFactory;
        this.thirdFactory = thirdFactory;
        this.fourthFactory = fourthFactory;
    }

    /**
     * Each factory result is cast to the type AppDependencies expects, so a factory that returns
     * another type fails with ClassCastException. A new AppDependencies is built on every call.
     */
    @Override
    public final Object invoke() {
        DatabaseFiles invoke = (DatabaseFiles) this.firstFactory.invoke();
        IoDispatchers invoke2 = (IoDispatchers) this.secondFactory.invoke();
        ChannelSource invoke3 = (ChannelSource) this.thirdFactory.invoke();
        CoroutineDispatcher invoke4 = (CoroutineDispatcher) this.fourthFactory.invoke();
        return new AppDependencies(invoke, invoke2, invoke3, invoke4);
    }
}
