package unnamed

import java.io.File

/** What the app knows about the update served by the manifest. */
class UpdateInfo(
    @JvmField val versionCode: Int,
    @JvmField val versionName: String,
    @JvmField val apkUrl: String,
    @JvmField val sizeBytes: Long,
    @JvmField val sha256: String?,
    @JvmField val releaseNotes: String?,
    @JvmField val mandatory: Boolean,
)

/** The update check, download and install, as the banner, the card and the companion show it. */
sealed class UpdateStatusValue

object UpdateIdleState : UpdateStatusValue()

object UpdateCheckingState : UpdateStatusValue()

object UpdateUpToDateState : UpdateStatusValue()

class UpdateAvailableState(@JvmField val info: UpdateInfo) : UpdateStatusValue()

/** [progress] runs from 0 to 1; [downloadedBytes] have arrived so far. */
class UpdateDownloadingState @JvmOverloads constructor(
    @JvmField val info: UpdateInfo,
    @JvmField val progress: Float,
    @JvmField val downloadedBytes: Long = 0L,
) : UpdateStatusValue()

/** The package is downloaded to [file] and its sha256 matched the manifest. */
class UpdateReadyState(@JvmField val info: UpdateInfo, @JvmField val file: File) : UpdateStatusValue()

class UpdateFailedState(@JvmField val message: String) : UpdateStatusValue()
