package unnamed

/**
 * A genre that GenreClassifier can recognise in a provider's free-text genre string. Declared in
 * the order of its keyword table, so sorting by ordinal gives that order; label is the name shown
 * and the key of GenreClassifier.categoriesByName.
 */
enum class GenreSelector(@JvmField val label: String) {
    ADULT("Adult"),
    KIDS("Kids"),
    FAMILY("Family"),
    ANIMATION("Animation"),
    DOCUMENTARY("Documentary"),
    REALITY("Reality"),
    TALK("Talk"),
    SOAP("Soap"),
    NEWS("News"),
    HORROR("Horror"),
    THRILLER("Thriller"),
    MYSTERY("Mystery"),
    CRIME("Crime"),
    SCI_FI("Sci-Fi"),
    WESTERN("Western"),
    WAR("War"),
    HISTORY("History"),
    ROMANCE("Romance"),
    MUSIC("Music"),
    COMEDY("Comedy"),
    ACTION("Action"),
    DRAMA("Drama"),
    ;

    /** [label] under the name the genre chips' order (ChannelComparator mode 0) reads. */
    @JvmField
    val title: String = label
}
