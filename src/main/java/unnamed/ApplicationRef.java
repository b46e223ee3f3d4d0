package unnamed;

/**
 * Provider of a value that exists before the graph is built (Metro's InstanceFactory): the
 * Application handed to the graph, or an empty multibinding (ApplicationRefs.EMPTY).
 */
public final class ApplicationRef implements ContextSupplier {
    public static final ApplicationRefCompanion Companion = new ApplicationRefCompanion();
    public final Object instance;

    public ApplicationRef(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object invoke() {
        return instance;
    }
}
