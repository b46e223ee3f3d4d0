/*
 * Downloads the update manifest over HTTP and turns it into an ImportResult. fetch rejects a blank
 * URL, then delegates to fetchManifest and converts any thrown error into an ImportFailure after
 * logging it. fetchManifest sends a JSON request that skips the cache and decodes a successful
 * body with the holder's Json instance.
 */
package tv.solvirio.core.network.update

import java.util.concurrent.CancellationException
import okhttp3.CacheControl
import unnamed.ClientHolder
import unnamed.ErrorResult
import okhttp3.Request
import unnamed.ImportFailure
import unnamed.ImportResult
import unnamed.ImportSuccess
import unnamed.LogLevel
import unnamed.ManifestException
import unnamed.executeAsync
import unnamed.fromThrowable
import unnamed.log
import unnamed.toError

/**
 * Fetches the update manifest from a fixed URL.
 */
internal class ManifestFetcher(
    private val deps: ClientHolder,
    private val url: String = URL,
) {
    suspend fun fetch(): ImportResult<UpdateManifest> {
        val url = this.url
        if (url.isBlank()) {
            return ImportFailure(ManifestException("No update URL configured"))
        }
        return try {
            fetchManifest()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            log(LogLevel.WARN, "[update] manifest fetch failed", e)
            ImportFailure(ErrorResult.fromThrowable(e))
        }
    }

    private suspend fun fetchManifest(): ImportResult<UpdateManifest> {
        val builder = Request.Builder()
        builder.url(url)
        builder.header("Accept", "application/json")
        // An empty cache policy removes the header instead of sending it blank.
        builder.cacheControl(CacheControl.FORCE_NETWORK)
        val request: Request = builder.build()
        // use closes the response on both branches, even when decoding throws.
        return deps.client.executeAsync(request).use { response ->
            if (!response.isSuccessful) {
                ImportFailure(response.toError())
            } else {
                ImportSuccess(deps.json.decodeFromString(UpdateManifest.serializer(), response.body!!.string()))
            }
        }
    }

    private companion object {
        private const val URL = "https://updates.example/version.json"
    }
}
