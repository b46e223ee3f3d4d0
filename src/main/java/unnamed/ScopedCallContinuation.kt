/*
 * Kind 0 passes the scope to the owner's handler; other kinds treat it as a gate and run the
 * kind-0 path through it immediately, expecting a set back.
 */
package unnamed

import android.database.SQLException

class ScopedCallContinuation(private val owner: SingleStepHandler, private val kind: Int) {

    suspend fun run(scope: Any?): Any? = when (kind) {
        0 -> owner.handle(scope as ScopeProvider)
        else -> {
            val gate = scope as CallGate
            // A blocked gate or a database error yields the fallback set.
            if (gate.isBlocked()) {
                SetDefaults.FALLBACK
            } else {
                try {
                    // Re-enters this class with kind 0 to do the gated work.
                    gate.execute(DispatchMode.IMMEDIATE) { ScopedCallContinuation(owner, 0).run(it) } as Set<*>
                } catch (e: SQLException) {
                    SetDefaults.FALLBACK
                }
            }
        }
    }
}
