/*
 * Three content kinds, with ordinals 0 to 2 in declaration order.
 */
package unnamed;

public enum ContentKind {
    CHANNELS,
    CATEGORIES,
    GROUPS;
}
