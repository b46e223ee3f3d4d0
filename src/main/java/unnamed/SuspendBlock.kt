package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The update check the catalog upgrader's check and the Updates card run on the update manager's
 * dispatcher (kind 22): checks the manifest now (AppUi.checkNow).
 */
class SuspendBlock(
    kind: Int,
    completion: Continuation<*>?,
    private val updates: AppUi,
) : suspend (CoroutineScope) -> UpdateStatusValue {
    override suspend fun invoke(scope: CoroutineScope): UpdateStatusValue = updates.checkNow()
}
