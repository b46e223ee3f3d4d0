package unnamed

/** The release's clock helper (only the member called): the wall clock, as CursorUtil.now. */
object TimeUtils {
    @JvmStatic
    fun now(): Long = CursorUtil.now()
}
