package unnamed

/**
 * Entrega a [applier] una [EmptySource] nueva (variante 0) o el [callback] recibido
 * (resto de variantes).
 */
class SuspendTaskRunner(
    private val applier: StateApplier,
    private val callback: EmptyCallback,
    private val variant: Int
) {
    /**
     * This constructor fixes variant 0, so run never hands the callback to the applier.
     */
    constructor(callback: EmptyCallback, applier: StateApplier) : this(applier, callback, 0)

    suspend fun run() {
        when (variant) {
            0 -> {
                applier.applyState(EmptySource())
            }
            else -> {
                applier.applyState(callback)
            }
        }
    }
}
