package unnamed

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.withFrameNanos
import androidx.paging.RemoteMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

val emitInitialFalse: suspend FlowCollector<Boolean>.() -> Unit = {
    emit(false)
}

// Keeps waiting for frames until the scope is no longer active.
val awaitFramesWhileActive: suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        withFrameNanos(FrameTick(13))
    }
}

val emitInitialRefresh: suspend FlowCollector<RefreshRequest>.() -> Unit = {
    val action: RemoteMediator.InitializeAction? = null
    emit(RefreshRequest(action == RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH, RefreshReason.INITIAL))
}

// Emits the current time, then waits one second, forever.
val currentTimeTicks: suspend FlowCollector<Long>.() -> Unit = {
    while (true) {
        emit(WallClock.nowMillis())
        delay(1000L)
    }
}

// Publishes the current time, then waits until the next multiple of 60 000 ms.
val minuteClock: suspend ProduceStateScope<Long>.() -> Unit = {
    while (true) {
        val now = WallClock.nowMillis()
        value = now
        // Waits until the next whole minute, which keeps the published value aligned to minute
        // boundaries. For example, now = 125 000 gives 125 000 % 60 000 = 5 000, so the delay is
        // 55 000. Adding 60 000 before the second modulo keeps the remainder non-negative when now
        // is negative.
        delay(60000L - (now % 60000L + 60000L) % 60000L)
    }
}
