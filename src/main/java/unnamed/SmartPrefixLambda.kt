/*
 * A no-argument suspend lambda that writes the enabled flag as a boolean preference, keyed by
 * prefix after StringUtilsKt.stripPrefix with "smart.". Label 0 issues the write and label 1
 * completes after a resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SmartPrefixLambda(
    val owner: TvController,
    val prefix: String,
    val enabled: Boolean,
    completion: Continuation<Any>?
) : SuspendLambda(1, completion),
    Function1<Any?, Any?> {

    var label: Int = 0

    override fun create(completion: Continuation<Any>?): Continuation<Any> {
        return SmartPrefixLambda(owner, prefix, enabled, completion)
    }

    override fun invoke(continuation: Any?): Any? {
        return (create(continuation as Continuation<Any>?) as SmartPrefixLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            ResultUtils.throwOnFailure(result)
            val preferences = owner.preferences
            val key = StringUtilsKt.stripPrefix(prefix, "smart.")
            // The label is set before the write, so a resume after suspension returns Unit through
            // the completion path.
            label = 1
            val outcome = preferences.setBoolean(this, key, enabled)
            if (outcome !== COROUTINE_SUSPENDED) return Unit
            return COROUTINE_SUSPENDED
        } else if (label != 1) {
            Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultUtils.throwOnFailure(result)
        return Unit
    }
}
