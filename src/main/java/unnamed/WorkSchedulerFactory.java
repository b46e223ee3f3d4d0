package unnamed;

import android.content.Context;

/**
 * Builds the graph's context holder (ContextProvider) around the application context; the
 * recording repository and the recording scheduler worker take it.
 */
public final class WorkSchedulerFactory implements ContextSupplier {
    public static final WorkSchedulerFactoryCompanion Companion = new WorkSchedulerFactoryCompanion();
    public final ContextSupplier contextProvider;

    public WorkSchedulerFactory(ContextSupplier contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object invoke() {
        return new ContextProvider((Context) this.contextProvider.invoke());
    }
}
