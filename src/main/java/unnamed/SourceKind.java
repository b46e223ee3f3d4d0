package unnamed;

/**
 * How a channel row stands for a group: NONE (a single channel), VARIANT (the HD/SD/backup copies
 * of one channel, collapsed) or EVENT (event channels grouped together).
 */
public enum SourceKind {
    NONE,
    VARIANT,
    EVENT;
}
