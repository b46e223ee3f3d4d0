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

    val pairedCount: Int get() = devices.size

    @Synchronized
    fun reset() {
        pin = newPin()
        devices.clear()
    }

    /** Returns a new token when candidate is the current PIN, or null when it is not. */
    @Synchronized
    fun pair(candidate: String?, deviceName: String): String? {
        val given = (candidate ?: "").trim().toByteArray()
        if (!MessageDigest.isEqual(given, pin.toByteArray())) return null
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
    }
}
