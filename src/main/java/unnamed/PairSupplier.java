package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PairSupplier implements ContextSupplier {

    public static final PairFactory Companion = new PairFactory();
    public final ContextSupplier first;
    public final ContextSupplier second;

    public PairSupplier(ContextSupplier contextSupplier, ContextSupplier contextSupplier2) {
        this.first = contextSupplier;
        this.second = contextSupplier2;
    }

    @Override
    public final Object invoke() {
        PairFactory factory = Companion;
        Object invoke = this.first.invoke();
        Object invoke2 = this.second.invoke();
        factory.getClass();
        return new PlaylistRecorder((HttpClient) invoke, (CoroutineDispatcher) invoke2);
    }
}
