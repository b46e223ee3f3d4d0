/*
 * Holds a transaction flag as mutable and read-only state flows. awaitIdle suspends until the flag
 * is false, and returns at once if it already is.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

open class TransactionGate {
    val inTransaction: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val transactionFlow: StateFlow<Boolean> = inTransaction.asStateFlow()

    suspend fun awaitIdle() {
        if (inTransaction.value) {
            inTransaction.first { !it }
        }
    }
}
