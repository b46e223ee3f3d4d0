/*
 * Creates and steps a multi-case suspend state machine kept on DispatchingSuspendLambda2.
 * caseIndex picks the body, payload is its input cast to that case's type, and label is the resume
 * point. parkedCreate makes a new instance for the same case and payload bound to a given
 * completion. parkedCases runs the body from the current label until it ends or a call suspends.
 * Label is set before each suspending call, so the resume feeds that call's outcome back through
 * result into the matching branch.
 */
package unnamed

// DispatchingSuspendLambda2's cases whose types exist nowhere in the tree (R8 names such as ph2, xw0,
// pk1, sn1, a72, ft2, kv2, ty2, fj3, ym1, xe0, dk4, t45, mq0, ah5 and their members; ChannelStartupModel,
// TvGuideModel, ChannelNumberInput, GuideDatabase), moved here as they stood; this file stays out of the
// build (README). In the build: case 20 (the Updates card's check, FlowStateViewModel).
// Case 13 (the player's progress loop) runs as PanePositionTask; cases 7, 14 and 15 are started only by
// first-commit code that is out (DatabaseWrapperParked, KeyEventHandler, PairingCoroutine).

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.media3.common.Player
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class DispatchingSuspendLambda2ParkedConstructors(val caseIndex: Int, completion: Continuation<Any?>?, val payload: Any?) {
    var label: Int = 0

    /**
     * Case 6's form fixes caseIndex at 6 and stores the requested index in label, so for this case
     * label starts as a target index rather than a step; parkedCases case 6 reads it back as that
     * index.
     */
    constructor(state: ph2, index: Int, completion: Continuation<Any?>?) : this(6, completion, state) {
        label = index
    }
}

/**
 * Builds a separate instance for the same case and payload, bound to the given completion, instead
 * of reusing this one. Case 6 passes the current label along because it carries the target index.
 * The completion is cast unchecked, and a payload of the wrong type fails its cast with
 * ClassCastException.
 */
internal fun DispatchingSuspendLambda2.parkedCreate(completion: Continuation<*>): Continuation<Unit> =
        when (caseIndex) {
            0 -> DispatchingSuspendLambda2(0, completion as Continuation<Any?>, payload as ChannelStartupModel)
            1 -> DispatchingSuspendLambda2(1, completion as Continuation<Any?>, payload as ConstraintTrackingWorker)
            2 -> DispatchingSuspendLambda2(2, completion as Continuation<Any?>, payload as xw0)
            3 -> DispatchingSuspendLambda2(3, completion as Continuation<Any?>, payload as pk1)
            4 -> DispatchingSuspendLambda2(4, completion as Continuation<Any?>, payload as sn1)
            5 -> DispatchingSuspendLambda2(5, completion as Continuation<Any?>, payload as TvGuideModel)
            6 -> DispatchingSuspendLambda2(payload as ph2, label, completion as Continuation<Any?>)
            7 -> DispatchingSuspendLambda2(7, completion as Continuation<Any?>, payload as a72)
            8 -> DispatchingSuspendLambda2(8, completion as Continuation<Any?>, payload as ft2)
            9 -> DispatchingSuspendLambda2(9, completion as Continuation<Any?>, payload as kv2)
            10 -> DispatchingSuspendLambda2(10, completion as Continuation<Any?>, payload as ty2)
            11 -> DispatchingSuspendLambda2(11, completion as Continuation<Any?>, payload as ChannelNumberInput)
            12 -> DispatchingSuspendLambda2(12, completion as Continuation<Any?>, payload as fj3)
            13 -> DispatchingSuspendLambda2(13, completion as Continuation<Any?>, payload as PlayerController)
            14 -> DispatchingSuspendLambda2(14, completion as Continuation<Any?>, payload as ym1)
            15 -> DispatchingSuspendLambda2(15, completion as Continuation<Any?>, payload as xe0)
            16 -> DispatchingSuspendLambda2(16, completion as Continuation<Any?>, payload as dk4)
            17 -> DispatchingSuspendLambda2(17, completion as Continuation<Any?>, payload as t45)
            18 -> DispatchingSuspendLambda2(18, completion as Continuation<Any?>, payload as mq0)
            19 -> DispatchingSuspendLambda2(19, completion as Continuation<Any?>, payload as ah5)
            else -> throw IllegalStateException("unknown case $caseIndex")
        }

