package unnamed

import java.io.Closeable
import okhttp3.Response
import okhttp3.ResponseBody
import okio.BufferedSource

/**
 * The answer to an [HttpRequestData]. It holds the connection until it is closed, so callers
 * read it inside `use`.
 */
class HttpResponse(
    val request: HttpRequestData,
    val rawResponse: Response,
) : Closeable {
    /** The HTTP status code. */
    val status: Int get() = rawResponse.code

    /** True for 2xx codes. */
    val isSuccessful: Boolean get() = rawResponse.isSuccessful

    // OkHttp gives every response returned from execute() a body.
    val body: HttpBody = HttpBody(checkNotNull(rawResponse.body))

    fun header(name: String): String? = rawResponse.header(name)

    override fun close() = rawResponse.close()
}

class HttpBody(private val body: ResponseBody) {
    /** The whole body as text, decoded with the charset the server named (UTF-8 by default). */
    fun text(): String = body.string()

    /** The body as a stream, for large answers read piece by piece. */
    fun source(): BufferedSource = body.source()
}

fun HttpResponse.mapHttpError(): ErrorResult = mapHttpError(this)

/** ManifestFetcher's (first commit) OkHttp response, mapped by mapHttpError (AppUtilsKt). */
fun Response.toError(): ErrorResult = mapHttpError(HttpResponse(HttpRequestData(request.url.toString()), this))
