package unnamed

import java.io.File
import kotlinx.coroutines.withContext
import tv.solvirio.core.database.entity.FavoriteEntity

/**
 * SyncTaskCoroutine's cases whose types exist nowhere in the tree; this file stays out of the build (README).
 * 0: StateApplier, StartupJob, EmptySource; 2: LibraryDaoImpl, FavoriteStatement; 3/4: LibraryDaoImpl,
 * LoadSuspendContinuation (out); 6: Compose's fling settle (ScrollReceiver, ScrollFlingController, VelocityHolder,
 * ScrollSettleStep); 7: PredictionState, ActionRunner, ActionEvent; the habit read: WatchHabitRepository, HabitKey,
 * HabitState.DEFAULT. Cases 1, the catalogue sync's import, and 5, the recording delete, are in the build. Nothing
 * built constructs these cases.
 */
class SyncTaskCoroutineParked private constructor(
    private val caseId: Int,
    private val recordId: Long,
    private val tempValue: Any?,
    private val dependency: Any?,
    private val argument: Any?
) {

    suspend fun invokeParked(receiver: Any?): Any? {
        // Any caseId outside 0..7 falls through to the habit read, so a wrong id fails there
        // rather than being rejected here.
        return when (caseId) {
            0 -> runStateApplier()
            2 -> runFavorite()
            3 -> runProgressLoad(tempValue as CoroutineScopeHolder)
            4 -> runProgressLoad(tempValue as WatchProgressRepository)
            6 -> runScrollSettle(receiver as ScrollReceiver)
            7 -> runHabitStep()
            else -> runHabitRead()
        }
    }

    private suspend fun runStateApplier(): Any? {
        val applier = argument as StateApplier
        val job = dependency as StartupJob
        // Nothing is emitted until the startup job completes; the callback always goes out before
        // the source.
        job.awaitCompletion()
        val callback = EmptyCallback()
        val source = EmptySource()
        applier.emit(callback)
        applier.emit(source)
        return Unit
    }

    private suspend fun runFavorite(): Any? {
        val url = argument as String
        val dao = (dependency as CoroutineScopeHolder).dao as LibraryDaoImpl
        val id = recordId
        // Look up the favorite; if present, run the write statement and return the row
        val existing: FavoriteEntity? = CoroutineUtils.runQuery(
            dao.db,
            true,
            false,
            FavoriteStatement(5, id, url)
        ) as FavoriteEntity?
        return if (existing != null) {
            // The write runs only when the lookup found a row, and the row returned is the one
            // read before that write.
            CoroutineUtils.runQuery(dao.db, false, true, FavoriteStatement(4, id, url))
            existing
        } else {
            null
        }
    }

    private suspend fun runProgressLoad(holder: Any): Any? {
        val dao = when (holder) {
            is CoroutineScopeHolder -> holder.dao
            else -> (holder as WatchProgressRepository).dao
        }
        val id = recordId
        val profileId = dependency as String
        val type = argument as ItemType
        val typeStr = type.name
        // The timestamp is taken once, before the transaction, so the whole load uses a single
        // value.
        val now = CursorUtil.now()
        val daoImpl = dao as LibraryDaoImpl
        return CoroutineUtils.runInTransaction(
            LoadSuspendContinuation(daoImpl, id, profileId, typeStr, now, null),
            daoImpl.db
        )
    }

    private suspend fun runScrollSettle(context: ScrollReceiver): Any? {
        val controller = dependency as ScrollFlingController
        val id = recordId
        val offset = controller.toAxisFloat(id)
        val velocity = argument as VelocityHolder
        // Animate from zero to the target offset
        val runner = AnimationRunner
        runner.animate(0.0f, offset, block = ScrollSettleStep(velocity, controller, context, 15))
        return Unit
    }

    private suspend fun runHabitStep(): Any? {
        val prediction = tempValue as PredictionState
        val intent = prediction.pendingStep
        if (intent != null) {
            // The pending step, when present, runs before the action is dispatched.
            intent.invoke()
        }
        val runner = dependency as ActionRunner
        val action = argument as ActionEvent
        runner.dispatch(action)
        return Unit
    }

    private suspend fun runHabitRead(): Any? {
        val repo = dependency as WatchHabitRepository
        // Here recordId carries the profile id.
        val profileId = recordId
        val habitKey = argument as HabitKey
        val result = runCatching {
            // The cast sits inside runCatching, so a non-numeric key counts as a failure; toInt
            // truncates, so 2.7 becomes 2.
            val category = habitKey.value as Number
            repo.loadHabits(category.toInt(), profileId) as HabitState
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val logLevel = LogLevel.WARN
            AppLogger.log(logLevel, "[smart] could not read watch habits", error)
        }
        // Fall back to the default state on failure
        return result.getOrDefault(HabitState.DEFAULT)
    }
}
