/*
 * Talks to an Xtream-style panel API: each public method builds an action URL from the
 * credentials, sends a GET on the injected I/O dispatcher and turns the reply into a RemoteResult.
 * Three fetch paths share the work. get reads the whole body, checks that it looks like JSON and
 * runs a decode lambda. getList builds on get to decode arrays element by element. streamList
 * decodes incrementally and pushes each item to a callback, returning how many decoded. The count
 * methods reuse the streaming path with a no-op callback. MetroFactory builds instances from
 * dependency-graph suppliers.
 */
package tv.solvirio.core.network.xtream

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.HttpUrl
import unnamed.ExpiredAccount
import unnamed.ImportFailure as Failure
import unnamed.GenericError
import unnamed.HttpClient
import unnamed.HttpRequestData
import unnamed.InvalidCredentials
import unnamed.IoDispatcherQualifier as IoDispatcher
import unnamed.LatinDecoder
import unnamed.LogLevel
import unnamed.ErrorResult as RemoteError
import unnamed.ImportResult as RemoteResult
import unnamed.ImportSuccess as Success
import unnamed.decodeListStream
import unnamed.fromThrowable
import unnamed.gunzipIfCompressed
import unnamed.log
import unnamed.mapHttpError

/**
 * Xtream Codes API client.
 */
