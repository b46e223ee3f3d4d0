/*
 * A stage either hands its target to the source's handler once (kind 0) or collects the source's
 * values, launching a kind-0 stage for each value in the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PipelineStage private constructor(
	private val stageKind: Int,
	private val input: StageSource,
	private val host: StageContext,
	private val target: Any?,
) : suspend CoroutineScope.() -> Unit {
	constructor(input: StageSource, host: StageContext, target: Any?) : this(0, input, host, target)

	constructor(input: StageSource, host: StageContext) : this(1, input, host, null)

	override suspend fun invoke(scope: CoroutineScope) {
		when (stageKind) {
			// The target may be null and is passed to the handler as is.
			0 -> input.handler.handle(host, target)
			else -> {
				// Each new value replaces the stage still running for the previous one.
				var running: Job? = null
				input.values.collect { value ->
					running?.cancel()
					running = scope.launch(block = PipelineStage(input, host, value))
				}
			}
		}
	}
}
