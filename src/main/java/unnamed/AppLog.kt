package unnamed

/** AppLogger with a [tag] put before the message, as the importers write it. */
object AppLog {
    fun log(tag: String, message: String, level: LogLevel, error: Throwable?) = AppLogger.log(level, tag + message, error)
}
