package unnamed

/**
 * The calls PlaylistAction and PlaylistAction2 make to refresh one playlist: a catalogue sync of
 * that source queued on the sync scheduler. [mask] is the default-argument mask of the call (2:
 * force left at its default, so a sync of that source already queued or running is kept).
 */
object PlaylistLoader2 {
    @JvmStatic
    fun refresh(loader: ClockSource, id: Long, mask: Int) {
        if (mask and 2 != 0) loader.enqueueSync(id) else loader.enqueueSync(id, true)
    }

    /** [refresh] under the name PlaylistAction2 calls. */
    @JvmStatic
    fun load(loader: ClockSource, id: Long, mask: Int) = refresh(loader, id, mask)
}
