package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * A [CoroutineScope] bound to a [View] that runs one session at a time; the running session is
 * held in [attachState].
 */
class ViewAttachScope(
    val view: View,
    val owner: ya5,
    val parentScope: CoroutineScope,
) : CoroutineScope {
    /**
     * Uses the parent's context, so cancelling the parent also cancels any running session.
     */
    override val coroutineContext: CoroutineContext get() = parentScope.coroutineContext

    val attachState = AtomicReference<Any?>(null)

    /**
     * Declared to return Nothing, so this ends only by throwing, including through cancellation.
     */
    suspend fun bindTo(request: SessionRequest): Nothing {
        val initializer = SessionStartLambda(request, this, 0)
        val body = SessionLambda(3, null, this)
        coroutineScope(ScopedSessionLambda(initializer, attachState, body, null, 20))
    }
}
