package unnamed

/**
 * The colour of the banner (SolviRioApp picks accent, attention and danger by ordinal, so the
 * order matters). Info is the default.
 */
enum class BannerTone { Info, Warning, Error }
