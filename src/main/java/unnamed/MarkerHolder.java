/*
 * Empty class whose only role is to implement two marker interfaces.
 */
package unnamed;

public final class MarkerHolder implements HolderMarker, TypeMarker {}
