/*
 * Tests and manages playlist sources. There are three connection checks: an M3U URL is probed over
 * HTTP, and Stalker and Xtream accounts go through their clients. Each check turns what it finds
 * into a ConnectionTestResult instead of throwing. The service also exposes the source list as
 * models, and enabling or disabling a source either schedules its reminder or deletes its content
 * and rebuilds the search index.
 */
package unnamed

import java.util.concurrent.CancellationException
import okio.Buffer
import unnamed.ConnectionTestResult as Result
import tv.solvirio.core.network.stalker.StalkerClient
import tv.solvirio.core.network.stalker.StalkerProfileConfig
import tv.solvirio.core.network.stalker.StalkerSession
import tv.solvirio.core.network.xtream.XtreamAuthResponse
import tv.solvirio.core.network.xtream.XtreamClient
import tv.solvirio.core.network.xtream.XtreamCredentials
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ProviderService(
    val context: SourceDao,
    val settings: ChannelDao,
    val credentialsStore: DatabaseHolder,
    val xtreamClient: XtreamClient,
    val stalkerClient: StalkerClient,
    val accountStore: SearchIndexer,
    val clock: SyncMarkChecker,
    val reminderScheduler: ReminderScheduler,
    val httpClient: HttpClient,
    val dispatcher: CoroutineDispatcher
) {
    /**
     * The inner map runs again on every list the DAO's flow emits.
     */
    val sources = this.context.observeAll().map { list -> list.map { it.toModel() } }

    /** [dispatcher] under the name a source's removal runs on (DelayedTask cases 5 and 10). */
    val sync: CoroutineDispatcher get() = dispatcher

    /**
     * Reports whether the URL serves something that starts like an M3U playlist. It reads at most
     * 4096 bytes of the body.
     */
    suspend fun validateM3uPlaylist(account: PlaylistConfig): Result
    {
        return try
        {
            val headers = ArrayList<Pair<String, String>>()
            val url = account.url.trim()

            // Each header is set by first dropping any entry with the same name, compared
            // case-insensitively, so the list holds one value per name.
            headers.removeAll { it.first.equals("X-SolviRio-UA", ignoreCase = true) }
            headers.add("X-SolviRio-UA" to account.userAgent)
            headers.removeAll { it.first.equals("Range", ignoreCase = true) }
            // The request asks for the first 8192 bytes, while the loop below keeps only 4096 of
            // them.
            headers.add("Range" to "bytes=0-8191")

            this.httpClient.execute(HttpRequestData(url, headers.toList())).use { response ->
                // 416 means the range was not satisfiable, the playlist itself is still reachable
                if (!response.isSuccessful && response.status != 416)
                {
                    Result(false, "The provider returned an error (${response.status})")
                }
                else
                {
                    val text = response.body.source().gunzipIfCompressed()
                    val buffer = Buffer()

                    // only the first 4 KiB are needed to recognise the playlist header
                    while (buffer.size < 4096)
                    {
                        // Each read asks only for the bytes still missing, so the buffer never
                        // passes 4096. For example, a 1000-byte body fills the buffer in one read,
                        // and the next read returns -1, which ends the loop.
                        if (text.read(buffer, 4096 - buffer.size) == -1L)
                        {
                            break
                        }
                    }

                    // A UTF-8 byte order mark is dropped, as the import's parser drops it.
                    val s = buffer.readUtf8(buffer.size).removePrefix("\uFEFF")

                    // The match is case-sensitive, so leading whitespace fails it.
                    if (!s.startsWith("#EXTM3U") && !s.startsWith("#EXTINF"))
                    {
                        Result(false, "That URL does not look like an M3U playlist")
                    }
                    else
                    {
                        Result(true, "Playlist found")
                    }
                }
            }
        }
        catch (e: CancellationException)
        {
            throw e
        }
        catch (e: Throwable)
        {
            // Any other failure, such as a network error or a bad gzip stream, becomes a failed
            // result with a readable message.
            Result(false, ErrorResult.from(e).displayMessage())
        }
    }

    suspend fun testStalkerConnection(account: PlaylistConfig): Result
    {
        // A config that cannot be built from the account fails the test before any network call.
        val profile: StalkerProfileConfig = account.toStalkerConfig() ?: return Result(false, "Enter a portal address and MAC address")
        val pf = this.stalkerClient.connect(profile)

        val session = when (pf)
        {
            is ImportFailure -> return Result(false, pf.error.displayMessage())
            is ImportSuccess -> pf.value as StalkerSession
        }

        val profile1 = session.profile

        // A session with a blocked profile counts as a failure, even though the connection itself
        // worked.
        if (profile1 != null && profile1.blocked)
        {
            return Result(false, "This MAC address is blocked on the portal")
        }

        // The channel list is fetched only to count it. When getOrNull yields no list, liveCount
        // stays null and the test still succeeds.
        val list: Int? = (this.stalkerClient.allChannels(profile).getOrNull() as List<*>?)?.size
        val status: String? = session.profile?.status
        val account1 = session.account

        // Only the profile status reaches AccountDetails: there is no expiry, trial is false and
        // the counts are null. The tariff plan goes into the serverUrl slot.
        return Result(
            success = true,
            message = "Connected",
            account = AccountDetails(status, null, false, null, null, null),
            liveCount = list,
            serverUrl = account1?.tariffPlan
        )
    }

    suspend fun testXtreamConnection(account: PlaylistConfig): Result
    {
        // A missing username or password is passed on as an empty string. A null from parse ends
        // the test early.
        val credentials = XtreamCredentials.parse(account.url, account.username ?: "", account.password ?: "") ?: return Result(false, "Enter a server address, username and password")
        val auth = this.xtreamClient.authenticate(credentials, account.userAgent)

        val response = when (auth)
        {
            is ImportFailure -> return Result(false, auth.error.displayMessage())
            is ImportSuccess -> auth.value as XtreamAuthResponse
        }

        val user = response.userInfo
        val status = user?.status
        val expDate = user?.expDate
        var expTime: Long? = null

        if (expDate != null)
        {
            // The provider's times are in seconds, and the result holds milliseconds. For example,
            // 1_700_000_000 becomes 1_700_000_000_000.
            expTime = (expDate * 1000L)
        }

        val trial = user?.isTrial ?: false
        val active = user?.activeConnections
        val conn = user?.maxConnections
        val createdAt = user?.createdAt
        var createdTime: Long? = null

        if (createdAt != null)
        {
            createdTime = (createdAt * 1000L)
        }

        val details = AccountDetails(status, expTime, trial, active, conn, createdTime)

        // The three counts are separate requests made one after another, after authentication has
        // already succeeded.
        val countLiveStreams = this.xtreamClient.countLiveStreams(credentials, account.userAgent)
        val countVod = this.xtreamClient.countVodStreams(credentials, account.userAgent)
        val countSeries = this.xtreamClient.countSeries(credentials, account.userAgent)
        val serv = response.serverInfo

        // The arguments are positional: details, then live, VOD and series counts, then the server
        // URL.
        return Result(true, "Connected", details, countLiveStreams, countVod, countSeries, serv?.url)
    }

    suspend fun setReminder(id: Long, enabled: Boolean)
    {
        // The enabled flag is stored before anything else, so it changes even if the later steps
        // fail.
        this.context.setEnabled(id, enabled)

        if (enabled)
        {
            this.reminderScheduler.schedule(id, true)
            return
        }

        // Disabling leaves the schedule alone and only removes the source's content, on the
        // dispatcher.
        withContext(this.dispatcher) { removeSourceContent(id) }
    }

    /**
     * A disabled source keeps its row but loses its channels, movies and series ("Removing that
     * playlist's channels…"); the search index is rebuilt without them.
     */
    private suspend fun removeSourceContent(id: Long) {
        this.settings.deleteBySource(id)
        this.credentialsStore.deleteVodBySource(id)
        // The rebuild runs after both deletes so that the index no longer holds the removed items.
        this.accountStore.runRebuild()
    }
}
