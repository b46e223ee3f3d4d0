/*
 * Holds no state or members; ProfileStore.Companion points at one instance.
 */
package unnamed;

public final class ProfileStoreCompanion {
}
