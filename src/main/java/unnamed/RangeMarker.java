package unnamed;

/**
 * Marker type. It adds no members to Function5.
 */
public interface RangeMarker extends Function5 {}