/**
 * Runs one step of the selected case. Each case reads label, rethrows a failed result through
 * getOrThrow, sets label before a call that may suspend, and returns COROUTINE_SUSPENDED when that
 * call suspends. A label the case does not expect goes to qm.m with the resume-before-invoke
 * message and then yields null.
 */
internal fun DispatchingSuspendLambda2.parkedCases(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (caseIndex) {
            // Two suspension points: label 1 waits on kh5.x for lastChannelId and label 2 on
            // channels.findById. If both calls suspend, the first run returns the marker, the
            // resume at 1 brings the id and returns the marker again, and the resume at 2 brings
            // the channel that updates state.
            0 -> {
                val model = payload as ChannelStartupModel
                val step = label
                val response: Any?
                if (step == 2) {
                    response = result.getOrThrow()
                } else {
                    val savedId: Any?
                    if (step == 1) {
                        savedId = result.getOrThrow()
                    } else if (step == 0) {
                        result.getOrThrow()
                        val idFlow = model.preferences.lastChannelId
                        label = 1
                        savedId = kh5.x(idFlow, this)
                        if (savedId === suspended) return suspended
                    } else {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A null saved id ends the case with Unit and nothing restored.
                    val channelId = savedId as String? ?: return Unit
                    val channels = model.channels
                    label = 2
                    response = channels.findById(channelId, this)
                    if (response === suspended) return suspended
                }
                val channel = response as Channel2?
                if (channel != null) {
                    val status = ChannelStatus(ChannelSelection(channel, null, null), null, 0, 14)
                    model.pending.l(null)
                    model.status.value = status
                }
                Unit
            }
            1 -> {
                val step = label
                val response: Any?
                if (step != 0) {
                    if (step == 1) {
                        response = result.getOrThrow()
                    } else {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        response = null
                    }
                } else {
                    result.getOrThrow()
                    val worker = payload as ConstraintTrackingWorker
                    label = 1
                    // The worker call's result is returned directly, so COROUTINE_SUSPENDED passes
                    // through when it suspends, and after a resume at label 1 the resumed value
                    // becomes the case's result.
                    response = worker.f(this)
                }
                response
            }
            2 -> {
                var outcome: Any? = Unit
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        result.getOrThrow()
                    } else {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val first = l84()
                    val second = l84()
                    val third = l84()
                    val observer = payload as xw0
                    val flow = observer.v.a
                    val collector = b40(first, second, third, observer, 2)
                    label = 1
                    // The step returns COROUTINE_SUSPENDED after flow.b whatever that call
                    // returns; a resume at label 1 then ends the case with Unit.
                    flow.b(collector, this)
                    outcome = suspended
                }
                outcome
            }
            3 -> {
                var outcome: Any? = Unit
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        result.getOrThrow()
                    } else {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val target = payload as pk1
                    label = 1
                    // Cases 3, 4, 7, 9, 12, 14, 16, 18 and 19 share this shape: one call at label
                    // 1 whose value is dropped. The step returns COROUTINE_SUSPENDED if the call
                    // suspends and Unit if it does not, and a resume at label 1 returns Unit after
                    // getOrThrow.
                    if (target.b(x83.h, this) === suspended) outcome = suspended
                }
                outcome
            }
            4 -> {
                var outcome: Any? = Unit
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        result.getOrThrow()
                    } else {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val target = payload as sn1
                    label = 1
                    if (ea.n(target, null, this) === suspended) outcome = suspended
                }
                outcome
            }
            5 -> {
                val model = payload as TvGuideModel
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val dao = model.dao
                    label = 1
                    // Label 1 is set first, so both a resume at label 1 and a call that finishes
                    // without suspending reach the clearing below; the guide is cleared and "TV
                    // guide cleared" posted only after the database call completes.
                    val response = ea.K(this, (dao.database as GuideDatabase).roomDatabase, false, true, o80(21))
                    if (response === suspended) return suspended
                }
                model.guide.l(null)
                model.statusLog.post("TV guide cleared")
                Unit
            }
            // Case 6 has no suspension point: label holds the index given at construction, and the
            // whole update runs in this single step.
            6 -> {
                result.getOrThrow()
                val state = payload as ph2
                val index = label
                val position = state.d
                // The m object is reset (d() then b = null) only when b.g() differs from the index
                // or c.g() is not 0. With index 4, b.g() 4 and c.g() 0 the reset is skipped;
                // a(index, 0) runs either way.
                if (position.b.g() != index || position.c.g() != 0) {
                    val prefetch = state.m
                    prefetch.d()
                    prefetch.b = null
                }
                position.a(index, 0)
                position.e = null
                state.j?.k()
                Unit
            }
            7 -> {
                var outcome: Any? = Unit
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        result.getOrThrow()
                    } else {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    // The cast of the payload's i field to ph throws ClassCastException for any
                    // other type; the target and spec passed with it are fixed values.
                    val animatable = (payload as a72).i as ph
                    val target = 0.0f
                    val spec = nz.V(400.0f, 0.5f, 1)
                    label = 1
                    if (uv1.i(animatable, target, spec, kn4(23), this) === suspended) outcome = suspended
                }
                outcome
            }
            // Label 1 is the wait on L.l and label 2 the wait on the frame call. A first run and a
            // resume at 2 both pass through the channel wait before the loop, while a resume at 1
            // enters the loop directly. At label 2, G.d() runs first, as the loop does after its
            // frame wait.
            8 -> {
                val owner = payload as ft2
                val step = label
                when (step) {
                    0 -> result.getOrThrow()
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        val pending = owner.G
                        if (pending != null) {
                            (pending as kp3).d()
                        }
                    }
                    else -> {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (step != 1) {
                    val channel = owner.L
                    if (channel != null) {
                        label = 1
                        if (channel.l(this) === suspended) return suspended
                    }
                }
                // The loop has no normal exit. It is left by a break when a call suspends,
                // returning the marker with label already set to 2 or 1, or by an exception thrown
                // from a call.
                while (true) {
                    if (owner.G != null) {
                        val frameAction = kk2(20)
                        label = 2
                        if (bx1.u(context).a(it1(frameAction, 1), this) === suspended) break
                        val pending = owner.G
                        if (pending != null) {
                            (pending as kp3).d()
                        }
                    }
                    val channel = owner.L
                    if (channel != null) {
                        label = 1
                        if (channel.l(this) === suspended) break
                    }
                }
                suspended
            }
            9 -> {
                var outcome: Any? = Unit
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        result.getOrThrow()
                    } else {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val watcher = payload as kv2
                    val flow = wu1.H(he(29, watcher))
                    val collector = m(29, null, watcher)
                    label = 1
                    if (rv2.u(flow, collector, this) === suspended) outcome = suspended
                }
                outcome
            }
            10 -> {
                val step = label
                val response: Any?
                if (step != 0) {
                    if (step == 1) {
                        response = result.getOrThrow()
                    } else {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        response = null
                    }
                } else {
                    result.getOrThrow()
                    val channel = (payload as ty2).g
                    label = 1
                    // The case returns kd4.w's result itself, as case 1 does with the worker call.
                    response = kd4.w(ct0(22, null, channel), this)
                }
                response
            }
            11 -> {
                val input = payload as ChannelNumberInput
                // pendingNumber is read before the label check, so the first run and the resume at
                // label 1 work on the same state holder.
                val pendingNumber = input.pendingNumber
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // With no pending number the case ends at once with Unit and leaves digits
                    // untouched. Otherwise it waits through kw2.A(1800L), then sets digits to ""
                    // and pendingNumber to null.
                    if (pendingNumber.value as Int? == null) return Unit
                    label = 1
                    if (kw2.A(1800L, this) === suspended) return suspended
                }
                input.digits.value = ""
                pendingNumber.value = null
                Unit
            }
            12 -> {
                var outcome: Any? = Unit
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        result.getOrThrow()
                    } else {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val observer = payload as fj3
                    val source = observer.b.b
                    val flow = o06.U(z6(source, 8))
                    val collector = cc(12, observer)
                    label = 1
                    if (flow.b(collector, this) === suspended) outcome = suspended
                }
                outcome
            }
            13 -> {
                val controller = payload as PlayerController
                val uiState = controller.uiState
                val step = label
                // Labels 0, 1 and 2 re-enter the same loop, so whichever wait resumed, the next
                // pass re-reads player and progressEnabled. The loop ends only by suspending, or
                // by an exception such as a failed result rethrown by getOrThrow.
                if (step == 0 || step == 1 || step == 2) {
                    result.getOrThrow()
                    while (true) {
                        val player: Player? = controller.player
                        // Without a player, or with progress disabled, it waits with 2000 at label
                        // 1. Otherwise it refreshes the state unless playbackState is 1, and waits
                        // with 500 at label 2 in both cases.
                        if (player != null && controller.progressEnabled) {
                            if (player.playbackState != 1) {
                                val current = uiState.value as PlayerUiState
                                val currentPosition = player.currentPosition
                                // Negative positions are clamped: a currentPosition of -3 is
                                // stored as 0, and bufferedPosition is clamped the same way below.
                                val position = if (currentPosition < 0L) 0L else currentPosition
                                val duration = player.duration
                                var knownDuration: Long? = duration
                                // This value is Media3's C.TIME_UNSET; it becomes null and then 0,
                                // so an unset duration is stored as 0 rather than a huge negative
                                // number.
                                if (knownDuration == -9223372036854775807L) {
                                    knownDuration = null
                                }
                                val safeDuration = knownDuration ?: 0L
                                val bufferedPosition = player.bufferedPosition
                                // The buffer gap uses fresh, unclamped reads of bufferedPosition
                                // and currentPosition: bufferedPosition 8000 with currentPosition
                                // 5000 gives 3000. The buffer being copied is re-read from
                                // uiState.value.
                                uiState.value = PlayerUiState.copyOf(
                                    current, false, false, false, false, false, position, safeDuration,
                                    if (bufferedPosition < 0L) 0L else bufferedPosition, false, null, null, null,
                                    null,
                                    BufferInfo.copyOf(
                                        (uiState.value as PlayerUiState).buffer, null, null, null,
                                        player.bufferedPosition - player.currentPosition,
                                        (uiState.value as PlayerUiState).buffer.details,
                                        159,
                                    ),
                                    null, null, 114239,
                                )
                            }
                            label = 2
                            if (kw2.A(500L, this) === suspended) return suspended
                        } else {
                            label = 1
                            if (kw2.A(2000L, this) === suspended) return suspended
                        }
                    }
                }
                // Any label other than 0, 1 or 2 reaches qm.m with the resume-before-invoke
                // message.
                qm.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            14 -> {
                var outcome: Any? = Unit
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        result.getOrThrow()
                    } else {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val target = payload as ym1
                    label = 1
                    if (lt3.n(target, 20, this) === suspended) outcome = suspended
                }
                outcome
            }
            15 -> {
                val step = label
                val response: Any?
                if (step != 0) {
                    if (step == 1) {
                        response = result.getOrThrow()
                    } else {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        response = null
                    }
                } else {
                    result.getOrThrow()
                    val target: ab2 = payload as xe0
                    label = 1
                    // The payload is typed as ab2, and g's result is returned directly, the
                    // suspension marker included.
                    response = target.g(this)
                }
                response
            }
            16 -> {
                var outcome: Any? = Unit
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        result.getOrThrow()
                    } else {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val target = payload as dk4
                    label = 1
                    if (target.B(this) === suspended) outcome = suspended
                }
                outcome
            }
            17 -> {
                var outcome: Any? = Unit
                val node = payload as t45
                val step = label
                if (step != 0) {
                    if (step != 1 && step != 2) {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        result.getOrThrow()
                    }
                } else {
                    result.getOrThrow()
                    val handler: PointerInputEventHandler = node.x
                    // Label 2 is set before starting, so when the handler finishes and resumes
                    // this lambda, that step only rethrows a failure and returns Unit; a resume at
                    // label 1 is handled the same way.
                    label = 2
                    // Runs the handler with this lambda as its continuation.
                    val handlerCall: suspend () -> Unit = { with(handler) { node.invoke() } }
                    // startCoroutineUninterceptedOrReturn either returns the handler's result,
                    // ending the case here with Unit, or returns COROUTINE_SUSPENDED, which is
                    // passed on.
                    if (handlerCall.startCoroutineUninterceptedOrReturn(this) === suspended) outcome = suspended
                }
                outcome
            }
            18 -> {
                var outcome: Any? = Unit
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        result.getOrThrow()
                    } else {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val target = payload as mq0
                    label = 1
                    // dd0 is built around the payload and handed to kd4.w, as in case 10, but here
                    // its value is dropped and the case returns Unit.
                    if (kd4.w(dd0(1, null, target), this) === suspended) outcome = suspended
                }
                outcome
            }
            19 -> {
                var outcome: Any? = Unit
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        result.getOrThrow()
                    } else {
                        qm.m("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val target = payload as ah5
                    label = 1
                    // The payload's g call is the single suspension point, at label 1, as in case
                    // 16.
                    if (target.g(this) === suspended) outcome = suspended
                }
                outcome
            }
            else -> throw IllegalStateException("unknown case $caseIndex")
        }
}
