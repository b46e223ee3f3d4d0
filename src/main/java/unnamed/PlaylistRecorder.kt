/*
 * Records a media source to an output stream until a deadline, either by copying one continuous
 * HTTP stream with reconnects or by polling an HLS playlist and appending its new segments. Both
 * paths build requests from the source's URL, headers and user agent, run the blocking calls on
 * the IO dispatcher, and report running byte totals to the notifier. For a master playlist,
 * recordVariant picks the highest-bandwidth variant once, then refreshes that media playlist and
 * skips segment URLs it has already seen.
 */
package unnamed

import java.io.BufferedOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.CancellationException
import androidx.media3.common.util.UriUtil
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Request
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class PlaylistRecorder(
  val client: HttpClient,
  val ioDispatcher: CoroutineDispatcher,
) {
  private companion object {
    val BANDWIDTH = Regex("BANDWIDTH=(\\d+)")

    /**
     * A null url falls back to the source URL; User-Agent is set after the source headers, so it
     * replaces any header of that name.
     */
    fun buildRequest(source: MediaItemData, url: String?): Request {
      val builder = Request.Builder()
      builder.url(url ?: source.url)
      for ((name, value) in source.headers) builder.header(name, value)
      source.userAgent?.let { builder.header("User-Agent", it) }
      return builder.build()
    }
  }

  /**
   * Returns the body text, or null on a failed status or an IOException; onUrl still gets the
   * final URL when the status fails.
   */
  fun fetchPlaylist(source: MediaItemData, url: String?, onUrl: (String) -> Unit = {}): String? =
    try {
      client.newCall(buildRequest(source, url)).execute().use {
        // A redirected playlist's relative lines resolve against the address it came from.
        onUrl(it.request.url.toString())
        if (it.isSuccessful) it.body!!.string() else null
      }
    } catch (e: IOException) { null }

  /**
   * A missing or unparsable BANDWIDTH gives 0, e.g. BANDWIDTH=1280000 gives 1280000.
   */
  private fun bandwidthOf(line: String): Long =
    BANDWIDTH.find(line)?.groupValues?.get(1)?.toLongOrNull() ?: 0L

  /**
   * Pairs each stream tag with the trimmed line after it; a tag on the very last line is dropped.
   */
  private fun streamEntries(text: String): List<List<String>> {
    val lines = text.lines()
    val out = ArrayList<List<String>>()
    for (i in lines.indices) {
      val line = lines[i]
      if (!line.startsWith("#EXT-X-STREAM-INF")) continue
      if (i + 1 >= lines.size) continue
      out.add(listOf(line, lines[i + 1].trim()))
    }
    return out
  }

  /**
   * Replaces the choice only on a strictly higher bandwidth, so of two 800000 entries the first
   * wins; returns null when there are no entries.
   */
  private fun bestVariant(text: String): List<String>? {
    var best: List<String>? = null
    var bestBw = 0L
    for (entry in streamEntries(text)) {
      val bw = bandwidthOf(entry[0])
      if (best == null || bestBw < bw) { best = entry; bestBw = bw }
    }
    return best
  }

  /**
   * Every non-blank line that is not a tag becomes a segment URL resolved against base, so
   * relative paths follow the playlist's address.
   */
  private fun segmentUrls(text: String, base: String): List<String> {
    val out = ArrayList<String>()
    for (line in text.lines()) {
      val t = line.trim()
      if (t.isEmpty() || t.startsWith("#")) continue
      out.add(UriUtil.resolve(base, t))
    }
    return out
  }

  private fun downloadSegment(source: MediaItemData, url: String, out: OutputStream): Long {
    client.newCall(buildRequest(source, url)).execute().use {
      // A failed status adds zero bytes instead of throwing.
      if (!it.isSuccessful) return 0L
      return copy(it.body!!.source().inputStream(), out)
    }
  }

  /**
   * Closes the input but leaves out open, so later segments can still be appended to it.
   */
  private fun copy(stream: InputStream, out: OutputStream): Long {
    var total = 0L
    val bs = ByteArray(128 * 1024)
    stream.use { while (true) {
      val read = stream.read(bs)
      if (read < 0) break
      out.write(bs, 0, read)
      total += read
    }
    }
    return total
  }

  suspend fun recordStream(
    source: MediaItemData,
    out: BufferedOutputStream,
    endAt: Long,
    notifier: RecordingNotifier,
  ): Long {
    var total = 0L
    var failures = 0
    // Each pass opens a new connection; the loop ends at endAt, on cancellation, or at the 21st
    // IOException overall, as failures is never reset.
    outer@ while (System.currentTimeMillis() < endAt) {
      coroutineContext.ensureActive()
      try {
        withContext(ioDispatcher) { client.newCall(buildRequest(source, null)).execute().use {
          if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
          it.body!!.source().inputStream().use {
            val buf = ByteArray(128 * 1024)
            // progress is reported per connection, counted from its start
            var lastToastAt = 0L
            while (System.currentTimeMillis() < endAt) {
              coroutineContext.ensureActive()
              val read = it.read(buf)
              if (read < 0) break
              out.write(buf, 0, read)
              total += read
              if (total - lastToastAt >= 1024 * 1024L) {
                lastToastAt = total
                notifier.updateRecordingNotification(total)
              }
            }
          }
        } }
        // A stream that closed before the deadline falls through to the 2-second delay and
        // reconnects.
        if (System.currentTimeMillis() >= endAt) break@outer
      } catch (e: CancellationException) {
        throw e
      } catch (e: IOException) {
        failures += 1
        if (failures > 20) throw e
        AppLogger.log(LogLevel.WARN,"[record] stream dropped, reconnecting (${failures}/20)", null)
      }
      delay(2000L)
    }
    // The final update reports the exact total, which the 1 MiB steps may not have reached.
    notifier.updateRecordingNotification(total)
    return total
  }

  suspend fun recordVariant(source: MediaItemData, out: BufferedOutputStream, endAt: Long, notifier: RecordingNotifier): Long {
    var total = 0L
    val seen = LinkedHashSet<String>()
    var variantUrl = source.url
    var base = source.url
    // base follows redirects, so a relative variant line resolves against where the master
    // playlist was served.
    val first = withContext(ioDispatcher) { fetchPlaylist(source, source.url) { base = it } }
    // A failed fetch or a playlist without stream tags leaves variantUrl at the source URL, used
    // as the media playlist.
    if (!first.isNullOrEmpty() && first.contains("#EXT-X-STREAM-INF")) {
      val chosen = bestVariant(first)
      val line = chosen?.get(1)?.trim()
      if (!line.isNullOrEmpty() && !line.startsWith("#")) variantUrl = UriUtil.resolve(base, line)
    }
    var refreshMs = 6000L
    while (System.currentTimeMillis() < endAt) {
      coroutineContext.ensureActive()
      val text = withContext(ioDispatcher) { fetchPlaylist(source, variantUrl) { base = it } }
      // A failed refresh retries after 2 seconds, keeping refreshMs and seen.
      if (text == null) { delay(2000L); continue }
      // Target duration in seconds becomes milliseconds, e.g. 10 gives 10000; without the tag the
      // previous value stays.
      refreshMs = Regex("#EXT-X-TARGETDURATION:\\s*(\\d+)").find(text)?.groupValues?.get(1)?.toLongOrNull()
        ?.times(1000L) ?: refreshMs
      for (url in segmentUrls(text, base)) {
        // Overlapping playlist windows repeat URLs, and each is downloaded only once.
        if (!seen.add(url)) continue
        coroutineContext.ensureActive()
        // A failed segment counts as 0 bytes and is not retried, because its URL is already in
        // seen.
        total += try { withContext(ioDispatcher) { downloadSegment(source, url, out) } }
          catch (e: IOException) { AppLogger.log(LogLevel.WARN,"[record] segment failed: ${url.take(40)}", null); 0L }
        notifier.updateRecordingNotification(total)
      }
      // Keeps at most 4000 URLs, removing the oldest by insertion order.
      while (seen.size > 4000) seen.remove(seen.first())
      // Half the target duration clamped to 1–10 seconds: 6000 gives 3000, 1000 gives 1000, 30000
      // gives 10000.
      delay(refreshMs.div(2L).coerceIn(1000L, 10000L))
    }
    return total
  }
}
