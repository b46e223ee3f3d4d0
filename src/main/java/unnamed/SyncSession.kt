package unnamed

/**
 * The phases of one source's import already done in this run (M3uPlaylistImporter's session,
 * XtreamImporter's flags): a phase marked done is not fetched again when the run goes on.
 */
class SyncSession {
    private val done = HashSet<ImportPhase>()

    fun isDone(phase: ImportPhase): Boolean = synchronized(done) { phase in done }

    fun markDone(phase: ImportPhase) {
        synchronized(done) { done.add(phase) }
    }
}
