package unnamed

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.SourceEntity

// L1: the Channels screen's view model lists every channel (variants collapsed into one row),
// opens a variant row as its set of copies, and narrows the list to a picked category.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelsViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SolviRioDatabase::class.java).build()

    @After
    fun close() = db.close()

    /** Runs the main looper (the view model's scope) until the state matches [done]. */
    private fun ScheduleViewModel.awaitState(done: (ChannelGroup) -> Boolean): ChannelGroup {
        val deadline = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = stateFlow.value as ChannelGroup
            if (done(state)) return state
            check(System.currentTimeMillis() < deadline) { "state never matched: ${state.entries}" }
            Thread.sleep(20)
        }
    }

    @Test
    fun listsOpensVariantsAndFiltersByCategory() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = PreferenceStore2(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") })
        val gate = AccessGate(store, Job)
        val io = Dispatchers.IO
        runBlocking {
            val source = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
            db.catalogDao().upsertCategories(listOf(CategoryEntity("news", source, "LIVE", "News"), CategoryEntity("sport", source, "LIVE", "Sport", sortOrder = 1)))
            db.catalogDao().upsertChannels(listOf(
                ChannelEntity("one-hd", source, "one-hd", "One HD", "one-hd", categoryId = "news", variantKey = "one", variantRank = 2, sortOrder = 1),
                ChannelEntity("one-sd", source, "one-sd", "One SD", "one-sd", categoryId = "news", variantKey = "one", variantRank = 1, sortOrder = 2),
                ChannelEntity("arena", source, "arena", "Arena", "arena", categoryId = "sport", sortOrder = 3),
            ))
        }
        val epg = EpgRepository(db.epgDao(), db.catalogDao(), gate, io)
        val habits = TimeAwareHabitRepository(db.smartDao(), db.catalogDao(), gate, io)
        val viewModel = ScheduleViewModel(
            ChannelRepository(db.catalogDao(), db.epgDao(), db.playbackDao(), epg, gate, io), epg,
            RecordingRepository(db.recordingDao(), db.catalogDao(), ContextProvider(app), io),
            WatchProgressRepository(db.playbackDao() as RoomDb, store, habits, io),
            ProfileRequest(db.profileDao(), store, io), ChannelSyncGate(db.smartDao(), gate, io), store,
        )

        val all = viewModel.awaitState { !it.isLoading && it.entries.isNotEmpty() }
        val rows = all.entries.map { it as ChannelStatus }
        assertEquals(listOf("one-hd" to SourceKind.VARIANT, "arena" to SourceKind.NONE), rows.map { it.entry.channel.id to it.kind })
        assertEquals(setOf("news", "sport"), all.genres.map { (it as CategoryEntity).id }.toSet())

        // Opening the variant row lists its copies, best first.
        viewModel.onAction(rows[0])
        val opened = viewModel.awaitState { it.sources != null }
        assertEquals(listOf("one-hd", "one-sd"), opened.sources!!.map { (it as Channel2).id })

        // Picking a category lists only its channels and closes the opened group.
        viewModel.search("sport")
        val sport = viewModel.awaitState { it.selectedGroupId == "sport" && it.sources == null && it.entries.size == 1 }
        assertEquals("arena", (sport.entries[0] as ChannelStatus).entry.channel.id)
    }
}
