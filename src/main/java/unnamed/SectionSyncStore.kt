package unnamed

/**
 * The sections of one source's import that are done (SectionSyncManager, kind 7, keeps them as
 * "section:<sourceId>:<name>" sync marks): a section done since the store's cutoff is not fetched
 * again when the run goes on (M3uPlaylistImporter's session, XtreamImporter's flags, StalkerImporter).
 */
interface SectionSyncStore {
    suspend fun markSectionSynced(section: ImportPhase)

    suspend fun isSectionSynced(section: ImportPhase): Boolean

    /** [isSectionSynced] under the name the importers call. */
    suspend fun isDone(section: ImportPhase): Boolean = isSectionSynced(section)

    /** [markSectionSynced] under the name the importers call. */
    suspend fun markDone(section: ImportPhase) = markSectionSynced(section)
}
