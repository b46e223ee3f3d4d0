package tv.solvirio.core.network.stalker

/**
 * A connected portal: its token, and the profile and account info when the portal sent them.
 */
data class StalkerSession(
    val token: String,
    val profile: StalkerProfile?,
    val account: StalkerAccountInfo?,
)
