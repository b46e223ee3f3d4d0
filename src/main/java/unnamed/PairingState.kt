package unnamed

/**
 * What the Companion settings screen shows about the console server. starting wins over running,
 * and message explains why the server is off (no network, no free port).
 */
data class PairingState(
    val running: Boolean = false,
    val starting: Boolean = false,
    val address: String? = null,
    val pin: String? = null,
    val connectedCount: Int = 0,
    val message: String? = null,
)
