/*
 * Empty companion object of VodDetailsViewModelFactory, with no members.
 */
package unnamed;

public final class VodDetailsViewModelFactoryCompanion {
}
