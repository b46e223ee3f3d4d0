package unnamed

import java.net.URI
import java.time.LocalDate

/** Helpers of the Stalker VOD import (VodItemMapper). */
object ImportHelpers {
    private val yearSuffix = Regex("\\s*[(\\[]?((?:19|20)\\d{2})[)\\]]?\\s*$")

    /** The title without a trailing year ("The Long Road (2019)" gives "The Long Road" and 2019), or the title and null. */
    fun extractYear(title: String): Pair<String, Int?> {
        val match = yearSuffix.find(title) ?: return title to null
        // A number past next year is part of the name ("Blade Runner 2049"), as the first commit's parseYearSuffix reads it.
        if (match.groupValues[1].toInt() > LocalDate.now().year + 1) return title to null
        // The rest loses the '-', '.' or ',' before the year ("El Niño - 2015"), as parseYearSuffix trims it.
        val clean = title.substring(0, match.range.first).trim().trimEnd('-', '.', ',').trim()
        if (clean.isEmpty()) return title to null
        return clean to match.groupValues[1].toInt()
    }

    /** A portal image path made absolute against the portal address [portalUrl]; absolute URLs stay, blank gives null. */
    fun resolveImageUrl(path: String, portalUrl: String): String? {
        val trimmed = path.trim()
        if (trimmed.isEmpty()) return null
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) return trimmed
        // A portal typed without http:// (which the Stalker form takes) is read as http, as its requests are.
        val portal = portalUrl.trim().let { if ("://" in it) it else "http://$it" }
        return runCatching { URI(portal).resolve(trimmed).toString() }.getOrNull()
    }

    /** The MOVIE category of the portal's VOD category [sourceCategoryId], scoped to the source. */
    fun movieCategoryId(playlist: PlaylistConfig, sourceCategoryId: String): String = "${playlist.id}:c:vod:$sourceCategoryId"

    /** The SERIES category of the portal's VOD category [sourceCategoryId], scoped to the source. */
    fun seriesCategoryId(playlist: PlaylistConfig, sourceCategoryId: String): String = "${playlist.id}:c:series:$sourceCategoryId"
}
