/*
 * Implements ListEvent with no fields or methods of its own, so an instance carries only its type.
 */
package unnamed;

public final class MarkerImpl implements ListEvent {
}
