package unnamed

import java.util.zip.GZIPInputStream
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.DecodeSequenceMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeToSequence
import okio.BufferedSource
import okio.buffer
import okio.source

/**
 * Wraps the source in a gzip decoder when it starts with the gzip magic bytes.
 */
fun BufferedSource.gunzipIfCompressed(): BufferedSource {
    val header = peek()
    // peek() reads ahead without consuming, so the two magic bytes stay in the stream for
    // GZIPInputStream to check again. With fewer than two bytes available, the source is returned
    // untouched.
    if (header.request(2L) && header.readByte() == 31.toByte() && header.readByte() == (-117).toByte()) {
        // 65536 is the decoder's input buffer size in bytes.
        return GZIPInputStream(inputStream(), 65536).source().buffer()
    }
    return this
}

/**
 * Reads a JSON array from [source] one item at a time, so a list of many thousand entries is never
 * held in memory, and hands each decoded item to [onItem]. Items that fail to decode are counted as
 * skipped. Exceptions thrown by [onItem] end the read.
 */
fun <T> Json.decodeListStream(
    source: BufferedSource,
    serializer: DeserializationStrategy<T>,
    onItem: (T) -> Unit,
): DecodedList {
    // Leading whitespace is skipped to find the first real byte.
    val peek = source.peek()
    var first = -1
    while (peek.request(1L)) {
        val b = peek.readByte().toInt() and 0xff
        if (b == ' '.code || b == '\t'.code || b == '\n'.code || b == '\r'.code) continue
        first = b
        break
    }
    if (first != '['.code) {
        if (first == '{'.code) return DecodedList(LatinDecoder.FALLBACK, 0, 0, null)
        // The preview is at most 60 characters on one line.
        source.request(60L)
        val preview = source.peek().readUtf8(minOf(60L, source.buffer.size))
        return DecodedList(LatinDecoder.NOT_JSON, 0, 0, preview.replace('\n', ' ').trim())
    }
    var count = 0
    var skipped = 0
    for (element in decodeToSequence(source.inputStream(), JsonElement.serializer(), DecodeSequenceMode.ARRAY_WRAPPED)) {
        val item = try {
            decodeFromJsonElement(serializer, element)
        } catch (e: IllegalArgumentException) {
            // SerializationException is an IllegalArgumentException.
            skipped++
            continue
        }
        onItem(item)
        count++
    }
    return DecodedList(LatinDecoder.LIST, count, skipped, null)
}
