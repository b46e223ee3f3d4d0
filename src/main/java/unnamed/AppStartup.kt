@file:JvmName("AppStartup")

package unnamed

import kotlinx.coroutines.CoroutineScope
import tv.solvirio.core.data.work.SolviRioWorkerFactory
import tv.solvirio.player.SolviRioApplication

/**
 * The startup job SolviRioApplication.onCreate launches on its application scope once every field
 * is set: it enqueues the periodic background work (daily database maintenance, arming due
 * recordings every 15 minutes). Work already enqueued keeps its schedule.
 */
fun startupJob(app: SolviRioApplication): suspend CoroutineScope.() -> Unit = {
    SolviRioWorkerFactory.schedulePeriodicWork(app)
}
