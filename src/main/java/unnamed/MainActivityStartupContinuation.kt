package unnamed

import tv.solvirio.player.MainActivity

/**
 * Suspends for as long as the combined volume and layout flow keeps emitting.
 */
suspend fun MainActivity.startPlayerFlows() {
    val l = (playerEngine as PlayerPaneController).volumeStateFlow
    val h1 = (playerEngine as PlayerPaneController).layoutStateFlow
    val combined = FlowHelpers.distinct(CombinedFlow(l, h1, CombineTransform(3, null, 8), 0))
    combined.collect(PlayerStateCollector(0, this))
}

suspend fun MainActivity.collectRemoteEvents() {
    themeHolder.eventFlow.collect(ScopedEventEmitter(8, this))
}

suspend fun MainActivity.startWhenStarted() {
    // Remote events are only collected while the activity is started
    AppExtensions.repeatOnLifecycle(lifecycle, LifecycleState.STARTED) { collectRemoteEvents() }
}
