package unnamed

/**
 * A viewer profile as the app uses it (ProfileEntity.toModel). FlowMapper and MainState call it
 * DownloadProgress.
 */
data class Profile(
    val id: Long,
    val name: String,
    val accentColor: Int = 0,
    val isKids: Boolean = false,
    val pinHash: String? = null,
    val hideAdultContent: Boolean = false,
    val createdAt: Long = 0,
    val lastUsedAt: Long = 0,
)

/** SaveProfileContinuation's names: the adult-content flag it writes is [Profile.hideAdultContent]. */
fun Profile.copy(preferencesStub: Boolean): Profile = copy(hideAdultContent = preferencesStub)

/** Whether the profile has a PIN (SaveProfileContinuation's name): showing adult content then needs it. */
fun Profile.isInitialized(): Boolean = pinHash != null
