/*
 * Stores sync marks through SyncMarkPort and uses them to decide whether work is due.
 * recordSyncMark stamps each mark with a fingerprint built from the account and versionCode.
 * findFreshMark drops any mark whose fingerprint no longer matches, so a version change voids
 * those marks. compactIfNeeded relies on both of these methods.
 */
package unnamed

import tv.solvirio.core.database.entity.SyncMarkEntity
import unnamed.ImportPhase as ContentSection

class SyncMarkChecker(
    val dataStore: SyncMarkPort,
    val fingerprint: FingerprintSource,
) {
    val version = LruCacheWrapper(VersionLoader(28, this))

    /**
     * The cached value is cast to Long on every read, and a non-Long value throws.
     */
    val versionCode: Long
        get() = this.version.value as Long

    /** [dataStore] under the name SectionSyncManager reads. */
    val dao: SyncMarkPort
        get() = this.dataStore

    /** [versionCode], which every mark's fingerprint includes, under the name SectionSyncManager calls. */
    fun fingerprintInput(): Long = this.versionCode

    /**
     * Returns true when the index:built mark is missing, when its fingerprint differs from the
     * plain versionCode string, or when it is over seven days old. Otherwise it returns true only
     * if an index:changed mark completed at or after the build mark.
     */
    suspend fun isIndexCurrent(): Boolean {
        val index = this.dataStore.findMark("index:built")
        return when {
            index == null -> true
            index.fingerprint != this.versionCode.toString() -> true
            // index older than seven days
            index.completedAt < CursorUtil.now() - 604800000L -> true
            else -> {
                val mark = this.dataStore.findMark("index:changed")
                when {
                    mark != null -> mark.completedAt >= index.completedAt
                    else -> false
                }
            }
        }
    }

    suspend fun findFreshMark(account: PlaylistConfig, key: String, maxAgeMillis: Long): SyncMarkEntity? {
        val mark = this.dataStore.findMark(key)
        return when {
            mark == null -> null
            mark.fingerprint != PagingHelper.buildFingerprint(account, this.versionCode) -> null
            // The age is checked against maxAgeMillis, and passing Long.MAX_VALUE effectively
            // turns the age check off.
            CursorUtil.now() - mark.completedAt > maxAgeMillis -> null
            else -> mark
        }
    }

    suspend fun compactIfNeeded(account: PlaylistConfig, section: ContentSection, keptCount: Int, totalCount: Int): Boolean {
        val key = "shrink:" + account.id + ":" + section.name
        return when {
            totalCount == 0 -> {
                this.dataStore.deleteMark(key)
                true
            }
            // For example, kept 30 of 40 passes because the total is under 50, while kept 10 of
            // 100 falls through.
            keptCount != 0 && (totalCount < 50 || (keptCount * 2) >= totalCount) -> {
                this.dataStore.deleteMark(key)
                true
            }
            else -> {
                val mark = this.findFreshMark(account, key, Long.MAX_VALUE)
                when {
                    // at least one day since the mark was recorded
                    mark != null -> CursorUtil.now() - mark.completedAt >= 86400000L
                    else -> {
                        // The first shortfall only records the kept/total ratio and returns false.
                        // Later calls return true once a day has passed, unless the account's
                        // fingerprint changes and the wait starts again.
                        this.recordSyncMark(account, key, null, null, "$keptCount/$totalCount")
                        false
                    }
                }
            }
        }
    }

    suspend fun recordSyncMark(
        account: PlaylistConfig,
        key: String,
        extraOne: String?,
        extraTwo: String?,
        extraThree: String?,
    ) {
        // The three extra strings are passed positionally after the current time, unchanged.
        val entity = SyncMarkEntity(
            key,
            account.id,
            PagingHelper.buildFingerprint(account, this.versionCode),
            CursorUtil.now(),
            extraOne,
            extraTwo,
            extraThree,
        )
        this.dataStore.upsert(entity)
    }

    companion object
}
