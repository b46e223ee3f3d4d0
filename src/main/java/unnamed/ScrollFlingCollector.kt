/*
 * When invoked, suspends until runSelection on the received NodeDensityScope returns. The argument
 * order scope, consumer, onStart, onEnd, transform, onError must match runSelection's parameters,
 * since the three nullable callbacks share a type and a swap would still compile.
 */
package unnamed

/**
 * Suspending action that runs [runSelection] on the received scope with the captured callbacks.
 */
internal class ScrollFlingCollector(
    private val scope: TaskScope,
    private val consumer: DensityDelegate,
    private val onStart: (TaskScope.() -> Unit)?,
    private val onEnd: (TaskScope.() -> Unit)?,
    private val transform: (suspend TaskScope.(consumer: DensityDelegate, receivedValue: Any?) -> Unit),
    private val onError: (TaskScope.() -> Unit)?
) : suspend (NodeDensityScope) -> Unit {

    override suspend fun invoke(received: NodeDensityScope) {
        received.runSelection(
            scope,
            consumer,
            onStart,
            onEnd,
            transform,
            onError,
        )
    }
}
