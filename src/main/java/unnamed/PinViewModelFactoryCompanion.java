/*
 * Holds an empty class; PinViewModelFactory.Companion is its single instance.
 */
package unnamed;

public final class PinViewModelFactoryCompanion {
}
