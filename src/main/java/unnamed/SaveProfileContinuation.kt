/*
 * Writes the stored profile back through the DAO's upsert with preferencesStub set to the opposite
 * of checkExisting, and returns whether a write happened.
 */
package unnamed

import tv.solvirio.core.database.entity.ProfileEntity

class SaveProfileContinuation(
    val syncContext: SyncContext,
    val checkExisting: Boolean,
    val force: Boolean,
) {
    suspend fun run(): Boolean {
        val store = this.syncContext.profileStore
        val current = store.getProfile()
        // Skips only when checkExisting is set, the profile is initialized and force is off.
        if (checkExisting && current.isInitialized() && !this.force) return false
        val updated = current.copy(preferencesStub = !checkExisting)
        val entity = ProfileEntity(
            updated.component1(),
            updated.component2(),
            updated.component3(),
            updated.component4(),
            updated.component5(),
            updated.component6(),
            updated.component7(),
            updated.component8(),
        )
        store.dao.upsert(entity)
        return true
    }
}
