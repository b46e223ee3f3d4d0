package unnamed

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The installed build's version code, which every sync mark fingerprint includes (see
 * SyncMarkChecker): a new build makes earlier marks stale.
 */
class FingerprintSource(private val context: Context) {
    fun versionCode(): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return PackageInfoCompat.getLongVersionCode(info)
    }
}
