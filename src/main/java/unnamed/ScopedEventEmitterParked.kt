package unnamed

// The cases of ScopedEventEmitter.kt (an R8-merged class) that wait on classes the tree lacks
// (paging, interaction relays, input methods). Out of the build (README).
// Move a case back to ScopedEventEmitter.kt once it compiles there.


import android.os.Build
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import java.util.concurrent.CancellationException

import tv.solvirio.core.remote.PairingServer
import tv.solvirio.player.MainActivity
import tv.solvirio.player.navigation.Home

class ScopedEventEmitter(
    private val mode: Int,
    private val target: Any
) : FlowCollector2<Any?> {
    /**
     * Mode 2 matches the Cancellable cast in emit.
     */
    constructor(target: Cancellable) : this(2, target)

    suspend fun forwardInteraction(event: InteractionEvent) {
        // The event reaches the events flow before the handler sees it.
        val relay = target as InteractionRelay
        (relay.events as EventFlow).emit(event)
        (relay.handler as InteractionHandler).handle(event)
    }

    suspend fun forwardUserEvent(event: UserEvent) {
        // Only ChannelClosedException is swallowed; any other failure propagates to the caller.
        try {
            (target as EventProducer).channel.send(event)
        } catch (e: ChannelClosedException) {
            // The event is dropped when sending fails.
        }
    }

    // The mode selects how the target is interpreted and what is done with each value.
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val wrapper = target as DatabaseWrapper
                // The value is ignored in this mode. Below API 34 nothing happens at all.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Helper.syncInputView(
                        wrapper.getInputMethodManager(),
                        wrapper.holder as View
                    )
                }
            }

            1 -> forwardInteraction(value as InteractionEvent)

            2 -> (target as Cancellable).send(value)

            3 -> {
                val owner = target as PagingOwner
                val tracker = owner.tracker
                // The invalid check comes first, so an invalid source cancels collection even when
                // the owner has not started.
                if (tracker.state.invalid) {
                    throw CancellationException("PagingSource is invalid")
                }
                if (owner.started.get()) {
                    tracker.refresh()
                }
            }

            4 -> {
                val controller = target as RefreshController
                // An already finished controller is never refreshed again.
                if (controller.status.current() !is FinishedStatus) {
                    controller.refresh(true)
                }
            }

            // A null value is sent as NullSymbol.VALUE, so the channel never receives a raw null.
            5 -> (target as ChannelOwner).channel.send(value ?: NullSymbol.VALUE)

            6 -> {
                // Stores the value, then aborts collection.
                (target as ValueHolder).value = value
                // The exception carries this emitter, tying the abort to this collector.
                throw CollectAbortedException(this)
            }

            7 -> (target as AppStateHolder).state.setValue(value as AppState)

            9 -> (target as ProgressHolder).progress.update((value as Number).toFloat())

            10 -> forwardUserEvent(value as UserEvent)

            11 -> (target as SignalReceiver).receive(value as Unit)
        }
    }
}
