package unnamed;

/**
 * The kind of a live channel or group, as ChannelCategoryClassifier assigns it from keywords in
 * its name. Declared in the order the classifier tries its rules; OTHER is what matches nothing.
 */
public enum CategoryKind {
    PPV,
    SPORTS,
    NEWS,
    KIDS,
    DOCUMENTARIES,
    MUSIC,
    MOVIES,
    SERIES,
    LOOPS,
    PLATFORMS,
    NETWORKS,
    ENTERTAINMENT,
    ULTRA_HD,
    OTHER;

    /** The live kinds (every kind but MOVIES and SERIES): Home's on-now row counts them (CategoryScorer). */
    public static final java.util.Set<CategoryKind> defaultKinds = java.util.EnumSet.complementOf(java.util.EnumSet.of(MOVIES, SERIES));
}
