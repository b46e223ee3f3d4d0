package unnamed

/** How a list of names (genres, cast) is stored in one text column: joined by "|" (joinPipe), as the models split it, null when empty. */
object ListCodec {
    fun encode(values: List<String>): String? = values.joinPipe()
}
