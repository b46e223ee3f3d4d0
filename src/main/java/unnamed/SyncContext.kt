package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import tv.solvirio.core.database.entity.ProfileEntity

/**
 * The parental PIN gate: the PIN hash lives on the active profile (profiles.pinHash), the
 * failure count and lockout in the settings store (parentalFailures, parentalLockedUntil).
 */
class SyncContext(
    val store: PreferenceStore2,
    val profiles: ProfileRequest,
    val ioDispatcher: CoroutineContext = Dispatchers.IO,
    val clock: () -> Long = System::currentTimeMillis,
) {
    /** The profile store SaveProfileContinuation reads ([getProfile]) and writes ([dao]) the active profile through. */
    val profileStore: SyncContext get() = this

    val dao: ProfileDatabaseSource get() = profiles.dao

    /** The active profile as the app models it ([fetchProfile]). */
    suspend fun getProfile(): Profile = fetchProfile().toModel()

    /** The active profile; without one, an empty profile that has no PIN. */
    suspend fun fetchProfile(): ProfileEntity {
        val id = store.settingsFlow.first().activeProfileId
        return profiles.dao.findById(id) ?: ProfileEntity(id = id, name = "")
    }

    /**
     * The adult toggle's write (BooleanEffectTask kind 4): false, nothing written, when showing adult
     * content while it is hidden and the profile has a PIN (the PIN is asked first).
     */
    suspend fun setAdultContentShown(shown: Boolean, currentlyShown: Boolean): Boolean =
        setShowAdult(shown, verified = currentlyShown)

    suspend fun verifyPin(pin: String?): PinResult =
        SyncBackoffCoroutine(this, clock(), pin ?: "") as PinResult

    /** Stores the failure count and the locked-until time in one edit. */
    suspend fun reset(failures: Int, lockedUntil: Long) = store.saveTimedEntry(failures, lockedUntil)
}
