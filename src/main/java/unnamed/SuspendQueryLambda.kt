package unnamed

private class SuspendQueryLambda(
    private val variant: Int,
    private val dataSource: DataSource,
    private val timeMillis: Long,
    private val items: List<Any?>,
) {
    /**
     * Variant 0 replaces countries and any other value replaces languages. Both use timeMillis.
     */
    suspend fun invoke() {
        when (variant) {
            0 -> replaceProfileCountries(dataSource, timeMillis, items)
            else -> replaceProfileLanguages(dataSource, timeMillis, items)
        }
    }
}
