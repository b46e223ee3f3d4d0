/*
 * Holds two playback steps on a controller and sink. The first runs an index rebuild job and then
 * finishes the sink. The second resets the controller, seeks the sink to the start with the new
 * value, and sets an offset chosen by which state already held that value.
 */
package unnamed

private suspend fun seekLambdaFirst(controller: ResumeHost, value: Any?, sink: PlaybackSink) {
    CoroutineUtils.runJob(IndexRebuildJob(controller, value, sink, null))
    sink.finish()
}

private suspend fun seekLambdaSecond(controller: ResumeHost, value: Any, sink: PlaybackSink) {
    controller.prepare()
    val state: MutableStateHolder = controller.state
    controller.lastTimestamp = Long.MIN_VALUE
    controller.setFraction(0.0f)
    // The offset depends on which of the controller's states already holds the value
    val offset: Float = when (value) {
        controller.currentState.value -> {
            -4.0f
        }
        state.value -> {
            -5.0f
        }
        else -> {
            -3.0f
        }
    }
    sink.pause(value)
    sink.seekTo(0L)
    // The offset was picked before this write, so the comparison above saw the old state value.
    state.value = value
    controller.setFraction(0.0f)
    controller.resume(value)
    sink.setOffset(offset)
    // Only a value that matched neither state, giving offset -3, waits for the controller to be
    // ready.
    if (offset == -3.0f) {
        controller.awaitReady()
    }
    sink.finish()
}
