/*
 * Type of EpgViewModelFactory's static Companion field; it has no members.
 */
package unnamed;

public final class EpgViewModelFactoryCompanion {
}
