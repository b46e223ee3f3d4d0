/*
 * Marker interface extending er1, declaring no members of its own.
 */
package unnamed;

public interface SyncStep extends er1 {
}
