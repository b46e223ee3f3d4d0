package unnamed

/**
 * What the Companion settings screen shows about the console server. starting wins over running,
 * and message explains why the server is off (no network, no free port).
 */
data class PairingState(
    @JvmField val running: Boolean = false,
    @JvmField val starting: Boolean = false,
    @JvmField val address: String? = null,
    @JvmField val pin: String? = null,
    @JvmField val connectedCount: Int = 0,
    @JvmField val message: String? = null,
) {
    // PairingContent reads the fields; PlaylistSettingsContent's hub summary calls the getters.
    fun getRunning(): Boolean = running

    fun getStarting(): Boolean = starting

    fun getAddress(): String? = address

    fun getMessage(): String? = message
}
