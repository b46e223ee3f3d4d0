package unnamed;

/**
 * An empty class; it declares no fields, constructors or methods.
 */
public final class QuadSupplierCompanion {
}
