package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.mockwebserver.SocketPolicy
import tv.solvirio.core.network.xtream.XtreamCredentials
import tv.solvirio.core.network.xtream.XtreamLiveStream
import kotlinx.coroutines.Job
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.network.stalker.StalkerClient
import tv.solvirio.core.network.stalker.StalkerVodItem
import kotlin.jvm.internal.Ref
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import stubs.provider.ProviderStandIn
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.network.xtream.XtreamClient

/**
 * An M3U source synced through PlaylistSyncer lands its channels, movies and series in the
 * database, with the countries and languages their names and groups carry.
 */
class PlaylistSyncTest : PlaylistSyncFixture() {
    @Test
    fun m3uSourceIsImportedIntoTheCatalogue() = runBlocking {
        servePlaylist(
            """#EXTINF:-1 tvg-id="news.uk" tvg-chno="7" group-title="News",UK: News One""",
            "$base/live/news.ts",
            """#EXTINF:-1 tvg-id="sport.de" group-title="Sports",Sport Plus""",
            "#EXTVLCOPT:http-user-agent=Agent/1.0",
            "$base/live/sport.ts",
            """#EXTINF:-1 group-title="EN | Movies",The Long Road""",
            "$base/movie/201.mp4",
            """#EXTINF:-1 group-title="Series",Harbour Lights S01E02""",
            "$base/series/401.mp4",
            etag = "\"v1\"",
        )
        val id = insertSource()

        val result = syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))

        val report = (result as ImportSuccess).value
        assertEquals(2, report.liveItems)
        assertEquals(1, report.movies)
        assertEquals(1, report.series)
        assertEquals("/list.m3u", server.takeRequest().path)
        assertEquals(2, db.catalogDao().countBySource(id))
        val news = db.catalogDao().findChannel("$id:news.uk")!!
        assertEquals("UK: News One", news.name)
        assertEquals("GB", news.country)
        assertEquals(7, news.number)
        assertEquals("$id:g:live:news", news.categoryId)
        assertEquals("Agent/1.0", db.catalogDao().findChannel("$id:sport.de")!!.userAgent)
        assertEquals(listOf("News", "Sports"), db.catalogDao().getCategories("LIVE").map { it.name })
        assertEquals(1, db.vodDao().countMovies(id))
        assertEquals("en", db.vodDao().getMovie("$id:m:${base.replace(Regex("[^a-z0-9]+"), "-")}-movie-201-mp4")!!.language)
        assertEquals(1, db.vodDao().countSeries(id))
        val source = db.sourceDao().getSource(id)!!
        assertTrue((source.lastSyncAt ?: 0L) > 0L)
        assertNull(source.lastSyncError)
    }

    /** A run that resumes an earlier one (SyncOptions.resumeSince) skips what that run finished (SectionSyncManager's section marks); a fresh run fetches again. */
    @Test
    fun aResumedRunSkipsTheSectionsAlreadyDone() = runBlocking {
        servePlaylist("""#EXTINF:-1 tvg-id="news.uk" group-title="News",News One""", "$base/live/news.ts")
        val id = insertSource()
        val started = CursorUtil.now()
        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(started, null))
        val fetched = server.requestCount

        val resumed = syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(started + 1, started))

        assertEquals(1, (resumed as ImportSuccess).value.liveItems)
        assertEquals(fetched, server.requestCount)
        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(started + 2, null))
        assertTrue(server.requestCount > fetched)
    }

    /** An M3U film's genre rows take its group's cleaned name ("EN | Comedy" gives COMEDY), as an Xtream film's do. */
    @Test
    fun m3uFilmsTakeTheirGroupsGenre() = runBlocking {
        servePlaylist("""#EXTINF:-1 group-title="EN | Comedy",Laugh Lines (2018)""", "$base/movie/203.mp4")
        val id = insertSource()

        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))

        assertTrue("COMEDY" in db.vodDao().getGenresForItems(listOf("$id:m:${base.replace(Regex("[^a-z0-9]+"), "-")}-movie-203-mp4")))
    }

    /** A film's year comes off its name as the first commit's parseYearSuffix takes it: "Blade Runner 2049" is no film of 2049, and "El Niño - 2015" is "El Niño" of 2015, the dash going with the year. */
    @Test
    fun aFilmsYearComesOffItsNameAsParseYearSuffixTakesIt() = runBlocking {
        servePlaylist(
            """#EXTINF:-1 group-title="EN | Movies",Blade Runner 2049""", "$base/movie/213.mp4",
            """#EXTINF:-1 group-title="EN | Movies",El Niño - 2015""", "$base/movie/205.mp4",
        )
        val id = insertSource()

        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))

        val films = listOf(213, 205).map { db.vodDao().getMovie("$id:m:${base.replace(Regex("[^a-z0-9]+"), "-")}-movie-$it-mp4")!! }
        assertEquals(listOf("Blade Runner 2049" to null, "El Niño" to 2015), films.map { it.name to it.year })
    }

    /** Two groups named by a flag alone ("🇬🇧", "🇫🇷") stay two categories, each with its own channel. */
    @Test
    fun groupsNamedByAFlagAloneStayApart() = runBlocking {
        servePlaylist(
            """#EXTINF:-1 group-title="🇬🇧",Flag Channel Britain""", "$base/live/gb.ts",
            """#EXTINF:-1 group-title="🇫🇷",Flag Channel France""", "$base/live/fr.ts",
        )
        val id = insertSource()

        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))

        assertEquals(listOf("🇬🇧", "🇫🇷"), db.catalogDao().getCategories("LIVE").map { it.name })
    }

    /** A banner framed by marks other than ASCII ones ("★★★ UK SPORTS ★★★") is a junk row, as "##### NEWS #####" is. */
    @Test
    fun aBannerFramedByStarsIsJunk() = runBlocking {
        servePlaylist(
            """#EXTINF:-1 tvg-id="news.uk" group-title="News",News One""", "$base/live/news.ts",
            """#EXTINF:-1 group-title="Sports",★★★ UK SPORTS ★★★""", "$base/live/banner.ts",
        )
        val id = insertSource()

        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))

        assertEquals(listOf("★★★ UK SPORTS ★★★"), db.catalogDao().getBySource(id).filter { it.isJunk }.map { it.name })
    }

    /** An M3U import cancelled while its parser waits on a full buffer ends, so the next import is not left on "Starting". */
    @Test
    fun aCancelledM3uImportEnds() = runBlocking {
        servePlaylist(*(1..20000).flatMap { listOf("""#EXTINF:-1 group-title="News",Chan $it""", "$base/live/$it.ts") }.toTypedArray())
        val id = insertSource()
        val progress = ImportProgress()
        // Outside this test's scope, so that an import that never ends fails the test rather than hanging it.
        val run = CoroutineScope(Dispatchers.Default).launch { syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), progress, SyncOptions(1_000L, null)) }
        withTimeout(30_000) { progress.matched.first { it > 0 } }

        run.cancel()

        assertTrue("the cancelled import still runs", withTimeoutOrNull(10_000) { run.join() } != null)
    }

    /** A refresh drops the episodes of an M3U series that the playlist no longer lists (Detail's seasons follow). */
    @Test
    fun m3uRefreshDropsEpisodesNoLongerListed() = runBlocking {
        servePlaylist("""#EXTINF:-1,Night Shift S01E01""", "$base/series/1.mp4", """#EXTINF:-1,Night Shift S12E03""", "$base/series/2.mp4")
        val id = insertSource()
        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))
        servePlaylist("""#EXTINF:-1,Night Shift S01E01""", "$base/series/1.mp4")

        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(2_000L, null))

        assertEquals(listOf(1), db.vodDao().getEpisodesForSeries(listOf("$id:s:night-shift")).map { it.seasonNumber })
    }

    /** A Stalker film of a category the portal marks censored (the category's isAdult) is adult, as Xtream's and M3U's are. */
    @Test
    fun stalkerFilmsOfAnAdultCategoryAreAdult() = runBlocking {
        val account = PlaylistConfig(1L, "portal", SourceType.STALKER, base, userAgent = "test")

        val film = mapStalkerFilm(account, StalkerVodItem(id = "205", name = "Night Secrets"), setOf(ImportHelpers.movieCategoryId(account, "12")))

        assertTrue(film.isAdult)
    }

    /** A Stalker film's poster path is resolved against a portal typed without http://, as the portal's requests are. */
    @Test
    fun aStalkerPosterPathResolvesAgainstAPortalTypedWithoutAScheme() = runBlocking {
        val account = PlaylistConfig(1L, "portal", SourceType.STALKER, "127.0.0.1:8081/c/", userAgent = "test")

        val film = mapStalkerFilm(account, StalkerVodItem(id = "205", name = "Night Road", poster = "/images/road.png"))

        assertEquals("http://127.0.0.1:8081/images/road.png", film.posterUrl)
    }

    /** A Stalker film's genres are stored as the models split them, so Detail lists each one. */
    @Test
    fun aStalkerFilmsGenresReachTheModelOneByOne() = runBlocking {
        val account = PlaylistConfig(1L, "portal", SourceType.STALKER, "http://127.0.0.1:8081/c/", userAgent = "test")

        val film = mapStalkerFilm(account, StalkerVodItem(id = "206", name = "Cold Case", genres_str = "Drama, Crime"))

        assertEquals(listOf("Drama", "Crime"), film.genres.splitPipe())
    }

    /** The film VodItemMapper makes of one item of the portal's category 12 ([adult]: the adult category ids). */
    private suspend fun mapStalkerFilm(account: PlaylistConfig, item: StalkerVodItem, adult: Set<String> = emptySet()): MovieEntity {
        val movies = ArrayList<MovieEntity>()
        val fetcher = PageFetcher(StalkerClient(http, json, io), db.catalogDao(), db.vodDao(), gate, marks, io)
        VodItemMapper(
            Ref.IntRef(), ArrayList(), account, "12", "stalker", false, "", 1L, HashMap(), Ref.IntRef(), movies, fetcher,
            Ref.IntRef(), io, adult,
        ).map(listOf(item))
        return movies.single()
    }

    /** An Xtream source added after the one-time catalogue upgrade keys its channels at import, as an M3U source's are. */
    @Test
    fun xtreamChannelsImportedAfterTheUpgradeCarryTheirKeys() = runBlocking {
        CatalogUpgrader().upgrade(upgrader)
        ProviderStandIn.start(Paths.get("stubs/provider/sample"), 0, Duration.ofMinutes(1)).use { panel ->
            val id = db.sourceDao().insert(SourceEntity(name = "panel", type = "XTREAM", url = panel.baseUrl(), username = "demo", password = "secret", userAgent = "test"))
            syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))
            assertEquals(TitleTags.label("UK: News One HD")!!, db.catalogDao().findChannel("$id:101")!!.variantKey)
        }
    }

    /** A film whose panel writes its rating unreadably ("8,1") keeps the panel's rating out of five, doubled. */
    @Test
    fun anXtreamFilmWithAnUnreadableRatingTakesItsRatingOutOfFive() = runBlocking {
        val id = syncSampleAnswering { it.replace("\"rating\":\"7.2\"", "\"rating\":\"7,2\"") }
        assertEquals(7.2f, db.vodDao().getMovie("$id:m:201")?.rating)
    }

    /** So does a series, whose panel's list gives its rating out of five too. */
    @Test
    fun anXtreamSeriesWithAnUnreadableRatingTakesItsRatingOutOfFive() = runBlocking {
        val id = syncSampleAnswering { it.replace("\"rating\":\"8.0\"", "\"rating\":\"8,0\",\"rating_5based\":4.0") }
        assertEquals(8.0f, db.vodDao().getSeries("$id:s:301")?.rating)
    }

    /** A series named with its year and sent without a release date is listed by its name, in that year. */
    @Test
    fun anXtreamSeriesNamedWithItsYearTakesThatYear() = runBlocking {
        val id = syncSampleAnswering { it.replace("\"name\":\"Harbour Lights\"", "\"name\":\"Harbour Lights (2020)\"").replace("\"releaseDate\":\"2020\"", "\"releaseDate\":\"\"") }
        assertEquals("Harbour Lights" to 2020, db.vodDao().getSeries("$id:s:301")?.let { it.name to it.year })
    }

    /** A film whose name only says "Adult", in a category the panel does not mark adult, is not adult (the parental page's rule). */
    @Test
    fun anXtreamFilmNamedAdultInAnOrdinaryCategoryIsNotAdult() = runBlocking {
        val id = syncSampleAnswering { it.replace("\"name\":\"Fast Night\"", "\"name\":\"Young Adult\"") }
        assertEquals(false, db.vodDao().getMovie("$id:m:202")?.isAdult)
    }

    /** Syncs the sample panel as an Xtream source whose answers the test's server passes on through [edit]; the source's id. */
    private suspend fun syncSampleAnswering(edit: (String) -> String): Long =
        ProviderStandIn.start(Paths.get("stubs/provider/sample"), 0, Duration.ofMinutes(1)).use { panel ->
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(panel.baseUrl() + request.path).build()).execute()
                        .use { MockResponse().setBody(edit(it.body!!.string())) }
            }
            val id = db.sourceDao().insert(SourceEntity(name = "panel", type = "XTREAM", url = base, username = "demo", password = "secret", userAgent = "test"))
            syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))
            id
        }

    /** A refresh whose live categories call fails keeps the channels in their stored categories, the adult one adult. */
    @Test
    fun aRefreshWhoseCategoriesFailKeepsTheChannelsCategories() = runBlocking {
        ProviderStandIn.start(Paths.get("stubs/provider/sample"), 0, Duration.ofMinutes(1)).use { panel ->
            // The panel's calls go through the server, which answers the live categories with a 500 once failCategories is set.
            var failCategories = false
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    if (failCategories && "get_live_categories" in request.path!!) MockResponse().setResponseCode(500)
                    else okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(panel.baseUrl() + request.path).build()).execute()
                        .use { MockResponse().setBody(it.body!!.string()) }
            }
            val id = db.sourceDao().insert(SourceEntity(name = "panel", type = "XTREAM", url = base, username = "demo", password = "secret", userAgent = "test"))
            syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))
            failCategories = true
            syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(2_000L, null))
            assertTrue(db.catalogDao().findChannel("$id:104")!!.isAdult)
        }
    }

    /** A Stalker refresh whose second channel page fails keeps the channels of the page it could not read. */
    @Test
    fun aStalkerRefreshWhoseChannelPageFailsKeepsTheChannelsNotRead() = runBlocking {
        ProviderStandIn.start(Paths.get("stubs/provider/sample"), 0, Duration.ofMinutes(1)).use { portal ->
            // The sample's pages hold two channels.
            val id = refreshWithASecondPageFailing(portal, "itv")
            assertEquals(4, db.catalogDao().countBySource(id))
        }
    }

    /** A Stalker refresh whose genre list comes back empty keeps the channels in their genres, the adult one adult. */
    @Test
    fun aStalkerRefreshWhoseGenresComeBackEmptyKeepsTheChannelsGenres() = runBlocking {
        // The sample's Adult genre is adult by its name alone (not censored), as its Night Channel is by that genre.
        val sample = folder.newFolder("portal").toPath().resolve("catalogue.tsv")
        Files.writeString(sample, Files.readString(Paths.get("stubs/provider/sample/catalogue.tsv")).replace("name=Adult\tadult=1", "name=Adult\tadult=0"))
        ProviderStandIn.start(sample.parent, 0, Duration.ofMinutes(1)).use { portal ->
            val id = refreshWithASecondPageFailing(portal, "itv", { "action=get_genres" in it }, MockResponse().setBody("{\"js\":[]}"))
            assertTrue(db.catalogDao().findChannel("$id:104")!!.isAdult)
        }
    }

    /** A Stalker refresh whose second page of films fails keeps the films of the page it could not read. */
    @Test
    fun aStalkerRefreshWhoseFilmPageFailsKeepsTheFilmsNotRead() = runBlocking {
        // The sample with two more films in its one film category, so that the category's four fill two pages.
        val sample = folder.newFolder("portal").toPath().resolve("catalogue.tsv")
        Files.writeString(sample, Files.readString(Paths.get("stubs/provider/sample/catalogue.tsv")) +
            (203..204).joinToString("") { "movie\tid=$it\tcategory=10\tname=Film $it\tfile=streams/road.mp4\n" })
        ProviderStandIn.start(sample.parent, 0, Duration.ofMinutes(1)).use { portal ->
            val id = refreshWithASecondPageFailing(portal, "vod")
            assertEquals(4, db.vodDao().countMovies(id))
        }
    }

    /** A resumed Stalker run whose earlier run stopped after its channels goes on with the films. */
    @Test
    fun aStalkerRunResumedAfterItsChannelsImportsTheFilms() = runBlocking {
        ProviderStandIn.start(Paths.get("stubs/provider/sample"), 0, Duration.ofMinutes(1)).use { portal ->
            val id = db.sourceDao().insert(SourceEntity(name = "portal", type = "STALKER", url = portal.baseUrl(), macAddress = "00:1A:79:00:00:01", userAgent = "test"))
            val config = db.sourceDao().getSource(id)!!.toModel()
            SectionSyncManager(config, marks, 1_000L).markDone(ImportPhase.CHANNELS)
            syncer.syncPlaylist(config, ImportProgress(), SyncOptions(2_000L, 1_000L))
            assertEquals(2, db.vodDao().countMovies(id))
        }
    }

    /** A channel the portal lists without a number keeps its place in the portal's list, not the list's top. */
    @Test
    fun aStalkerChannelWithoutANumberKeepsItsPlaceInTheList() = runBlocking {
        val sample = folder.newFolder("portal").toPath().resolve("catalogue.tsv")
        Files.writeString(sample, Files.readString(Paths.get("stubs/provider/sample/catalogue.tsv")) +
            "channel\tid=105\tcategory=1\tname=Aa Numberless\tnum=\tfile=streams/news1.ts\n")
        ProviderStandIn.start(sample.parent, 0, Duration.ofMinutes(1)).use { portal ->
            val id = db.sourceDao().insert(SourceEntity(name = "portal", type = "STALKER", url = portal.baseUrl(), macAddress = "00:1A:79:00:00:01", userAgent = "test"))
            syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))
            assertEquals("Aa Numberless", db.catalogDao().getBySource(id).last().name)
        }
    }

    /** The portal's archive_range counts hours, so the sample's 72 give UK: News One HD its three days of replay. */
    @Test
    fun aStalkerChannelsArchiveRangeInHoursGivesItsArchiveDays() = runBlocking {
        ProviderStandIn.start(Paths.get("stubs/provider/sample"), 0, Duration.ofMinutes(1)).use { portal ->
            val id = db.sourceDao().insert(SourceEntity(name = "portal", type = "STALKER", url = portal.baseUrl(), macAddress = "00:1A:79:00:00:01", userAgent = "test"))
            syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))
            assertEquals(3, db.catalogDao().findChannel("$id:101")!!.archiveDays)
        }
    }

    /** A channel the panel lists without a number keeps its place in the panel's list, not the list's top. */
    @Test
    fun anXtreamChannelWithoutANumberKeepsItsPlaceInTheList() = runBlocking {
        val id = syncNumberlessPanels(1).single()
        assertEquals(3, db.catalogDao().getBySource(id).indexOfFirst { it.name == "Aa Numberless" })
    }

    /** And takes that place as its number, as the first commit's mapLive gives it, so the list shows it and a digit reaches it. */
    @Test
    fun anXtreamChannelWithoutANumberTakesItsPlaceAsItsNumber() = runBlocking {
        val id = syncNumberlessPanels(1).single()
        assertEquals(4, db.catalogDao().getBySource(id).single { it.name == "Aa Numberless" }.number)
    }

    /** A panel that turns a channel's archive on without its days gives it seven days of replay (the first commit's mapLive). */
    @Test
    fun anXtreamArchiveWithoutItsDaysGivesSevenDays() {
        val stream = json.decodeFromString(XtreamLiveStream.serializer(), """{"stream_id":101,"name":"One","tv_archive":1}""")
        val account = PlaylistConfig(1L, "panel", SourceType.XTREAM, base, "demo", "secret", userAgent = "test")
        val channel = stream.toChannelEntity(account, XtreamCredentials.parse(base, "demo", "secret")!!, emptySet(), 0L, emptyMap(), emptyMap())
        assertEquals(7, channel!!.archiveDays)
    }

    /** So does the second panel of a run that syncs two (Refresh all), its places counted from its own list. */
    @Test
    fun theSecondPanelOfARunKeepsItsChannelWithoutANumberInItsPlace() = runBlocking {
        val id = syncNumberlessPanels(2).last()
        assertEquals(3, db.catalogDao().getBySource(id).indexOfFirst { it.name == "Aa Numberless" })
    }

    /**
     * Syncs [count] sources of one panel in one run (one requestedAt): the sample with Aa Numberless, fourth in its
     * list and without a number, between DE: Sport Plus (3) and Night Channel (4). The sources' ids.
     */
    private suspend fun syncNumberlessPanels(count: Int): List<Long> {
        val sample = folder.newFolder("panel").toPath().resolve("catalogue.tsv")
        Files.writeString(sample, Files.readString(Paths.get("stubs/provider/sample/catalogue.tsv"))
            .replace("channel\tid=104", "channel\tid=105\tcategory=1\tname=Aa Numberless\tfile=streams/news1.ts\nchannel\tid=104"))
        return ProviderStandIn.start(sample.parent, 0, Duration.ofMinutes(1)).use { panel ->
            // The stand-in sends 0 for a missing number; the server passes its answers on with "" there, as such a panel sends.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(panel.baseUrl() + request.path).build()).execute()
                        .use { MockResponse().setBody(it.body!!.string().replace("\"num\":0,", "\"num\":\"\",")) }
            }
            List(count) { db.sourceDao().insert(SourceEntity(name = "panel $it", type = "XTREAM", url = base, username = "demo", password = "secret", userAgent = "test")) }
                .onEach { syncer.syncPlaylist(db.sourceDao().getSource(it)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null)) }
        }
    }

    /**
     * Adds [portal] as a Stalker source reached through the server (its cookie and token passed on), imports it,
     * then refreshes it while the server answers the second page of its [type] listing (itv, vod) with a 500, or
     * the requests [failing] picks with [answer]; the source's id.
     */
    private suspend fun refreshWithASecondPageFailing(
        portal: ProviderStandIn,
        type: String,
        failing: (String) -> Boolean = { "type=$type&action=get_ordered_list" in it && "&p=2&" in it },
        answer: MockResponse = MockResponse().setResponseCode(500),
    ): Long {
        var failPage = false
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (failPage && failing(request.path!!)) answer
                else okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(portal.baseUrl() + request.path)
                    .apply { for (name in listOf("Cookie", "Authorization")) request.getHeader(name)?.let { header(name, it) } }.build()).execute()
                    .use { MockResponse().setBody(it.body!!.string()) }
        }
        val id = db.sourceDao().insert(SourceEntity(name = "portal", type = "STALKER", url = base, macAddress = "00:1A:79:00:00:01", userAgent = "test"))
        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))
        failPage = true
        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(2_000L, null))
        return id
    }

    /** Removing a source (the first commit's channelSync) takes its channels, categories and search entries only. */
    @Test
    fun removingASourceLeavesTheOtherSourcesCatalogue() = runBlocking {
        servePlaylist("""#EXTINF:-1 tvg-id="news.uk" group-title="News",News One""", "$base/live/news.ts")
        val kept = insertSource()
        val removed = insertSource()
        for (id in listOf(kept, removed)) {
            syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))
        }
        index.runRebuild()
        val sources = ProviderService(
            db.sourceDao(), db.catalogDao(), db.vodDao(), XtreamClient(http, json, io), StalkerClient(http, json, io),
            index, marks, ClockSource(app), http, io,
        )

        PlaylistRemoval(sources, removed, null, 0).invoke(this)

        assertNull(db.sourceDao().getSource(removed))
        assertEquals(0, db.catalogDao().countBySource(removed))
        assertEquals(1, db.catalogDao().countBySource(kept))
        assertEquals(listOf(kept), db.catalogDao().getCategories("LIVE").map { it.sourceId })
        assertEquals(listOf("$kept:news.uk"), db.searchDao().search("news*", 10).map { it.itemId })
    }

    /** Two rebuilds of the search index at once (both held while the player is busy) index each channel once. */
    @Test
    fun twoRebuildsAtOnceIndexEachChannelOnce() = runBlocking {
        servePlaylist("""#EXTINF:-1 tvg-id="news.uk" group-title="News",News One""", "$base/live/news.ts")
        val id = insertSource()
        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))
        player.active.value = true
        val rebuilds = List(2) { CoroutineScope(Dispatchers.Default).launch { index.runRebuild() } }
        kotlinx.coroutines.delay(500)

        player.active.value = false
        rebuilds.forEach { it.join() }

        assertEquals(listOf("$id:news.uk"), db.searchDao().search("news*", 10).map { it.itemId })
    }

    /** Refresh on a turned-off playlist's row (or the phone's sync of it) brings none of its channels back. */
    @Test
    fun refreshingATurnedOffPlaylistLeavesItsChannelsOut() = runBlocking {
        servePlaylist("""#EXTINF:-1 tvg-id="news.uk" group-title="News",News One""", "$base/live/news.ts")
        val id = insertSource()
        db.sourceDao().setEnabled(id, false)

        PlaylistImportJob(ImportProgress(), syncer, id, SyncOptions(1_000L, null)).run()

        assertEquals(0, db.catalogDao().countBySource(id))
    }

    /** A playlist turned off while its sync waits for another playlist's (Refresh all, a row's Refresh) stays out. */
    @Test
    fun aPlaylistTurnedOffWhileItsSyncWaitsStaysOut() = runBlocking {
        val release = java.util.concurrent.CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("#EXTM3U\n#EXTINF:-1,News One\n$base/live/news.ts")
                .also { if (server.requestCount == 1) release.await() }
        }
        val first = insertSource()
        val waiting = insertSource()
        // Each run with its playlist as read when it was queued (Refresh all reads them all at its start); the second waits for the first.
        val runs = listOf(first, waiting).map { db.sourceDao().getSource(it)!!.toModel() }.map { config ->
            CoroutineScope(Dispatchers.Default).launch { syncer.syncPlaylist(config, ImportProgress(), SyncOptions(1_000L, null)) }
                .also { withTimeout(10_000) { while (server.requestCount == 0) kotlinx.coroutines.delay(20) } }
        }
        db.sourceDao().setEnabled(waiting, false)

        release.countDown()
        runs.forEach { it.join() }

        assertEquals(0, db.catalogDao().countBySource(waiting))
    }

    /** A playlist whose first sync fails keeps no sync time, so the playlists page does not say it synced (at 1970). */
    @Test
    fun aFirstSyncThatFailsStoresNoSyncTime() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(404))
        val id = insertSource()

        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))

        val source = db.sourceDao().getSource(id)!!
        assertTrue(source.lastSyncError != null)
        assertNull(source.lastSyncAt)
    }

    /** A refresh that the panel refuses as expired stores the account as Expired, not as the Active of its last sync. */
    @Test
    fun aRefreshOfAnExpiredAccountStoresItAsExpired() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"user_info":{"auth":1,"status":"Expired","exp_date":"1700000000"}}"""))
        val id = db.sourceDao().insert(
            SourceEntity(name = "panel", type = "XTREAM", url = base, username = "demo", password = "secret", userAgent = "test", accountStatus = "Active", accountExpiresAt = 4_102_444_800_000L),
        )

        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))

        assertEquals("Expired", db.sourceDao().getSource(id)!!.accountStatus)
    }

    /** A refresh that the panel refuses as banned stores the account as Banned, not as the Active of its last sync. */
    @Test
    fun aRefreshOfABannedAccountStoresItAsBanned() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"user_info":{"auth":1,"status":"Banned"}}"""))
        val id = db.sourceDao().insert(
            SourceEntity(name = "panel", type = "XTREAM", url = base, username = "demo", password = "secret", userAgent = "test", accountStatus = "Active"),
        )

        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))

        assertEquals("Banned", db.sourceDao().getSource(id)!!.accountStatus)
    }

    /** The catalogue upgrade's backfill (DatabaseTransactionLambda's DAO cases) fills a stored film's country, language and genres. */
    @Test
    fun upgradeBackfillsStoredFilms() = runBlocking {
        val id = insertSource()
        db.vodDao().upsertMovies(listOf(MovieEntity(id = "m1", sourceId = id, streamId = "1", name = "UK: Fast Night", cleanName = "fast night", genres = "Comédie, Drame", language = "English")))

        upgrader.backfillCountries()
        upgrader.backfillLanguages()
        upgrader.backfillGenres()

        val film = db.vodDao().getMovie("m1")!!
        assertEquals("GB", film.country)
        assertEquals("en", film.language)
        assertEquals(listOf("COMEDY", "DRAMA"), db.vodDao().getGenresForItems(listOf("m1")).sortedBy { it })
    }

    /**
     * A panel's stream list that breaks off part-way (through the first commit's BatchFlushSuspendLambda): the
     * rows decoded before the break are still stored, in batches of the gate's size, and the import reports the error.
     */
    @Test
    fun aStreamListThatBreaksOffKeepsWhatCameBeforeAndFails() = runBlocking {
        server.enqueue(MockResponse().setBody(liveRows(gate.batchSize * 4)).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        val stored = ArrayList<Int>()

        val result = importLive { batch -> stored += batch.size }

        assertTrue(result is ImportFailure)
        assertEquals(gate.batchSize, stored.first())
        assertTrue(stored.sum() in gate.batchSize + 1 until gate.batchSize * 4)
    }

    /** A write that fails ends the import with its error, while the list's decoder waits on a full queue. */
    @Test
    fun aFailingWriteStopsTheStreamList() = runBlocking {
        server.enqueue(MockResponse().setBody(liveRows(gate.batchSize * 6)))

        val error = runCatching { importLive { throw IllegalStateException("disk full") } }.exceptionOrNull()

        assertEquals("disk full", error?.message)
    }

    /** A panel's live list of [count] channels (each row some 250 bytes, so a list outgrows the decoder's buffer). */
    private fun liveRows(count: Int) =
        (1..count).joinToString(",", "[", "]") { """{"stream_id":$it,"name":"Channel $it","epg_channel_id":"${"x".repeat(200)}"}""" }

    /** The served live list imported as the Xtream import does, each channel's name as its row, into [store]. */
    private suspend fun importLive(store: suspend (List<String>) -> Unit): ImportResult<Int> {
        val mapper = XtreamCategoryMapper(XtreamClient(http, json, io), db.catalogDao(), db.vodDao(), gate, marks, io)
        val credentials = XtreamCredentials.parse(base, "demo", "secret")!!
        val account = PlaylistConfig(1L, "panel", SourceType.XTREAM, base, "demo", "secret", userAgent = "test")
        return mapper.importStreams(
            fetch = { mapper.fetchStreams(credentials, account, ItemType.LIVE) },
            transform = { stream: XtreamLiveStream -> stream.name },
            store = store,
            onProgress = { _, _ -> },
        )
    }

    /** The guide's programmes (ProgrammeGroupingContinuation): a channel without a guide shows its synthetic rows while that feature is on. */
    @Test
    fun guideFallsBackToTheSyntheticRows() = runBlocking {
        val id = insertSource()
        fun channel(key: String, epgId: String?) = Channel2(key, id, key, key, null, null, null, null, null, epgId, null, 0, false, false, 0, 0L, null, null, 0, null)
        db.epgDao().upsertAll(
            listOf(
                ProgrammeEntity(channelEpgId = "news.uk", title = "Weather", startAt = 10, endAt = 20),
                ProgrammeEntity(channelEpgId = "llsyn:sport", title = "Sport Plus", startAt = 10, endAt = 20, isSynthetic = true),
            ),
        )
        val guide = EpgRepository(db.epgDao(), db.catalogDao(), AccessGate(store, Job), io)
        val channels = listOf(channel("news", "news.uk"), channel("sport", null))

        assertEquals(listOf(listOf("Weather"), listOf("Sport Plus")), guide.programmes(channels, 0, 30).map { row -> row.programmes.map { it.title } })
        store.saveFlag(TuningMode.SYNTHETIC_EPG.key, false)
        assertEquals(listOf(listOf("Weather"), emptyList()), guide.programmes(channels, 0, 30).map { row -> row.programmes.map { it.title } })
    }

    /**
     * The channels' now and next (ChannelRepository.loadGuide, the first commit's EpgGuideLoader): only the programme on
     * now takes the channel's replay; an event channel whose guide has nothing gets its synthetic rows.
     */
    @Test
    fun channelRowsCarryNowAndNext() = runBlocking {
        val id = insertSource()
        val now = System.currentTimeMillis()
        fun channel(key: String, archiveDays: Int, eventKey: String?) =
            Channel2(key, id, key, key, null, null, null, null, null, "$key.tv", null, archiveDays, false, false, 0, 0L, null, null, 0, eventKey)
        db.epgDao().upsertAll(
            listOf(
                ProgrammeEntity(channelEpgId = "news.tv", title = "Weather", startAt = now - 60_000, endAt = now + 60_000),
                ProgrammeEntity(channelEpgId = "news.tv", title = "Business", startAt = now + 60_000, endAt = now + 120_000),
                ProgrammeEntity(channelEpgId = "llsyn:match", title = "Final", startAt = now - 60_000, endAt = now + 60_000, isSynthetic = true),
            ),
        )
        val flags = AccessGate(store, Job)
        val repository = ChannelRepository(db.catalogDao(), db.epgDao(), db.playbackDao(), EpgRepository(db.epgDao(), db.catalogDao(), flags, io), flags, io)

        @Suppress("UNCHECKED_CAST")
        val rows = ChannelRepository.loadGuide(repository, listOf(channel("news", 3, null), channel("match", 0, "final"))) as List<GuideRow>

        assertEquals(listOf("Weather" to "Business", "Final" to null), rows.map { it.current?.title to it.next?.title })
        assertEquals(true to false, rows[0].current!!.hasArchive to rows[0].next!!.hasArchive)
    }

    /** A refresh downloads the guide again (conditionally), so a programme the provider renamed shows its new title. */
    @Test
    fun refreshFetchesTheChangedGuide() = runBlocking {
        var title = "Weather"
        val now = System.currentTimeMillis()
        val time = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.ROOT)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path == "/guide.xml") """<tv><programme start="${time.format(now - 600_000)}" stop="${time.format(now + 600_000)}" channel="news.uk"><title>$title</title></programme></tv>"""
                else "#EXTM3U url-tvg=\"$base/guide.xml\"\n#EXTINF:-1 tvg-id=\"news.uk\",News One\n$base/live/news.ts")
        }
        val id = insertSource()
        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))
        title = "Weather Update"

        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(2_000L, null))

        assertEquals("Weather Update", db.epgDao().getCurrent("news.uk", System.currentTimeMillis())!!.title)
    }

    /** A guide last downloaded on an earlier day is downloaded in full: its stored programmes end at that day's cut. */
    @Test
    fun aGuideDownloadedOnAnEarlierDayIsDownloadedInFull() = runBlocking {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setHeader("ETag", "\"g1\"").setBody(
                if (request.path == "/guide.xml") "<tv></tv>"
                else "#EXTM3U url-tvg=\"$base/guide.xml\"\n#EXTINF:-1 tvg-id=\"news.uk\",News One\n$base/live/news.ts")
        }
        val id = insertSource()
        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))
        val mark = db.syncMarkDao().findMark("epg:$id:$base/guide.xml")!!
        db.syncMarkDao().upsert(mark.copy(completedAt = mark.completedAt - 86_400_000L))

        syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(2_000L, null))

        val guideRequests = List(server.requestCount) { server.takeRequest() }.filter { it.path == "/guide.xml" }
        assertEquals(listOf(null, null), guideRequests.map { it.getHeader("If-None-Match") })
    }

    /** A sync cancelled while its guide is parsed lets the parser go, so the next sync (Save & import again, Refresh all) runs. */
    @Test
    fun aSyncCancelledDuringItsGuideLetsTheNextSyncRun() = runBlocking {
        val now = System.currentTimeMillis()
        val time = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.ROOT)
        // Five of the parser's batches of 2000 programmes.
        val guide = (0 until 10_000).joinToString("", "<tv>", "</tv>") {
            """<programme start="${time.format(now + it * 30_000L)}" stop="${time.format(now + it * 30_000L + 30_000L)}" channel="news.uk"><title>P$it</title></programme>"""
        }
        val release = java.util.concurrent.CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path == "/guide.xml") guide.also { release.await() }
                else "#EXTM3U url-tvg=\"$base/guide.xml\"\n#EXTINF:-1 tvg-id=\"news.uk\",News One\n$base/live/news.ts")
        }
        val config = db.sourceDao().getSource(insertSource())!!.toModel()
        val first = CoroutineScope(Dispatchers.Default).launch { syncer.syncPlaylist(config, ImportProgress(), SyncOptions(1_000L, null)) }
        withTimeout(10_000) { while (server.requestCount < 2) kotlinx.coroutines.delay(20) }
        // The player turns busy: the guide's writer holds at its first batch while the parser fills the queue.
        player.active.value = true
        release.countDown()
        kotlinx.coroutines.delay(1_000)

        first.cancel()
        player.active.value = false

        val next = withTimeoutOrNull(10_000) { syncer.syncPlaylist(config, ImportProgress(), SyncOptions(2_000L, null)) }
        assertTrue("the next sync still waits for the cancelled one", next is ImportSuccess<*>)
    }
}
