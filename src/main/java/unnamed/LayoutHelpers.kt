package unnamed

/** The members of LayoutHelpers that the first commit's built lines call. */
object LayoutHelpers {
    /** A size as the Recordings heading shows it ("1.7 MB"). */
    @JvmStatic
    fun formatBytes(bytes: Long): String = formatSize(bytes)
}
