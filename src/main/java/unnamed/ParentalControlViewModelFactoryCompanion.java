/*
 * An empty final class; ParentalControlViewModelFactory keeps one static instance of it as
 * Companion.
 */
package unnamed;

public final class ParentalControlViewModelFactoryCompanion {
}
