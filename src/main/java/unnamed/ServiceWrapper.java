package unnamed;

/**
 * Provider of one instance that already exists (Metro's InstanceFactory): invoke() returns it.
 */
public final class ServiceWrapper implements ContextSupplier {
    public static final ServiceWrapperCompanion Companion = new ServiceWrapperCompanion();
    public final Object instance;

    public ServiceWrapper(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object invoke() {
        return instance;
    }
}