@Inject
class XtreamClient(
    private val client: HttpClient,
    private val json: Json,
    @IoDispatcher private val io: CoroutineDispatcher,
) {

    /**
     * The checks run in a fixed order: user_info must be present, then authenticated, then not
     * Expired, then not Banned. So a rejected login reports InvalidCredentials even if the status
     * also says Expired. Each XtreamException thrown here is caught by get and becomes a Failure
     * carrying that specific error.
     */
    suspend fun authenticate(
        credentials: XtreamCredentials,
        userAgent: String,
    ): RemoteResult<XtreamAuthResponse> = get(
        url = credentials.apiUrl(),
        userAgent = userAgent,
        decode = { body ->
            val response = json.decodeFromString<XtreamAuthResponse>(body)
            val userInfo = response.userInfo
                ?: throw XtreamException(GenericError("No user_info in response"))
            if (!userInfo.isAuthenticated) {
                throw XtreamException(InvalidCredentials(userInfo.message ?: "Panel rejected these credentials"))
            }
            if (userInfo.status.equals("Expired", ignoreCase = true)) {
                // expDate is scaled by 1000, so 1700000000 becomes 1700000000000 and
                // ExpiredAccount receives a millisecond-scale value. A missing expDate stays null.
                throw XtreamException(ExpiredAccount(userInfo.expDate?.let { it * 1000L }))
            }
            if (userInfo.status.equals("Banned", ignoreCase = true)) {
                // The status comparisons ignore case, so "banned" and "BANNED" also match.
                throw XtreamException(InvalidCredentials("This account is banned"))
            }
            response
        },
    )

    /**
     * This is a buffered fetch through getList. Categories that fail to decode are dropped, and a
     * body that is JSON but not an array yields a successful empty list.
     */
    suspend fun liveCategories(creds: XtreamCredentials, ua: String) =
        getList(creds.apiUrl("get_live_categories"), ua, XtreamCategory.serializer())

    /**
     * A null or blank categoryId leaves out the category_id parameter and fetches every category.
     * The Int result counts decoded items, not items the callback accepted.
     */
    suspend fun liveStreams(
        creds: XtreamCredentials,
        ua: String,
        categoryId: String? = null,
        onItem: (XtreamLiveStream) -> Unit,
    ): RemoteResult<Int> = streamList(
        url = creds.apiUrl("get_live_streams", categoryId.asParam()),
        userAgent = ua,
        serializer = XtreamLiveStream.serializer(),
        onItem = onItem,
    )

    /**
     * Total number of live streams on the panel, counted without keeping them
     * in memory.
     */
    suspend fun countLiveStreams(creds: XtreamCredentials, ua: String) =
        liveStreams(creds, ua) {}.getOrNull()

    /**
     * Same buffered, tolerant path as liveCategories, using the series action.
     */
    suspend fun seriesCategories(creds: XtreamCredentials, ua: String) =
        getList(creds.apiUrl("get_series_categories"), ua, XtreamCategory.serializer())

    /**
     * Streams series through streamList in the same way as liveStreams.
     */
    suspend fun seriesList(
        creds: XtreamCredentials,
        ua: String,
        categoryId: String? = null,
        onItem: (XtreamSeries) -> Unit,
    ): RemoteResult<Int> = streamList(
        url = creds.apiUrl("get_series", categoryId.asParam()),
        userAgent = ua,
        serializer = XtreamSeries.serializer(),
        onItem = onItem,
    )

    /** Series equivalent of [countLiveStreams]. */
    suspend fun countSeries(creds: XtreamCredentials, ua: String) =
        seriesList(creds, ua) {}.getOrNull()

    /**
     * Same buffered, tolerant path as liveCategories, using the VOD action.
     */
    suspend fun vodCategories(creds: XtreamCredentials, ua: String) =
        getList(creds.apiUrl("get_vod_categories"), ua, XtreamCategory.serializer())

    /**
     * Streams VOD entries through streamList in the same way as liveStreams.
     */
    suspend fun vodStreams(
        creds: XtreamCredentials,
        ua: String,
        categoryId: String? = null,
        onItem: (XtreamVodStream) -> Unit,
    ): RemoteResult<Int> = streamList(
        url = creds.apiUrl("get_vod_streams", categoryId.asParam()),
        userAgent = ua,
        serializer = XtreamVodStream.serializer(),
        onItem = onItem,
    )

    /** VOD equivalent of [countLiveStreams]. */
    suspend fun countVodStreams(creds: XtreamCredentials, ua: String) =
        vodStreams(creds, ua) {}.getOrNull()

    /**
     * The decode here is strict. Any deserialization exception falls through to get's Throwable
     * handler and becomes a Failure built by fromThrowable.
     */
    suspend fun vodInfo(creds: XtreamCredentials, ua: String, vodId: String): RemoteResult<XtreamVodInfoResponse> =
        get(creds.apiUrl("get_vod_info", mapOf("vod_id" to vodId)), ua) { body ->
            json.decodeFromString<XtreamVodInfoResponse>(body)
        }

    /**
     * The root must be a JSON object, or jsonObject throws and the call fails. Past that point
     * each section is decoded separately, so one bad section does not sink the others.
     */
    suspend fun seriesInfo(creds: XtreamCredentials, ua: String, seriesId: String): RemoteResult<XtreamSeriesInfo> =
        get(creds.apiUrl("get_series_info", mapOf("series_id" to seriesId)), ua) { body ->
            val root = json.parseToJsonElement(body).jsonObject
            // Seasons or info that fail to decode fall back to empty / null.
            val seasons = root["seasons"]?.let { element ->
                runCatching { json.decodeFromJsonElement(ListSerializer(XtreamSeasonDto.serializer()), element) }
                    .getOrDefault(emptyList())
            } ?: emptyList()
            // If info fails to decode, the result carries null info instead of failing.
            val info = root["info"]?.let { element ->
                runCatching { json.decodeFromJsonElement(XtreamSeries.serializer(), element) }.getOrNull()
            }
            // Episodes come either as an object of arrays or as a single array.
            val episodes = buildList {
                // A missing, null or primitive episodes value yields an empty episode list.
                when (val raw = root["episodes"]) {
                    is JsonObject -> for ((_, value) in raw) {
                        // Non-array values under the object's keys are ignored. Arrays from all
                        // keys are appended in the object's iteration order.
                        if (value is JsonArray) addAll(decodeEpisodes(value))
                    }
                    is JsonArray -> addAll(decodeEpisodes(raw))
                    else -> {}
                }
            }
            // Seasons, info and episodes are each independently best-effort, so a successful
            // result may have any of them empty or null.
            XtreamSeriesInfo(info, seasons, episodes)
        }

    /** Short EPG (upcoming/limited list). */
    suspend fun shortEpg(
        creds: XtreamCredentials, ua: String, streamId: String, limit: Int = 12,
    ): RemoteResult<List<XtreamEpgListing>> = get(
        url = creds.apiUrl(
            "get_short_epg", mapOf(
                "stream_id" to streamId, "limit" to limit.toString(),
            )
        ),
        userAgent = ua,
        decode = { body -> json.decodeFromString<XtreamShortEpgResponse>(body).listings },
    )

    /**
     * For example, "12" gives category_id=12, while null, "" or "  " give an empty map.
     */
    private fun String?.asParam(): Map<String, String> =
        if (this != null && !isBlank()) mapOf("category_id" to this) else emptyMap()

    /** The URL for logs, with the username and password masked. */
    private fun HttpUrl.safeUrl(): String = newBuilder().apply {
        // Only parameters already present are masked; absent ones are not added to the logged URL.
        if (queryParameter("username") != null) setQueryParameter("username", "***")
        if (queryParameter("password") != null) setQueryParameter("password", "***")
    }.build().toString()

    /**
     * Used to name the action in log messages. It returns null when the URL has no such parameter.
     */
    private fun HttpUrl.param(name: String): String? = queryParameter(name)

    /** Decodes each episode on its own; malformed ones are skipped. */
    private fun decodeEpisodes(array: JsonArray): List<XtreamEpisodeDto> =
        array.mapNotNull { element ->
            // Panels send "info": [] for an episode without details; it decodes as no info.
            val item = if (element is JsonObject && element["info"] is JsonArray) JsonObject(element - "info") else element
            // For example, an element with "info": [] is decoded with that key removed. An element
            // that still fails is dropped instead of aborting the whole list.
            runCatching { json.decodeFromJsonElement(XtreamEpisodeDto.serializer(), item) }.getOrNull()
        }

    /**
     * GET + parse in one place. The decode step runs inside the error-catching
     * envelope.
     */
    private suspend fun <T> get(
        url: HttpUrl,
        userAgent: String,
        decode: (String) -> T,
    ): RemoteResult<T> = withContext(io) {
        // Everything from building the request to decoding runs inside this try, so network, HTTP,
        // body and decode errors all end as a Failure.
        try {
            // Each request sends exactly two headers: the caller's user agent under X-SolviRio-UA
            // and an Accept header.
            val headers = ArrayList<Pair<String, String>>()
            headers.removeAll { it.first.equals("X-SolviRio-UA", ignoreCase = true) }
            headers.add("X-SolviRio-UA" to userAgent)
            headers.removeAll { it.first.equals("Accept", ignoreCase = true) }
            headers.add("Accept" to "application/json, text/plain, */*")
            // use closes the response on every path, including the early Failure returns below.
            client.execute(
                HttpRequestData(
                    url = url.toString(),
                    headers = headers.toList(),
                ),
            ).use { response ->
                if (!response.isSuccessful) return@withContext Failure(response.mapHttpError())
                // The whole body is read into memory. Large lists go through streamList instead.
                val body = response.body.text()
                // The blank check runs first, so the sniff below always finds a non-whitespace
                // character.
                if (body.isBlank()) return@withContext Failure(GenericError("Empty response"))
                // A successful status can still carry a non-JSON body; only
                // bodies starting with `{` or `[` are handed to the decoder.
                val firstNonSpace = body.firstOrNull { !it.isWhitespace() }
                // Leading whitespace is skipped. "  [1]" passes, while an HTML error page starting
                // with "<" is rejected before the decoder sees it.
                if (firstNonSpace != '{' && firstNonSpace != '[') {
                    // The error message carries at most 60 characters of the body, flattened to
                    // one line.
                    val preview = body.take(60).replace('\n', ' ')
                    return@withContext Failure(GenericError("Expected JSON, got $preview"))
                }
                val value = decode(body)
                Success(value)
            }
        } catch (e: XtreamException) {
            // This catch comes before the generic one, so the specific error thrown by a decode
            // lambda is kept instead of being remapped.
            Failure(e.error)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine actually stops. It must precede the
            // Throwable catch, which would otherwise swallow it as a failure.
            throw e
        } catch (t: Throwable) {
            // The logged URL has the credentials masked.
            log(LogLevel.WARN, "[xtream] request failed: ${url.safeUrl()}", t)
            Failure(RemoteError.fromThrowable(t))
        }
    }

    /** Buffered list fetch; elements that fail to decode are skipped. */
    private suspend fun <T> getList(
        url: HttpUrl,
        userAgent: String,
        serializer: DeserializationStrategy<T>,
    ): RemoteResult<List<T>> =
        get(url, userAgent) { body ->
            val element = json.parseToJsonElement(body)
            // A JSON object body counts as success with an empty list, which differs from a
            // Failure.
            if (element is JsonArray) {
                element.mapNotNull { item ->
                    runCatching { json.decodeFromJsonElement(serializer, item) }.getOrNull()
                }
            } else {
                // The caller cannot tell "panel sent an object" apart from "panel sent an empty
                // array".
                emptyList()
            }
        }

    /**
     * GET + stream-parse. Items are handed to [onItem] as they decode; the
     * result is the number of items decoded.
     */
    private suspend fun <T> streamList(
        url: HttpUrl,
        userAgent: String,
        serializer: DeserializationStrategy<T>,
        onItem: (T) -> Unit,
    ): RemoteResult<Int> = withContext(io) {
        // Unlike get, there is no blank or first-character check here. The stream decoder reports
        // the body's shape through kind.
        try {
            val headers = ArrayList<Pair<String, String>>()
            headers.removeAll { it.first.equals("X-SolviRio-UA", ignoreCase = true) }
            headers.add("X-SolviRio-UA" to userAgent)
            headers.removeAll { it.first.equals("Accept", ignoreCase = true) }
            headers.add("Accept" to "application/json, text/plain, */*")
            val request = HttpRequestData(
                url = url.toString(),
                headers = headers.toList(),
            )
            // The context is captured here because the per-item lambda cannot suspend, yet it must
            // still be able to check for cancellation.
            val context = coroutineContext
            client.execute(request).use { response ->
                if (!response.isSuccessful) return@withContext Failure(response.mapHttpError())
                // The source may be gunzipped before decoding, and use closes it whether decoding
                // finishes or throws.
                response.body.source().gunzipIfCompressed().use { source ->
                    val fb = json.decodeListStream(source, serializer) { item ->
                        // Stop decoding as soon as the caller is cancelled.
                        context.ensureActive()
                        onItem(item)
                    }
                    // count is the number of items handed to onItem, and skipped is the number of
                    // rows that failed to decode.
                    val count = fb.count
                    val skipped = fb.skipped
                    when (fb.kind) {
                        // A real list succeeds with count, even when some rows were skipped.
                        LatinDecoder.LIST -> {
                            if (skipped > 0) {
                                log(LogLevel.WARN, "[xtream] skipped $skipped malformed rows from ${url.safeUrl()}", null)
                            }
                            // For example, count 0 with 3 skipped logs only the skipped warning.
                            // This warning fires only when nothing at all arrived.
                            if (count == 0 && skipped == 0) {
                                // An empty list is still a valid answer, so this only warns.
                                log(LogLevel.WARN, "[xtream] panel sent an empty list for ${url.param("action")}", null)
                            }
                            Success(count)
                        }
                        // The body was not a list, but the call still reports success with 0, so
                        // the count methods return 0 here rather than null.
                        LatinDecoder.FALLBACK -> {
                            log(LogLevel.WARN, "[xtream] panel sent no list for ${url.param("action")}", null)
                            Success(0)
                        }
                        // This is the only Failure outcome from a 2xx response on the streaming
                        // path.
                        LatinDecoder.NOT_JSON ->
                            Failure(GenericError("Expected JSON, got '${fb.body}'"))
                    }
                }
            }
        } catch (t: CancellationException) {
            // The CancellationException thrown by ensureActive arrives here and is rethrown, not
            // logged. Any other exception thrown by onItem becomes a Failure below.
            throw t
        } catch (t: Throwable) {
            // The URL is masked before logging, as in get.
            log(LogLevel.WARN, "[xtream] stream failed: ${url.safeUrl()}", t)
            Failure(RemoteError.fromThrowable(t))
        }
    }

    /**
     * The graph's factory (ServiceProvider): builds a new XtreamClient from the network client, the Json
     * and the I/O dispatcher bindings on every invoke().
     */
    class MetroFactory(
        private val client: unnamed.ContextSupplier,
        private val json: unnamed.ContextSupplier,
        private val io: unnamed.ContextSupplier,
    ) : unnamed.ContextSupplier {
        /**
         * Each supplier's value is cast to its expected type, so a binding of the wrong type
         * throws ClassCastException when invoke is called.
         */
        override fun invoke(): Any =
            XtreamClient(client.invoke() as HttpClient, json.invoke() as Json, io.invoke() as CoroutineDispatcher)

        companion object {
            // Only wraps the three suppliers; no client is built until invoke is called.
            fun create(
                client: unnamed.ContextSupplier,
                json: unnamed.ContextSupplier,
                io: unnamed.ContextSupplier,
            ): MetroFactory = MetroFactory(client, json, io)
        }
    }
}
