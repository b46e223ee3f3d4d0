/*
 * Records and checks per-section sync marks for one account, and also serves as a holder whose
 * slots mean different things per kind. The account-and-repository constructor fills the slots
 * that markSectionSynced and isSectionSynced cast back: state is the account, store the
 * repository, target the cutoff time, source the fingerprint. A section counts as synced only when
 * its stored mark has the same fingerprint and finished at or after the cutoff.
 */
package unnamed

import java.net.Socket
import tv.solvirio.core.database.entity.SyncMarkEntity
import unnamed.CursorUtil as Clocks
import unnamed.ImportPhase as SyncSection
import unnamed.PagingHelper as Fingerprints
import unnamed.PlaylistConfig as XtreamAccount
import unnamed.SyncMarkChecker as SyncMarkRepository

/**
 * Shared holder whose behavior and the meaning of its slots depend on [kind].
 */
class SectionSyncManager : SectionSyncStore {

    var kind: Int = 0
    var source: Any? = null
    var target: Any? = null
    var store: Any? = null
    var state: Any? = null

    override suspend fun markSectionSynced(section: SyncSection) {
        val dao = (this.store as SyncMarkRepository).dao
        val account = this.state as XtreamAccount
        // For example, account id 5 and section LIVE give section:5:LIVE, so each account and
        // section pair writes to a single key.
        val key = "section:" + account.id + ":" + section.name
        val mark = SyncMarkEntity(key, account.id, this.source as String, Clocks.currentTimeMillis())
        dao.upsert(mark)
    }

    override suspend fun isSectionSynced(section: SyncSection): Boolean {
        // A null cutoff means no stored mark is accepted, so the section is always reported as
        // unsynced.
        val since = (this.target as Long?) ?: return false
        val dao = (this.store as SyncMarkRepository).dao
        val key = "section:" + (this.state as XtreamAccount).id + ":" + section.name
        val mark = dao.find(key) as SyncMarkEntity? ?: return false
        return mark.fingerprint == this.source as String && mark.completedAt >= since
    }

    /** Appends `name=value`, starting with '?' while the query is still empty. */
    fun appendQueryParameter(name: String, value: String) {
        // This only works while target holds a String. For example, an empty target with a=1 gives
        // ?a=1, and then b=2 gives ?a=1&b=2.
        val separator = if ((this.target as String).length == 0) "?" else "&"
        this.target = StringBuilder(this.target as String).append(separator).append(name).append('=').append(value).toString()
    }

    override fun toString(): String {
        return when (kind) {
            1 -> (this.source as Socket).toString()
            else -> super.toString()
        }
    }

    constructor(account: XtreamAccount, repository: SyncMarkRepository, since: Long?) {
        this.kind = 7
        this.state = account
        this.store = repository
        this.target = since
        this.source = Fingerprints.of(account, repository.fingerprintInput())
    }

    constructor(kind: Int, source: Any?) {
        this.kind = kind
        this.source = source
    }
}
