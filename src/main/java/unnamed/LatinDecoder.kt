package unnamed

/** What a streamed list answer turned out to be (see decodeListStream). */
enum class LatinDecoder {
    /** A JSON array, decoded item by item. */
    LIST,

    /** Some other JSON value, such as an error object, so there was no list to read. */
    FALLBACK,

    /** Not JSON at all, such as an HTML error page. */
    NOT_JSON,
}

/**
 * Result of decodeListStream: [count] items were handed on and [skipped] failed to decode. For
 * NOT_JSON, [body] holds the start of the answer, for the error message.
 */
class DecodedList(
    val kind: LatinDecoder,
    val count: Int,
    val skipped: Int,
    val body: String?,
)
