@file:JvmName("AppStartup")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tv.solvirio.core.data.work.SolviRioWorkerFactory
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.ProfileEntity
import tv.solvirio.player.SolviRioApplication

/**
 * The startup job SolviRioApplication.onCreate launches on its application scope once every field
 * is set: it enqueues the periodic background work (daily database maintenance, arming due
 * recordings every 15 minutes). Work already enqueued keeps its schedule; the catalogue sync follows
 * the catalogRefreshHours setting while the application runs, and the companion server its
 * companionEnabled setting (a server left on runs again from the start). When no profile row has
 * the active profile's id (the first start: activeProfileId is 0), it stores a profile, as
 * SaveProfileContinuation saves the current one, and makes it the active one: favourites,
 * progress and the filters reference profiles(id). Adult titles stay hidden on it, as they are
 * while no profile is active (ProfileRequest.itemsFlow).
 */
fun startupJob(app: SolviRioApplication): suspend CoroutineScope.() -> Unit = {
    SolviRioWorkerFactory.schedulePeriodicWork(app)
    val graph = app.appComponent.value as AppComponentImpl
    val store = graph.viewProvider.invoke() as PreferenceStore2
    val profiles = (graph.databaseProvider.invoke() as SolviRioDatabase).profileDao()
    graph.restoreService.invoke()
    launch { store.settingsFlow.map { it.catalogRefreshHours }.distinctUntilChanged().collect { SolviRioWorkerFactory.scheduleCatalogSync(app, it) } }
    val id = store.settingsFlow.first().activeProfileId
    if (profiles.findById(id) == null) store.setActiveProfile(profiles.insert(ProfileEntity(name = "", hideAdultContent = true)))
}
