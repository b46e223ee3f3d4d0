package unnamed;

/**
 * Factory side of ServiceGraph; SolviRioApplication.onCreate reads only its Companion.
 */
public final class ServiceGraphFactory {
    public static final ServiceGraphFactoryCompanion Companion = new ServiceGraphFactoryCompanion();
}
