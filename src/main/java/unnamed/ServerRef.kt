package unnamed

/**
 * The companion server (a PairingServer) with the companionEnabled setting as last seen. The
 * setting's collector (ScopedEventEmitter mode 12) stores it and starts or stops the server; the
 * Companion screen stops the server on leaving only while the setting is off.
 */
class ServerRef(@JvmField val server: Any) {
    @JvmField
    @Volatile
    var active: Boolean = false

    /** Stores the companionEnabled setting (the Companion screen's Turn on and Turn off); set by the setting's follower. */
    @JvmField
    var store: (Boolean) -> Unit = {}
}
