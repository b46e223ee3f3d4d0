package unnamed

/** The wall clock under the release's name. */
object TimeHelpers {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
