package unnamed

/** How the Xtream import reports its stage into the run's [ImportProgress], and logs. */
object ImportProgressUtils {
    /**
     * Reports [stage]; the share done is [fraction] when given, else [itemsFetched] of
     * [itemsTotal] when the total is known.
     */
    fun setStage(
        progress: ImportProgress,
        stage: ImportStage,
        fraction: Float? = null,
        itemsFetched: Int = 0,
        itemsTotal: Int? = null,
    ) {
        val share = fraction ?: itemsTotal?.takeIf { it > 0 }?.let { (itemsFetched.toFloat() / it).coerceAtMost(1f) }
        progress.reportAllStages(stage, share, itemsFetched)
    }

    fun log(level: LogLevel, message: String, error: Throwable?) = AppLogger.log(level, message, error)
}
