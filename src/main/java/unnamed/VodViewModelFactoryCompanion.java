/*
 * Empty companion object of VodViewModelFactory, with no members.
 */
package unnamed;

public final class VodViewModelFactoryCompanion {
}
