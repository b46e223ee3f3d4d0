/*
 * Empty companion class for SyncViewModelFactory.Companion; it declares no members.
 */
package unnamed;

public final class SyncViewModelFactoryCompanion {
}
