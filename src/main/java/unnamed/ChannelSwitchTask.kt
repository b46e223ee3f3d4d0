/*
 * Runs one of two delayed actions against the SearchViewModel's uiState as a resumable suspend
 * lambda, and kind picks the branch. create copies kind, text and viewModel into a fresh instance
 * bound to a completion. invoke runs that fresh instance from its start. In invokeSuspend, the
 * label field records whether the delay has already been started. Kind 0 waits 1400 ms, parses
 * text as a channel number and selects the matching channel. Kind 1 waits 2500 ms and clears the
 * message only if it still equals text.
 */
package unnamed

import unnamed.BinaryFunction as TwoArgFunction
import unnamed.Channel2 as ChannelItem
import unnamed.ContinuationRef as SuspendContinuation
import unnamed.Failures as Errors
import unnamed.PlayerWallState as PlayerUiState
import unnamed.SuspendLambdaBase as OnboardingState

/**
 * Kind 0 waits for typed channel digits to settle and then switches to that channel;
 * kind 1 clears a shown message after a delay if it is still the current one.
 */
class ChannelSwitchTask : OnboardingState, TwoArgFunction {
    /**
     * Resume point for invokeSuspend: 0 before the delay is started and 1 after it. Any other
     * value reaching invokeSuspend raises the illegal-state error and returns null.
     */
    var label: Int = 0
    val kind: Int
    val text: String
    val viewModel: SearchViewModel

    /**
     * Kind-1 constructor; only the parameter order (viewModel before text) tells it apart from the
     * kind-0 one.
     */
    constructor(viewModel: SearchViewModel, text: String, continuation: SuspendContinuation?) : super(2, continuation) {
        kind = 1
        this.viewModel = viewModel
        this.text = text
    }

    /**
     * Kind-0 constructor, taking text before viewModel.
     */
    constructor(text: String, viewModel: SearchViewModel, continuation: SuspendContinuation?) : super(2, continuation) {
        kind = 0
        this.text = text
        this.viewModel = viewModel
    }

    /**
     * Ignores value and rebuilds an instance of the same kind by calling the constructor with the
     * matching parameter order, so a kind-0 task always yields a kind-0 copy.
     */
    override fun create(value: Any?, completion: SuspendContinuation?): SuspendContinuation {
        val kind = this.kind
        val text = this.text
        val viewModel = this.viewModel
        return when (kind) {
            0 -> ChannelSwitchTask(text, viewModel, completion)
            else -> ChannelSwitchTask(viewModel, text, completion)
        }
    }

    /**
     * Each call runs a freshly created copy, so the label of this instance is never advanced by
     * invoke.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val cont = completion as SuspendContinuation
        return when (kind) {
            0 -> (create(scope, cont) as ChannelSwitchTask).invokeSuspend(unit)
            else -> (create(scope, cont) as ChannelSwitchTask).invokeSuspend(unit)
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED while the delay is pending, the unit value when finished, and
     * null after the illegal-state call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val text = this.text
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val viewModel = this.viewModel
        var found: Any? = null
        when (kind) {
            0 -> {
                val uiState = viewModel.uiState
                val label = this.label
                // Label 1 means execution is resuming after the delay; throwOnFailure rethrows a
                // failed or cancelled delay, so no channel is switched in that case.
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The label is set before delay is called, so when the continuation resumes it
                    // skips straight past the delay.
                    this.label = 1
                    if (Delays.delay(1400L, this) == suspended) {
                        return suspended
                    }
                }
                // Non-numeric text gives null; for example "12" gives 12 and "1a" gives null, and
                // then only the state update below happens.
                val channelNumber = TextParsing.toIntOrNull(text)
                // The state is replaced before the lookup whether or not the text parsed, and the
                // lookup below reads uiState.value afresh after this update.
                val cleared = PlayerUiState.copy(uiState.value as PlayerUiState, null, null, null, null, null, null, null, null, "", null, 0.0f,
                        null, null, 0, null, null, null, null, null, null, null, null, 16776959)
                uiState.updateState(null, cleared)
                if (channelNumber != null) {
                    // Takes the first channel whose number equals the parsed value and skips
                    // channels with a null number; with numbers 3, null, 7 and text "7", the third
                    // channel is chosen.
                    val iterator = (uiState.value as PlayerUiState).channels.iterator()
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        val number = (candidate as ChannelItem).number
                        val wanted: Int = channelNumber
                        if (number != null && number == wanted) {
                            found = candidate
                            break
                        }
                    }
                    val channel = found as ChannelItem?
                    if (channel == null) {
                        // When no channel matches, a message is shown instead, e.g. "No channel 7
                        // in this list", and nothing is selected.
                        viewModel.showMessage("No channel " + channelNumber + " in this list")
                        return unit
                    }
                    viewModel.selectChannel(channel)
                    return unit
                }
                return unit
            }
            else -> {
                val uiState = viewModel.uiState
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.label = 1
                    if (Delays.delay(2500L, this) == suspended) {
                        return suspended
                    }
                }
                // Clears only when the shown message still equals text, so a newer message set
                // during the 2500 ms wait is left in place; equalsNullable also accepts a null
                // message.
                if (UiHelpers.equalsNullable((uiState.value as PlayerUiState).message, text)) {
                    val cleared = PlayerUiState.copy(uiState.value as PlayerUiState, null, null, null, null, null, null, null, null, null, null,
                            0.0f, null, null, 0, null, null, null, null, null, null, null, null, 16776191)
                    uiState.updateState(null, cleared)
                }
                return unit
            }
        }
    }
}
