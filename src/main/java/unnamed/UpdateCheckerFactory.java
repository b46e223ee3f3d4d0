package unnamed;

/**
 * Builds the update state the home and settings screens read (PermissionChecker) on the update
 * manager; a new one on every invoke. The graph keeps this factory unscoped.
 */
public final class UpdateCheckerFactory implements ContextSupplier {
    public static final UpdateCheckerFactoryCompanion Companion = new UpdateCheckerFactoryCompanion();
    public final ContextSupplier updateManagerProvider;

    public UpdateCheckerFactory(ContextSupplier updateManagerProvider) {
        this.updateManagerProvider = updateManagerProvider;
    }

    @Override
    public final Object invoke() {
        return new PermissionChecker((AppUi) this.updateManagerProvider.invoke());
    }
}
