package unnamed

import unnamed.ProfileDatabaseSource as DataSource

internal class SuspendQueryLambda(
    private val variant: Int,
    private val dataSource: DataSource,
    private val timeMillis: Long,
    private val items: List<String>,
) {
    /** EntryRemovalLambda's order: the profile store, the profile id, the codes and the variant. */
    constructor(dataSource: ProfileDatabaseImpl, profileId: Long, items: List<String>, variant: Int) : this(variant, dataSource, profileId, items)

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
