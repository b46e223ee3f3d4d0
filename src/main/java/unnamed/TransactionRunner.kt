package unnamed

import kotlinx.coroutines.CoroutineScope

class TransactionRunner(
    private val kind: Int,
    private val delegate: suspend () -> Any?,
) {
    /**
     * Without an explicit kind, the runner uses the transaction-checked path.
     */
    constructor(delegate: suspend () -> Any?) : this(2, delegate)

    suspend fun run(receiver: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 run the delegate with no transaction check.
            0, 1 -> delegate()
            else -> {
                // This kind may only run inside an open transaction. Room's TransactionElement is
                // internal, so the element is found by its class name.
                val context = (receiver as CoroutineScope).coroutineContext
                if (context.fold(false) { found, element -> found || element.javaClass.name == "androidx.room.TransactionElement" }) {
                    delegate()
                } else {
                    error("Expected a TransactionElement in the CoroutineContext but none was found.")
                }
            }
        }
    }
}
