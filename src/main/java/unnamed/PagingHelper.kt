package unnamed

import java.security.MessageDigest

object PagingHelper {
    /**
     * The fingerprint a sync mark is stored under: the app's version code and a digest of what
     * identifies the source's content (its kind, address and login). Changing any of them, or
     * installing another build, makes the marks written before stale.
     */
    @JvmStatic
    fun buildFingerprint(account: PlaylistConfig, versionCode: Long): String {
        val identity = listOf(
            account.type.name,
            account.url,
            account.username.orEmpty(),
            account.password.orEmpty(),
            account.macAddress.orEmpty(),
            account.serialNumber.orEmpty(),
            account.deviceId.orEmpty(),
            account.userAgent,
        ).joinToString("\n")
        val digest = MessageDigest.getInstance("SHA-256").digest(identity.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(versionCode.toString()).append(':')
        for (index in 0 until 8) {
            hex.append(String.format("%02x", digest[index].toInt() and 0xff))
        }
        return hex.toString()
    }

    /** [buildFingerprint] under the name SectionSyncManager calls. */
    @JvmStatic
    fun of(account: PlaylistConfig, versionCode: Long): String = buildFingerprint(account, versionCode)
}
