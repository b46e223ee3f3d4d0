package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The catalog upgrade's version-2 step (CatalogUpgrader.upgrade, run on the maintenance
 * dispatcher): database maintenance over [dependencies] with [vacuumOnly], which forces the
 * VACUUM, as DatabaseMaintenanceWorker runs it without forcing.
 */
class ClassifyBlock(
    private val dependencies: AppDependencies,
    private val vacuumOnly: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> CleanupReport {
    override suspend fun invoke(scope: CoroutineScope): CleanupReport =
        DatabaseMaintenance(dependencies, vacuumOnly).run()
}
