/*
 * Empty companion class for SyncServiceFactory.Companion; it declares no members.
 */
package unnamed;

public final class SyncServiceFactoryCompanion {
}
