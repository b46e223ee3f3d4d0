package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Builds the graph's app info binding: the package info of the running app, read from the
 * package manager with the application context.
 */
public final class AppInfoFactory implements ContextSupplier {
    public static final AppInfoFactoryCompanion Companion = new AppInfoFactoryCompanion();
    public final ContextSupplier contextProvider;

    public AppInfoFactory(ContextSupplier contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object invoke() {
        Context context = (Context) this.contextProvider.invoke();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
