package unnamed

import java.io.Serializable
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity

/**
 * What the first commit's M3U import loop (ContentParser, its producer PlaylistLoader kind 1) calls by these names:
 * each member hands the work to the project's own function for it, or to kotlin and java.util.regex.
 */

/** A value shared between a suspend block and the code that reads it after the block ends. */
class ChunkInfo : Serializable {
    @JvmField
    var value: Any? = null
}

/** A compiled pattern with its flags ([Pattern] flags). */
class NameMatchers(regex: String, flags: Int) {
    @JvmField
    val pattern: Pattern = Pattern.compile(regex, flags)
}

/** One match of a [NameMatchers] pattern. */
class PatternMatch(@JvmField val matcher: Matcher) {
    fun range(): IntRange = matcher.start() until matcher.end()

    /** The whole match, then each group's text (null for a group that took no part). */
    fun groups(): List<String?> = (0..matcher.groupCount()).map { matcher.group(it) }
}

object TextPattern {
    /** The first match of [regex] in [input], or null. */
    fun find(regex: NameMatchers, input: CharSequence): PatternMatch? =
        regex.pattern.matcher(input).let { if (it.find()) PatternMatch(it) else null }
}

object KeyUtils {
    /**
     * Lower-case letters and digits of [text], other runs joined by '-': ids built from names and URLs. A name with
     * neither (a group named by a flag, "🇬🇧") keeps its trimmed text, so two such groups do not share one empty key.
     */
    fun slug(text: String): String =
        text.trim().lowercase(Locale.ROOT).replace(Regex("[^\\p{L}\\p{N}]+"), "-").trim('-').ifEmpty { text.trim() }
}

object SharedUtils {
    /** Reports [stage] with [done] items handled; [fraction] is the share done when known. */
    fun reportProgress(progress: ImportProgress, stage: ImportStage, fraction: Float?, label: String?, done: Int, written: Int, defaults: Int) =
        progress.reportAllStages(stage, fraction, done)

    /** True for a name that marks a separator or banner row rather than a channel. */
    fun isFlaggedName(name: String): Boolean = ChannelNames.isNonChannelName(name)
}

/**
 * The channel and series keys the smart layer groups by (the catalogue upgrade sets the same on older rows), from
 * TitleParser. Its patterns are hidden strings (empty in this tree), with which some of its functions throw for
 * every title; such a key stays unset rather than failing the import.
 */
object TitleTags {
    fun label(title: String): String? = keyOrNull { TitleParser.titleKey(title) }

    fun rank(title: String): Int = keyOrNull { TitleParser.resolutionScore(title) } ?: 0

    fun tag(title: String): String? = keyOrNull { TitleParser.parseRelease(title) }

    fun seriesTag(year: Int?, title: String): String? = keyOrNull { TitleParser.toKey(year, title) }

    /** [channel] with the junk flag and the keys that the M3U import gives a row from its name (Xtream and Stalker rows). */
    fun keyed(channel: ChannelEntity): ChannelEntity = channel.copy(
        isJunk = SharedUtils.isFlaggedName(channel.name), variantKey = label(channel.name), variantRank = rank(channel.name),
        eventKey = tag(channel.name), networkKey = TitleLanguage.detect(channel.name),
    )

    private inline fun <T> keyOrNull(key: () -> T): T? = runCatching(key).getOrNull()
}

object TitleLanguage {
    /** The network a channel name belongs to, or null. */
    fun detect(title: String): String? = ChannelNameMatcher.resolveChannelId(title)
}

object TagResolver {
    /** The language that the group or title names, or null. */
    fun resolve(group: String?, title: String): String? = LanguageUtils.resolveLanguage(group, title)
}

object MatchGroups {
    /** The channel's country: its tvg-country, else what its group or title names. */
    fun classify(tvgCountry: String?, group: String?, title: String): String? =
        CountryCodeUtils.resolveCountryCode(tvgCountry, group, title)
}

object EntityEnricher {
    /** A channel takes nothing from its group beyond what its row already holds. */
    fun enrichChannel(channel: ChannelEntity): ChannelEntity = channel

    fun enrichMovie(movie: MovieEntity, categoryName: String?): MovieEntity = CategoryMapping.withMovieCategory(movie, categoryName)

    fun enrichSeries(series: SeriesEntity, categoryName: String?): SeriesEntity = CategoryMapping.withSeriesCategory(series, categoryName)
}
