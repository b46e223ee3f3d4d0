/*
 * Checks that the catalogue sync is scheduled as periodic unique work every 24 hours, then every 6
 * hours once the refresh setting changes. awaitPeriod polls WorkManager until that work's repeat
 * interval matches. It idles the main looper on each pass so that queued scheduling can run, and
 * it fails after ten seconds.
 */
package tv.solvirio.player

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.solvirio.core.data.work.SolviRioWorkerFactory
import unnamed.PreferenceStore2

// From the program's start, the catalogue sync of every source repeats every
// catalogRefreshHours (24 by default) and follows the setting when it changes.
@RunWith(RobolectricTestRunner::class)
class CatalogRefreshTest {
    private val app = ApplicationProvider.getApplicationContext<SolviRioApplication>()

    private fun awaitPeriod(hours: Long) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Robolectric's main looper runs queued tasks only when idled, so scheduling work
            // posted there would otherwise stay pending.
            shadowOf(Looper.getMainLooper()).idle()
            val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SolviRioWorkerFactory.CATALOG_SYNC_WORK).get()
            // With singleOrNull, no entry or several entries under the unique name never match.
            // For example, 6 hours expects 21,600,000 ms.
            if (infos.singleOrNull()?.periodicityInfo?.repeatIntervalMillis == TimeUnit.HOURS.toMillis(hours)) return
            check(System.currentTimeMillis() < deadline) { "no catalogue sync every $hours h: $infos" }
            Thread.sleep(20)
        }
    }

    @Test
    fun catalogSyncRepeatsEveryCatalogRefreshHours() {
        awaitPeriod(24)
        // Writing 6 through the preference store should lead to the work being rescheduled, which
        // the next wait then observes.
        runBlocking { (appGraph().viewProvider.invoke() as PreferenceStore2).setCatalogRefreshHours(6) }
        awaitPeriod(6)
    }
}
