package unnamed

import android.content.Intent
import android.net.Uri
import tv.solvirio.player.MainActivity

/**
 * What the update banner's button does (kind 28, the one the app shell's content, ComposeContentLambda
 * case 10, builds): download the offered update, install the downloaded one, or, while Android
 * has not yet allowed this app to install packages, open that permission's settings page.
 */
class ActivityCallbackLambda(
    private val viewModel: VersionCheckViewModel,
    private val activity: MainActivity,
    @JvmField val kind: Int,
) : (BannerAction) -> Unit {
    override fun invoke(action: BannerAction) {
        when (action) {
            BannerAction.DownloadUpdate -> viewModel.downloadUpdate()
            BannerAction.InstallUpdate -> viewModel.installUpdate()
            BannerAction.OpenSettings -> activity.startActivity(
                Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES")
                    .setData(Uri.parse("package:" + activity.packageName)),
            )
        }
    }
}
