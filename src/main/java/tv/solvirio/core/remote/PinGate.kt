package tv.solvirio.core.remote

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

/**
 * The pairing gate of the companion server. The PIN shown on the TV is traded for a token, and
 * every later request carries that token. A new PIN is drawn each time pairing starts, which also
 * forgets the tokens handed out before.
 */
class PinGate(private val random: SecureRandom = SecureRandom()) {

    @JvmField
    @Volatile
    var pin: String = newPin()

    /** Token to the name of the device it was given to. */
    private val devices = ConcurrentHashMap<String, String>()

    private var wrongAttempts = 0
    private var lockedUntil = 0L

    val pairedCount: Int get() = devices.size

    @Synchronized
    fun reset() {
        pin = newPin()
        devices.clear()
        wrongAttempts = 0
        lockedUntil = 0L
    }

    /** Milliseconds before another PIN may be tried after too many wrong ones; 0 when trying is allowed. */
    @Synchronized
    fun lockedForMs(now: Long = System.currentTimeMillis()): Long = (lockedUntil - now).coerceAtLeast(0L)

    /** Returns a new token when candidate is the current PIN, or null when it is not or while pairing is locked. */
    @Synchronized
    fun pair(candidate: String?, deviceName: String, now: Long = System.currentTimeMillis()): String? {
        if (now < lockedUntil) return null
        val given = (candidate ?: "").trim().toByteArray()
        if (!MessageDigest.isEqual(given, pin.toByteArray())) {
            if (++wrongAttempts >= MAX_WRONG_ATTEMPTS) {
                wrongAttempts = 0
                lockedUntil = now + LOCKOUT_MS
            }
            return null
        }
        wrongAttempts = 0
        val bytes = ByteArray(24)
        random.nextBytes(bytes)
        val token = bytes.joinToString("") { "%02x".format(it) }
        devices[token] = deviceName
        return token
    }

    fun isPaired(token: String?): Boolean = token != null && devices.containsKey(token)

    fun deviceName(token: String?): String? = token?.let { devices[it] }

    private fun newPin(): String = (random.nextInt(10000)).toString().padStart(PIN_LENGTH, '0')

    companion object {
        const val PIN_LENGTH = 4
        const val MAX_WRONG_ATTEMPTS = 5
        const val LOCKOUT_MS = 30_000L
    }
}
