package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import tv.solvirio.core.database.entity.ProfileEntity

// A PIN is stored hashed on the profile; three wrong PINs lock for 30 s, the next for 60 s.
class ParentalPinTest : ViewModelFixture() {
    @Test
    fun pinIsVerifiedAndWrongPinsLockOut() = runBlocking {
        val profiles = ProfileRequest(db.profileDao())
        val id = db.profileDao().insert(ProfileEntity(name = "Living room"))
        store.setActiveProfile(id)
        var now = 1_000_000L
        val gate = SyncContext(store, profiles, io) { now }

        assertEquals(PinResult.NoPinSet, gate.verifyPin("1234"))
        ProfileUpdateCoroutine(profiles, id, "1234", 0)
        assertNotEquals("1234", db.profileDao().findById(id)?.pinHash)
        assertEquals(PinResult.Accepted, gate.verifyPin("1234"))

        assertEquals(PinResult.Wrong(2, 0L), gate.verifyPin("0000"))
        assertEquals(PinResult.Wrong(1, 0L), gate.verifyPin("0000"))
        assertEquals(PinResult.Wrong(0, 30_000L), gate.verifyPin("0000"))
        // Locked: even the right PIN waits, and the lockout is stored in the settings.
        assertEquals(PinResult.LockedOut(30_000L), gate.verifyPin("1234"))
        assertEquals(3, store.settingsFlow.first().parentalFailures)

        now += 30_000L
        assertEquals(PinResult.Wrong(0, 60_000L), gate.verifyPin("9999"))
        now += 60_000L
        assertEquals(PinResult.Accepted, gate.verifyPin("1234"))
        assertEquals(0, store.settingsFlow.first().parentalFailures)

        // Showing adult content on a hiding profile with a PIN, unverified: refused, nothing written.
        db.profileDao().update(db.profileDao().findById(id)!!.copy(hideAdultContent = true))
        assertEquals(false, gate.setAdultContentShown(true, false))
        assertEquals(true, db.profileDao().findById(id)?.hideAdultContent)
    }
}
