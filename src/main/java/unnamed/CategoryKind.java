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
    OTHER
}
