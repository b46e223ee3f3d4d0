/*
 * Chooses its work by variant. Variants 0 and 2 run a progress or delayer step and return Unit,
 * and variant 1 returns the suspend block's result. Any other variant waits for the data source
 * and may start a classifier task from the source's rule.
 */
package unnamed

private suspend fun multiSourceLambda(variant: Int, argument: Any?): Any? {
    when (variant) {
        0 -> {
            val progress = argument as ProgressState
            ProgressState.run(progress, 0)
            return Unit
        }

        1 -> {
            val block = argument as SuspendBlock
            return block.invoke()
        }

        2 -> {
            val observer = argument as Delayer
            Delayer.run(observer, 0)
            return Unit
        }

        else -> {
            val source = argument as DataSourceLike
            source.awaitReady()
            val rule: CategoryRule? = source.resolveRule()
            if (rule != null) {
                val name = rule.name
                val timeout = (rule.value as TimeoutValue).millis
                val playlist = source.playlist
                if (playlist != null) {
                    val provider = playlist as ClassifierProvider
                    // A task starts only for a non-empty rule name and a non-zero timeout; for
                    // example, an empty name skips it.
                    if (name.isNotEmpty() && !TimeoutValue.isZero(timeout)) {
                        val task = ClassifierHolder(timeout, null, provider, name)
                        // Launched in the provider's scope, so this function does not wait for the
                        // classifier work.
                        ClassifierSupport.launch(provider.scope) { classifierTimeoutLambda(provider, task) }
                    }
                }
            }
            // Set in every path of this branch, whether or not a rule, playlist or task was found.
            source.done = true
            return Unit
        }
    }
}
