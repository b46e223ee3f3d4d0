package unnamed

import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The app's HTTP client. OkHttp does the work, and the client is also the call factory that
 * media3's OkHttpDataSource reads streams through.
 */
class HttpClient @JvmOverloads constructor(
    private val okHttp: OkHttpClient = OkHttpClient(),
) : Call.Factory by okHttp {

    /** Sends the request on the calling thread; the caller closes the response. */
    fun execute(request: HttpRequestData): HttpResponse {
        val builder = Request.Builder().url(request.url)
        for ((name, value) in request.headers) builder.addHeader(name, value)
        return HttpResponse(request, okHttp.newCall(builder.build()).execute())
    }
}

/**
 * Sends the request without blocking a thread. Cancelling the coroutine cancels the call; the
 * caller closes the response.
 */
suspend fun HttpClient.executeAsync(request: Request): Response {
    val call = newCall(request)
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)

            override fun onResponse(call: Call, response: Response) =
                continuation.resume(response) { response.close() }
        })
    }
}
