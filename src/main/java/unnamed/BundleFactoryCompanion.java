package unnamed;

/** BundleFactory.Companion: R8 kept the empty companion object of the Metro factory. */
public final class BundleFactoryCompanion {
}
