package unnamed

/**
 * What the banner's action button does (the update banners of UpdateStateBuilder, which writes it
 * as UpdateNotificationAction): download the update, install it, or open the "install unknown
 * apps" settings first.
 */
enum class BannerAction { DownloadUpdate, InstallUpdate, OpenSettings }
