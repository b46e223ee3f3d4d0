package unnamed;

import android.content.Context;

/**
 * Builds the app's WorkManager handle (WorkScheduler) around the application context.
 */
public final class WorkSchedulerFactory implements ContextSupplier {
    public static final WorkSchedulerFactoryCompanion Companion = new WorkSchedulerFactoryCompanion();
    public final ContextSupplier contextProvider;

    public WorkSchedulerFactory(ContextSupplier contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object invoke() {
        return new WorkScheduler((Context) this.contextProvider.invoke());
    }
}
