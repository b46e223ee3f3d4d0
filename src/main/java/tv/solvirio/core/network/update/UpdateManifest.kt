package tv.solvirio.core.network.update

import kotlinx.serialization.Serializable

/**
 * Update descriptor served at the update URL. Fields after `apkUrl` are
 * optional and fall back to their defaults when absent.
 */
@Serializable
data class UpdateManifest(
    val versionCode: Int,
    val versionName: String,
    val apkUrl: String,
    val sizeBytes: Long = 0,
    val sha256: String? = null,
    val releaseNotes: String? = null,
    val mandatory: Boolean = false,
    val publishedAt: Long = 0,
    val minSdk: Int = 21,
)
