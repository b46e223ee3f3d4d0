/*
 * Recognises a tap, double tap or long press from a stream of pointer frames. In manageDrag,
 * awaitTargetResult waits for the first press, then awaitHoldResult or awaitReleaseOrNull decide
 * whether it was held past the hold timeout, released or cancelled. A second press within the
 * second-press timeout that is also released makes a double tap. Around each stage, manageDrag
 * starts a reset task and press-end tasks through checkOne, each given the job started before it.
 */
package unnamed

// The members of CoroutineHelpersKt.kt (the tap and drag gesture internals) whose types exist nowhere; out of the build (README). CoroutineHelpersKt.kt holds what compiles.

// Default press handler; manageDrag skips onPress when it is this instance.
@JvmField
val Datapoint: suspend PressScope.(TouchOffset) -> Unit = PressBlock(3, null, 3)

suspend fun NodeDensityScope.awaitTargetResult(
    onlyAll: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main
): PointerRecord {
    var event: PointerFrame
    do {
        event = this.awaitEvent(pass)
    } while (!event.allSatisfied(onlyAll))
    return event.pointers[0]
}

/**
 * Each frame's pointers are all released. The loop stops after the first frame in which no pointer
 * is still pressed, so at least one frame is always read.
 */
suspend fun NodeDensityScope.consumeUntilAllReleased() {
    do {
        val currentEvent = FlowHelper.runOnMain(this)
        currentEvent.pointers.forEach {
            it.release()
        }
        // repeat while any pointer is still pressed
    } while (currentEvent.pointers.any { it.pressed })
}

/**
 * Runs an [ExecutionBlock] for this receiver through [store], with [deferredBlock] and the default [Datapoint] handler.
 */
suspend fun SeriesRepository.doLoop(
    deferredBlock: ((TouchOffset) -> Unit)?
) {
    store(
        ExecutionBlock(this, null, null, Datapoint, deferredBlock, null, 7)
    )
}

/**
 * With onlyAll true, every pointer must report isReleasePending; otherwise every pointer must
 * report isRecentlyDown.
 */
fun PointerFrame.allSatisfied(onlyAll: Boolean) = pointers.all {
    if (onlyAll) it.isReleasePending() else it.isRecentlyDown()
}

fun CoroutineScope.checkOne(
    initalJob: Job,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val newTask = StateMachineBlock(
        initalJob,
        block,
        null,
        1
    )
    return instance(start = CoroutineStart.UNDISPATCHED, block = newTask)
}

suspend fun NodeDensityScope.manageDrag(
    scope: CoroutineScope,
    pressScope: PressScope,
    onDoubleTap: ((TouchOffset) -> Unit)?,
    onLongPress: ((TouchOffset) -> Unit)?,
    onPress: suspend PressScope.(TouchOffset) -> Unit,
    onTap: ((TouchOffset) -> Unit)?
) {
    val down = awaitTargetResult()
    down.release()

    val resetJob = scope.instance(start = CoroutineStart.UNDISPATCHED, block = ScopeResetTask(pressScope, null, 1))
    // This is an identity check against the Datapoint default, so the press callback task starts
    // only when the caller passed its own onPress.
    if (onPress !== Datapoint) {
        scope.checkOne(resetJob, PressCallbackTask(onPress, pressScope, down, null, 0))
    }

    val up: PointerRecord?
    if (onLongPress != null) {
        // When the hold timeout is reached, onLongPress fires at the down position and the gesture
        // ends. A release yields the up pointer, and a cancel yields null.
        up = when (val result = awaitHoldResult(PointerEventPass.Main)) {
            HoldReached -> {
                onLongPress.invoke(down.position)
                consumeUntilAllReleased()
                scope.checkOne(resetJob, PressEndTask(pressScope, null, 2))
                return
            }
            is HoldReleased -> result.change
            is HoldCanceled -> null
        }
    } else {
        up = awaitReleaseOrNull(PointerEventPass.Main)
    }

    // A cancelled press starts its press-end task with code 3, a release with code 4. The returned
    // job becomes the one the second press follows.
    val cancelJob = if (up == null) {
        scope.checkOne(resetJob, PressEndTask(pressScope, null, 3))
    } else {
        up.release()
        scope.checkOne(resetJob, PressEndTask(pressScope, null, 4))
    }
    if (up == null) {
        return
    }

    // With no double-tap handler there is nothing to wait for, so the tap fires right away at the
    // release position.
    if (onDoubleTap == null) {
        onTap?.invoke(up.position)
        return
    }

    // If no second down arrives within secondPressTimeout, the first release counts as a single
    // tap.
    val secondDown = withTimeLimitOrNull(timeouts().secondPressTimeout(), SecondDownTask(up, null))
    if (secondDown == null) {
        onTap?.invoke(up.position)
        return
    }

    val secondJob = scope.instance(start = CoroutineStart.UNDISPATCHED, block = JobFollowTask(cancelJob, pressScope, null, 18))
    if (onPress !== Datapoint) {
        scope.checkOne(secondJob, PressCallbackTask(onPress, pressScope, secondDown, null, 1))
    }

    val secondUp: PointerRecord?
    if (onLongPress != null) {
        secondUp = when (val result = awaitHoldResult(PointerEventPass.Main)) {
            HoldReached -> {
                onLongPress.invoke(secondDown.position)
                consumeUntilAllReleased()
                scope.checkOne(secondJob, PressEndTask(pressScope, null, 7))
                return
            }
            is HoldReleased -> result.change
            is HoldCanceled -> null
        }
    } else {
        secondUp = awaitReleaseOrNull(PointerEventPass.Main)
    }

    // The second press is a double tap only if it is released. If it is cancelled or runs into a
    // long press, no double tap fires.
    if (secondUp != null) {
        secondUp.release()
        scope.checkOne(secondJob, PressEndTask(pressScope, null, 5))
        onDoubleTap.invoke(secondUp.position)
        return
    }

    scope.checkOne(secondJob, PressEndTask(pressScope, null, 6))
    onTap?.invoke(up.position)
}

suspend fun NodeDensityScope.awaitHoldResult(pass: PointerEventPass): HoldResult {
    val result = ChunkInfo<HoldResult>()
    // HoldCanceled is the result unless HoldWatchTask stores another one. A TimeLimitException
    // means the press outlasted holdTimeout, which counts as a long press.
    result.value = HoldCanceled
    try {
        withTimeLimit(timeouts().holdTimeout(), HoldWatchTask(pass, result, null, 3))
    } catch (e: TimeLimitException) {
        return HoldReached
    }
    return result.value
}

suspend fun NodeDensityScope.awaitReleaseOrNull(pass: PointerEventPass): PointerRecord? {
    while (true) {
        val event = awaitEvent(pass)
        if (event.pointers.all { it.isReleased() }) {
            return event.pointers[0]
        }

        // The result is null when any pointer is consumed or lies outside the node's bounds
        // widened by touchPadding. It is also null when a pointer gets consumed in the later Final
        // pass.
        if (event.pointers.any { it.isConsumed() || it.isOutsideBounds(node.boundsSize, touchPadding()) }) {
            return null
        }

        val finalEvent = awaitEvent(PointerEventPass.Final)
        if (finalEvent.pointers.any { it.isConsumed() }) {
            return null
        }
    }
}
