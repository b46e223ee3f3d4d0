/*
 * Runs a RecyclerFallbackGuard, built from the connection scope, both scrap-display flags and the
 * animation callback, through TaskRunner.runIn on the registry, and returns its result.
 */
package unnamed

public class LoadStateCollector(
    private val registry: JobRegistry,
    private val scope: ConnectionScope,
    private val showScrapsInOverlay: Boolean,
    private val showScrapsInTreeDump: Boolean,
    private val postOnAnimation: Function1<Any?, Unit>,
) {
    public suspend fun run(): Any? {
        return TaskRunner.runIn(
            registry,
            RecyclerFallbackGuard(
                scope,
                showScrapsInOverlay,
                showScrapsInTreeDump,
                postOnAnimation,
                null,
            ),
        )
    }
}
