package tv.solvirio.core.remote

import android.content.Context
import android.os.Build
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import unnamed.BackEvent
import unnamed.ConfirmEvent
import unnamed.PairingListener
import unnamed.PairingState
import unnamed.QueryEvent
import unnamed.RemoteFormHolder
import unnamed.RemoteKey
import unnamed.RemoteKeyEvent
import unnamed.TextEvent
import unnamed.TvController
import unnamed.Variant
import unnamed.WebManifest

/**
 * The companion web console server. start() draws a new PIN and listens on the first free port of
 * 8749-8753 (PairingListener); each connection is answered by serve(). A browser loads
 * the console page, trades the PIN for a token at /api/pair, and sends that token with every other
 * /api call, as the query parameter "token" or the header X-Token.
 *
 * Routes: GET / (console), GET /manifest.webmanifest, POST /api/pair (pin, name), GET /api/state
 * (server-sent "state" events holding WireState), POST /api/command (command plus its arguments,
 * see Variant.handleCommand), POST /api/key (key: a RemoteKey name, or code), POST /api/volume (level),
 * POST /api/number (number, channelId), GET /api/channels, /api/library, /api/guide,
 * /api/categories, /api/item, /api/programmes, /api/recordings, /api/episodes, /api/search,
 * /api/sources, GET and POST /api/settings (key, value, extra), POST /api/form/field (key, value),
 * /api/form/text (text), /api/form/submit and /api/form/back. Bodies are form-urlencoded; answers
 * are JSON.
 */
