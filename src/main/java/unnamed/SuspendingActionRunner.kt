/*
 * Variant 0 runs the owner's task; every other variant calls execute on the owner.
 */
package unnamed

internal class SuspendingActionRunner(
    private val owner: ActionOwner,
    private val variant: Int
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        when (variant) {
            0 -> owner.task.run()
            else -> owner.execute()
        }
    }
}
