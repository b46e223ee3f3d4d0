package unnamed

import kotlin.coroutines.Continuation

/**
 * The update card's combine step (FlowStateViewModel, kind 1): the update status, the settings,
 * the last check time and the refresh events make one UiSnapshot. The constructor keeps the
 * release lambda's shape (arity, completion, kind).
 */
class CombineBlock(arity: Int, completion: Continuation<*>?, kind: Int) : suspend (Any?, Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(status: Any?, settings: Any?, lastChecked: Any?, refreshedAt: Any?): Any? =
        UiSnapshot(status as UpdateStatusValue, lastChecked as Long, (settings as AppSettings).autoUpdateCheck, refreshedAt as Long?)
}
