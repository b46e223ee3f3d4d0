package unnamed

/**
 * What "Test connection" in Setup found: whether the source answered as expected, the message to
 * show, and, where the source reports them, the account and the live, film and series counts, and
 * the server address or tariff plan.
 */
data class ConnectionTestResult(
    @JvmField val success: Boolean,
    @JvmField val message: String,
    @JvmField val account: AccountDetails? = null,
    @JvmField val liveCount: Int? = null,
    @JvmField val vodCount: Int? = null,
    @JvmField val seriesCount: Int? = null,
    @JvmField val serverUrl: String? = null,
)
