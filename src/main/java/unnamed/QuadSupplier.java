package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class QuadSupplier implements ContextSupplier {
    public static final QuadSupplierCompanion Companion = new QuadSupplierCompanion();
    public final DatabaseProvider firstFactory;
    public final ContextSupplier secondFactory;
    public final ContextSupplier thirdFactory;
    public final ContextSupplier fourthFactory;

    public QuadSupplier(DatabaseProvider firstFactory, IoDispatchersProvider secondFactory, SmartDaoProvider thirdFactory, ContextSupplier fourthFactory) {
        this.firstFactory = firstFactory;
        this.secondFactory = secondFactory;
        this.thirdFactory = thirdFactory;
        this.fourthFactory = fourthFactory;
    }

    @Override
    public final Object invoke() {
        DatabaseWrapper invoke = (DatabaseWrapper) this.firstFactory.invoke();
        IoDispatchers invoke2 = (IoDispatchers) this.secondFactory.invoke();
        ChannelSource invoke3 = (ChannelSource) this.thirdFactory.invoke();
        CoroutineDispatcher invoke4 = (CoroutineDispatcher) this.fourthFactory.invoke();
        return new ContentComponent(invoke, invoke2, invoke3, invoke4);
    }
}