class PairingServer(
    @JvmField val context: Context,
    private val controller: TvController,
    private val forms: RemoteFormHolder,
) {
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    @JvmField
    val pinGate = PinGate()

    @JvmField
    val state = MutableStateFlow(PairingState())

    @JvmField
    val pairingStateFlow: StateFlow<PairingState> = state.asStateFlow()

    /** Set while listening; PairingListener clears it after closing the socket. */
    @JvmField
    @Volatile
    var serverSocket: ServerSocket? = null

    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * The address to publish and bind instead of the network's site-local one. Runs and tests set
     * the system property companion.host (127.0.0.1); unset, the TV's LAN address is used.
     */
    @JvmField
    var host: String? = System.getProperty(HOST_PROPERTY)

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private var job: Job? = null
    private val frames = AtomicLong()
    private val streams = AtomicInteger()
    private val deviceName: String = Build.MODEL ?: "TV"

    @Synchronized
    fun start() {
        if (job?.isActive == true) return
        // A new PIN each time pairing starts; devices paired before must pair again.
        pinGate.reset()
        state.value = PairingState(starting = true)
        job = scope.launch(dispatcher, block = PairingListener(this))
    }

    @Synchronized
    fun stop() {
        job?.cancel()
        job = null
        try {
            serverSocket?.close()
        } catch (e: Exception) {
        }
        serverSocket = null
        state.value = PairingState()
    }

    /** The TV's live state as the console shows it; one WireState per change. */
    fun stateFlow(): Flow<WireState> =
        combine(controller.nowPlaying, controller.screenState, forms.formState, controller.syncState, controller.updateState) {
            now, screen, form, sync, update ->
            WireState(frames.incrementAndGet(), now, screen, form, sync, update, deviceName, System.currentTimeMillis())
        }.conflate()

    /** Answers one request on socket, then closes it. */
    suspend fun serve(socket: Socket) {
        try {
            socket.use {
                socket.soTimeout = READ_TIMEOUT_MS
                val input = BufferedInputStream(socket.getInputStream())
                val output = BufferedOutputStream(socket.getOutputStream())
                val request = readRequest(input)
                if (request == null) {
                    respond(output, 400, "text/plain; charset=utf-8", "Bad request".toByteArray())
                } else {
                    route(request, output)
                }
                output.flush()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A client that goes away mid-answer ends only its own connection.
        }
    }

    private suspend fun route(request: HttpRequest, out: OutputStream) {
        val path = request.path
        val method = request.method
        if (method == "GET" && (path == "/" || path == "/index.html")) {
            val page = WebManifest.cache.value as String?
            if (page == null) {
                respond(out, 404, "text/plain; charset=utf-8", "The console page is missing from this build".toByteArray())
            } else {
                respond(out, 200, "text/html; charset=utf-8", page.toByteArray())
            }
            return
        }
        if (method == "GET" && path == "/manifest.webmanifest") {
            respond(out, 200, "application/manifest+json", WebManifest.manifestJson.toByteArray())
            return
        }
        if (!path.startsWith("/api/")) {
            respond(out, 404, "text/plain; charset=utf-8", "Not found".toByteArray())
            return
        }
        if (path == "/api/pair") {
            if (method != "POST") return notAllowed(out)
            pair(request, out)
            return
        }
        // Everything else under /api needs the token given at pairing.
        val token = request.headers["x-token"] ?: request.query["token"]
        if (!pinGate.isPaired(token)) {
            sendJson(out, 401, failure("Pair with the PIN shown on the TV first"))
            return
        }
        when (method) {
            "GET" -> get(request, out)
            "POST" -> post(request, out)
            else -> notAllowed(out)
        }
    }

    private fun pair(request: HttpRequest, out: OutputStream) {
        val lockedMs = pinGate.lockedForMs()
        if (lockedMs > 0) {
            sendJson(out, 429, WirePairResult(false, null, "Too many wrong PINs. Try again in ${lockedMs / 1000L + 1L}s.", deviceName, 0))
            return
        }
        val name = request.param("name")?.takeIf { it.isNotBlank() } ?: "Browser"
        val token = pinGate.pair(request.param("pin"), name)
        if (token == null) {
            sendJson(out, 403, WirePairResult(false, null, "Wrong PIN", deviceName, 0))
            return
        }
        sendJson(out, 200, WirePairResult(true, token, null, deviceName, 0))
    }

    private suspend fun get(request: HttpRequest, out: OutputStream) {
        val page = request.param("page")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val size = request.param("size")?.toIntOrNull()?.coerceIn(1, MAX_PAGE_SIZE) ?: DEFAULT_PAGE_SIZE
        val query = request.param("q")?.takeIf { it.isNotBlank() }
        val category = request.param("category")?.takeIf { it.isNotBlank() }
        val favorites = request.param("favorites") == "true" || request.param("favorites") == "1"
        val now = System.currentTimeMillis()
        val from = request.param("from")?.toLongOrNull() ?: now
        val to = request.param("to")?.toLongOrNull() ?: (from + DEFAULT_GUIDE_SPAN_MS)
        when (request.path) {
            "/api/state" -> streamState(out)
            "/api/channels" -> sendJson(out, 200, controller.loadChannelPage(query, category, favorites, page, size))
            "/api/library" ->
                sendJson(out, 200, controller.loadLibraryPage(request.param("kind") ?: "MOVIE", query, category, favorites, page, size))
            "/api/guide" -> sendJson(out, 200, controller.getGuide(from, to, category, query, page, size))
            "/api/categories" -> sendJson(out, 200, controller.getCategories(request.param("type") ?: "LIVE"))
            "/api/item" -> {
                val item = controller.getItemDetail(request.param("id") ?: "", request.param("kind") ?: "MOVIE")
                if (item == null) {
                    sendJson(out, 404, failure("That is no longer available"))
                } else {
                    sendJson(out, 200, item)
                }
            }
            "/api/programmes" -> sendJson(out, 200, controller.getProgrammes(request.param("channelId") ?: "", from, to))
            "/api/recordings" -> sendJson(out, 200, controller.getRecordings())
            "/api/episodes" -> sendJson(out, 200, controller.getSeriesEpisodes(request.param("seriesId") ?: ""))
            "/api/search" -> sendJson(out, 200, controller.searchCatalog(query ?: ""))
            "/api/sources" -> sendJson(out, 200, controller.loadSources())
            "/api/settings" -> sendJson(out, 200, controller.buildSettings())
            else -> respond(out, 404, "text/plain; charset=utf-8", "Not found".toByteArray())
        }
    }

    private suspend fun post(request: HttpRequest, out: OutputStream) {
        val ack: WireAck = when (request.path) {
            "/api/command" -> Variant.CASE_4.handleCommand(request.param("command") ?: "", { request.param(it) }, controller)
            "/api/key" -> {
                val code = request.param("code")?.toIntOrNull()
                val key = RemoteKey.entries.firstOrNull { it.name.equals(request.param("key"), ignoreCase = true) }
                when {
                    code != null -> controller.pressKey(code)
                    key != null -> emit(RemoteKeyEvent(key))
                    else -> failure("Unknown key")
                }
            }
            "/api/volume" -> {
                val level = request.param("level")?.toIntOrNull()
                if (level != null) controller.setVolume(level) else controller.notANumber()
            }
            "/api/number" -> {
                val number = request.param("number")?.toIntOrNull()
                val channelId = request.param("channelId")?.takeIf { it.isNotBlank() }
                if (number != null || channelId != null) controller.playChannelNumber(number ?: 0, channelId)
                else controller.notANumber()
            }
            "/api/settings" ->
                controller.updateSetting(request.param("key") ?: "", request.param("value") ?: "", request.param("extra"))
            "/api/form/field" -> emit(QueryEvent(request.param("key") ?: "", request.param("value") ?: ""))
            "/api/form/text" -> emit(TextEvent(request.param("text") ?: ""))
            "/api/form/submit" -> emit(ConfirmEvent)
            "/api/form/back" -> emit(BackEvent)
            else -> {
                respond(out, 404, "text/plain; charset=utf-8", "Not found".toByteArray())
                return
            }
        }
        sendJson(out, if (ack.error == null) 200 else 400, ack)
    }

    private suspend fun emit(event: Any): WireAck {
        forms.events.emit(event)
        return WireAck(15, true, null, null, null)
    }

    /** Server-sent events: one "state" entry per change, until the client goes away. */
    private suspend fun streamState(out: OutputStream) {
        val head = "HTTP/1.1 200 OK\r\nContent-Type: text/event-stream; charset=utf-8\r\nCache-Control: no-store\r\n" +
            "Connection: close\r\n\r\n"
        out.write(head.toByteArray())
        out.flush()
        countStream(streams.incrementAndGet())
        try {
            stateFlow().collect(StateStreamWriter(out as BufferedOutputStream, this))
        } finally {
            countStream(streams.decrementAndGet())
        }
    }

    /** Every field given (seen bits 1-4), so ok is false and error is message. */
    private fun failure(message: String): WireAck = WireAck(15, false, message, null, null)

    private fun countStream(count: Int) {
        state.update { if (it.running) it.copy(connectedCount = count) else it }
    }

    /**
     * The Wire classes are Java with hand-written serializers, so their serializer is looked up at
     * run time (Companion.serializer) rather than through the compiler's serializer<T>().
     */
    private inline fun <reified T> sendJson(out: OutputStream, status: Int, value: T) {
        @Suppress("UNCHECKED_CAST")
        val strategy = serializer(typeOf<T>()) as KSerializer<T>
        respond(out, status, "application/json; charset=utf-8", json.encodeToString(strategy, value).toByteArray())
    }

    private fun notAllowed(out: OutputStream) {
        respond(out, 405, "text/plain; charset=utf-8", "Method not allowed".toByteArray())
    }

    private fun respond(out: OutputStream, status: Int, contentType: String, body: ByteArray) {
        val head = StringBuilder()
            .append("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n")
            .append("Content-Type: ").append(contentType).append("\r\n")
            .append("Content-Length: ").append(body.size).append("\r\n")
            .append("Cache-Control: no-store\r\n")
            .append("Connection: close\r\n\r\n")
        out.write(head.toString().toByteArray())
        out.write(body)
    }

    private fun reason(status: Int): String =
        when (status) {
            200 -> "OK"
            400 -> "Bad Request"
            401 -> "Unauthorized"
            403 -> "Forbidden"
            404 -> "Not Found"
            405 -> "Method Not Allowed"
            429 -> "Too Many Requests"
            else -> "Error"
        }

    /** Reads the request line, the headers and a body of Content-Length bytes; null when malformed. */
    private fun readRequest(input: InputStream): HttpRequest? {
        val requestLine = readLine(input) ?: return null
        val parts = requestLine.split(' ')
        if (parts.size < 3) return null
        val headers = LinkedHashMap<String, String>()
        while (true) {
            val line = readLine(input) ?: return null
            if (line.isEmpty()) break
            if (headers.size >= MAX_HEADERS) return null
            val colon = line.indexOf(':')
            if (colon > 0) {
                headers[line.substring(0, colon).trim().lowercase(Locale.ROOT)] = line.substring(colon + 1).trim()
            }
        }
        val length = headers["content-length"]?.let { it.toIntOrNull() ?: return null } ?: 0
        if (length < 0 || length > MAX_BODY) return null
        val body = ByteArray(length)
        var read = 0
        while (read < length) {
            val n = input.read(body, read, length - read)
            if (n < 0) return null
            read += n
        }
        val target = parts[1]
        val q = target.indexOf('?')
        val path = if (q >= 0) target.substring(0, q) else target
        val query = if (q >= 0) unnamed.SelectionUtils.parseQuery(target.substring(q + 1)) else emptyMap()
        return HttpRequest(parts[0].uppercase(Locale.ROOT), path, query, headers, body)
    }

    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) break
            if (c != '\r'.code) line.append(c.toChar())
            if (line.length > MAX_LINE) return null
        }
        return line.toString()
    }

    companion object {
        const val HOST_PROPERTY = "companion.host"
        private const val READ_TIMEOUT_MS = 15_000
        private const val MAX_LINE = 8192
        private const val MAX_HEADERS = 100
        private const val MAX_BODY = 1 shl 20
        private const val DEFAULT_PAGE_SIZE = 50
        private const val MAX_PAGE_SIZE = 500
        private const val DEFAULT_GUIDE_SPAN_MS = 3L * 60L * 60L * 1000L
    }
}
