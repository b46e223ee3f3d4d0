package unnamed

/** The app's clock: wall-clock time in epoch milliseconds. */
object CursorUtil {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun currentTimeMillis(): Long = now()

    /** [now] under the name the view models call. */
    @JvmStatic
    fun currentTime(): Long = now()
}
