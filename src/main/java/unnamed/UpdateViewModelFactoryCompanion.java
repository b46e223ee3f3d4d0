/*
 * Empty companion type held by UpdateViewModelFactory's static Companion field; it adds nothing.
 */
package unnamed;

public final class UpdateViewModelFactoryCompanion {
}
