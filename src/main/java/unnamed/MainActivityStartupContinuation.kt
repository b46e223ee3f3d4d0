package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import tv.solvirio.player.MainActivity

/**
 * Suspends for as long as the combined volume and layout flow keeps emitting.
 */
suspend fun MainActivity.startPlayerFlows() {
    val l = (playerEngine as PlayerPaneController).volumeStateFlow
    val h1 = (playerEngine as PlayerPaneController).layoutStateFlow
    // Auto-enter picture-in-picture is allowed under the same rule as the manual entry in
    // onUserLeaveHint: an active pane and a layout that is not split.
    val combined = combine(l, h1) { _, layout ->
        (playerEngine as PlayerPaneController).hasActivePane() && !(layout as PaneLayout).isSplit()
    }.distinctUntilChanged()
    combined.collect { updatePictureInPictureParams(it) }
}

suspend fun MainActivity.collectRemoteEvents() {
    // The companion's player commands are collected beside the remote events, as a child of the
    // same job, so they stop with them.
    CoroutineScope(currentCoroutineContext()).launch { remoteBridge.commands.collect(RemoteCommandCollector(this@collectRemoteEvents)) }
    remoteBus.events.flow.collect(RemoteEventCollector(8, this))
}

suspend fun MainActivity.startWhenStarted() {
    // Remote events are only collected while the activity is started
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { collectRemoteEvents() }
}

/**
 * MainActivity's startup jobs as launch blocks: kind 0 keeps the picture-in-picture params in step
 * with the player (launched only where picture-in-picture is supported), any other kind collects
 * remote events while the activity is started. [completion] is always null: the block gets its
 * continuation from launch.
 */
/** The remote events' bus (RemoteFormHolder) and its collector (ScopedEventEmitter) under the names this file reads. */
val MainActivity.remoteBus: RemoteFormHolder get() = themeHolder
val <T> kotlinx.coroutines.flow.SharedFlow<T>.flow: kotlinx.coroutines.flow.SharedFlow<T> get() = this
typealias RemoteEventCollector = ScopedEventEmitter

class MainActivityStartupContinuation(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) activity.startPlayerFlows() else activity.startWhenStarted()
    }
}
