package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * DelayedTask's cases whose types exist nowhere in the tree; this file stays out of the build (README).
 * 0: TimedSource; 1: the channel DAO's `large`; 2: the favourites store and statement that DelayedRefresh
 * reads (FavoriteViewModel.state, SyncDaoImpl, SyncStatement); 9: Compose's animated offset (StateMachine,
 * LongHolder, ServiceDispatcher); 11: the pointer-input timeout of the NodeDensityScope library copy.
 * Nothing built constructs these kinds.
 */
internal suspend fun DelayedTask.parkedCase(receiver: Any?): Any? {
    when (switch0) {
        0 -> {
            val manager = sourceSpec as TimedSource
            manager.target.submit(delayMs)
        }
        1 -> {
            val controller = sourceSpec as ChannelRepository
            val dao = controller.dao
            return dao.large(delayMs)
        }
        2 -> {
            val body = sourceSpec as ChannelSync
            val job = body.connection as SyncDaoImpl
            return ea.K(job.db, false, true, SyncStatement(delayMs, 12))
        }
        9 -> {
            val agent = sourceSpec as StateMachine
            val wrapper = LongHolder(delayMs)
            StateMachine.run(agent, wrapper, ServiceDispatcher.default)
        }
        else -> {
            val nodeCtx = sourceSpec as NodeDensityScope
            // Waits out the deadline, then fails the pending continuation if one is set.
            delay(delayMs - 8L)
            delay(8L)
            val completion = nodeCtx.completion
            if (completion != null) {
                completion.resumeWith(Result.failure(TimeoutFailure(delayMs)))
            }
        }
    }
    return Unit
}
