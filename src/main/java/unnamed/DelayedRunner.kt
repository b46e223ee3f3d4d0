/*
 * Emits one DelayedAction for the source, turning every nonzero mode into 2.
 */
package unnamed

class DelayedRunner(
    private val runner: EmitterScope,
    private val source: DelaySource,
    private val mode: Int,
) {
    suspend fun run() {
        val mode = if (mode == 0) 0 else 2
        runner.emit(DelayedAction(source, mode))
    }
}
