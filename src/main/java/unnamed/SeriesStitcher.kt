package unnamed

/**
 * Joins watch progress across the stitched copies of one series (the same show imported from
 * several playlists), so Continue Watching shows it once.
 */
object SeriesStitcher {
    /** The stitch of one series: series id -> kept series id, and which kept series each episode now belongs to. */
    class Stitch(val aliases: Map<String, String>, val episodes: List<EpisodeLink>)

    class EpisodeLink(val episodeId: String, val seriesName: String)

    /**
     * Every copy in [seriesGroup] is kept under the first one (the group comes in playlist order),
     * and so is every episode of [episodesGroup]; [existingOverrides] are aliases already decided
     * and win over the new ones. [seriesName] is the series the lookup started from.
     */
    fun groupBySeries(
        seriesName: String,
        seriesGroup: List<SeriesItem>,
        existingOverrides: List<Pair<String, String>>,
        episodesGroup: List<Episode>,
    ): Stitch {
        val kept = seriesGroup.firstOrNull()?.id ?: seriesName
        val aliases = LinkedHashMap<String, String>()
        for (series in seriesGroup) aliases[series.id] = kept
        aliases[seriesName] = kept
        for ((from, to) in existingOverrides) aliases[from] = to
        val episodes = episodesGroup.map { EpisodeLink(it.id, aliases[it.seriesId] ?: kept) }
        return Stitch(aliases, episodes)
    }

    /**
     * One progress entry per series (per item for movies), series ids renamed through [renames];
     * of two entries for the same key the more recent one stays. Keeps first-seen order.
     */
    fun keyByRenamedName(ordered: List<WatchProgress>, renames: Map<String, String>): LinkedHashMap<String, WatchProgress> {
        val byKey = LinkedHashMap<String, WatchProgress>()
        for (entry in ordered) {
            val key = entry.seriesId?.let { renames[it] ?: it } ?: entry.itemId
            val existing = byKey[key]
            if (existing == null || entry.updatedAt > existing.updatedAt) byKey[key] = entry
        }
        return byKey
    }
}
