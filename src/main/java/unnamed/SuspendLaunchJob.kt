/*
 * Handles one pointer gesture in one of two modes chosen by the constructor. Kind 0 waits for a
 * press and passes it, with the stored state, config, callbacks and target, to trackGesture. Kind
 * 1 tracks a tap: it starts a reset job, consumes the press and release, launches start and end
 * actions through launchAfter with that job, and calls the tap callback at the release position.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class SuspendLaunchJob : suspend (PointerScope) -> Unit {
    private val kind: Int
    private val stateRef: Any?
    private val source: Any?
    private val handler: Any?
    private val callback: Any?
    private val payload: Any?

    constructor(
        state: GestureState,
        config: GestureConfig,
        onStart: StartCallback,
        onEnd: EndCallback,
        target: GestureTarget
    ) {
        kind = 0
        stateRef = state
        source = config
        handler = onStart
        callback = onEnd
        payload = target
    }

    constructor(
        scope: CoroutineScope,
        pressHandler: PressHandler,
        onTap: TapCallback,
        pressState: PressState
    ) {
        kind = 1
        stateRef = null
        source = scope
        handler = pressHandler
        callback = onTap
        payload = pressState
    }

    override suspend fun invoke(pointer: PointerScope) {
        when (kind) {
            0 -> {
                val down = awaitPress(pointer, false, PointerPass.Initial)
                trackGesture(
                    pointer,
                    down,
                    stateRef as GestureState,
                    source as GestureConfig,
                    handler as StartCallback,
                    callback as EndCallback,
                    payload as GestureTarget
                )
            }
            else -> {
                val launchScope = source as CoroutineScope
                val pressState = payload as PressState
                // UNDISPATCHED runs PressReset at once, up to its first suspension, before the
                // press is awaited; its Job is then passed to each launchAfter.
                val job = launchScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = PressReset(pressState, null, 0)
                )
                val down = awaitPress(pointer)
                down.consume()
                val pressHandler = handler as PressHandler
                // The start action is skipped only when the handler is the NoPressHandler instance
                // itself, by identity.
                if (pressHandler !== NoPressHandler) {
                    launchAfter(launchScope, job, PressStart(pressHandler, pressState, down, null, 0))
                }
                val up = awaitRelease(pointer, PointerPass.Main)
                // A null release ends the press with flag 0 and no tap; a real release is
                // consumed, ends with flag 1, and then triggers the tap callback.
                if (up == null) {
                    launchAfter(launchScope, job, PressEnd(pressState, null, 0))
                } else {
                    up.consume()
                    launchAfter(launchScope, job, PressEnd(pressState, null, 1))
                    (callback as TapCallback).invoke(Position(up.position))
                }
            }
        }
    }
}
