package unnamed

import kotlin.coroutines.Continuation

/**
 * The start state's combine step for the dismissed banner ids and the events flag
 * (VersionCheckViewModel): pairs them for UpdateStateBuilder, which reads the pair's first as the
 * dismissed set and its second as hasEvents. The constructor keeps the release lambda's shape
 * (arity, completion, kind 5).
 */
class MergeStep(arity: Int, completion: Continuation<*>?, kind: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(dismissed: Any?, hasEvents: Any?): Any? = Pair(dismissed, hasEvents)
}
