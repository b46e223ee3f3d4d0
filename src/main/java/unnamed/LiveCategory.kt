package unnamed

/**
 * A live section that shows only the categories of one [CategoryKind] (the Events route opens the
 * live list with [PPV]: the pay-per-view and live-event categories, which the Channels index leaves
 * out because they have their own section).
 */
enum class LiveCategory(@JvmField val kind: CategoryKind) {
    PPV(CategoryKind.PPV),
}
