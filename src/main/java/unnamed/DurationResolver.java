/*
 * Single-method contract mapping an anchor, start, direction and length to a duration.
 */
package unnamed;

public interface DurationResolver {
    long resolveDuration(AnchorRect anchorRect, long start, DirectionMode direction, long length);
}
