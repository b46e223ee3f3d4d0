package unnamed

/**
 * One home row (ChannelRowLambda cases 0 and 1, BatchInsertAction opcode 0): its [id] ("continue", "new-movies",
 * "new-series", "top-movies", "top-series"), the heading, the [label] beside it (the genre of "Top movies", when the
 * profile watches one most), how its tiles are drawn and the tiles ([channels], the name the row builder reads).
 * HomeRowsStep builds them.
 */
data class ContentSection(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val label: String?,
    @JvmField val ui: SectionUi,
    @JvmField val channels: ArrayList<ContentItem>,
) {
    // HomeContentRepository's names for the same row (ContentGroup there).
    val key: String get() = id
    val items: List<ContentItem> get() = channels
}

/** How a home row draws its tiles (ComposeUtilsKt.renderItemByKind): wide stills with the progress, or posters. */
enum class SectionUi { WIDE, POSTER }
