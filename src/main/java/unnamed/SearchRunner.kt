/*
 * Runs a full-text search over search_docs and returns hits grouped into sections by kind. The
 * query is trimmed, normalized and turned into a MATCH argument. The SQL string gets one
 * placeholder per selected country and language and then runs on the DAO's database. Rows are
 * scored against the normalized query, sorted, deduplicated by kind and id, and capped at page
 * items per kind.
 */
package unnamed

import tv.solvirio.core.database.entity.SearchDocEntity
import unnamed.ChannelFilter as FilterSettings
import unnamed.CountryCodeUtils.toFlagEmoji
import unnamed.DocHit as SearchHit
import unnamed.DocSection as SearchSection

class SearchRunner(
    private val rawQuery: String,
    private val filter: SearchFilter,
    private val includeAdult: Boolean,
    private val countryFilter: FilterSettings,
    private val languageFilter: LanguageFilter,
    private val page: Int,
) {
    suspend fun run(): SearchResult {
        val query = this.rawQuery.trim()
        // Queries shorter than two characters after trimming return an empty result without
        // touching the database.
        if (query.length < 2) {
            return SearchResult(query)
        }
        val normalized = TextNormalizer.toSearchKey(query)
        // Normalization can still leave an empty key even when the trimmed query was long enough.
        if (normalized.length == 0) {
            return SearchResult(query)
        }
        // Empty pieces from repeated spaces are dropped, and each remaining token goes through
        // TokenTransform before being rejoined with spaces.
        val tokens = normalized.split(' ').filter { it.length > 0 }
        val matchQuery = tokens.joinToString(" ", transform = TokenTransform(21))
        val dao = this.filter.dao
        // An empty country or language selection turns that filter off, because its flag makes the
        // SQL's ? = 1 test true.
        val allCountries = this.countryFilter.selected.isEmpty()
        val countries = this.countryFilter.selectedList()
        val includeNoCountry = this.countryFilter.includeUnspecified()
        val allLanguages = this.languageFilter.selected.isEmpty()
        val languages = this.languageFilter.selectedList()
        val includeNoLanguage = this.languageFilter.includeUnspecified()
        // Enough rows for a full page of every kind.
        val limit = DocKind.entries.size * this.page
        // Country rules apply only to CHANNEL rows and language rules only to other kinds; a blank
        // country or language passes only when its include-unspecified flag is set.
        val builder =
            StringBuilder(
                "\n        SELECT rowid, * FROM search_docs\n        WHERE search_docs MATCH ?\n          AND (? IS NULL OR kind = ?)\n          AND (? = 1 OR adult = 0)\n          AND (kind != 'CHANNEL'\n               OR ? = 1\n               OR (country != '' AND country IN (",
            )
        val countryCount = countries.size
        // One placeholder is added per selected country, so exactly countryCount values must be
        // bound here; languages below follow the same rule.
        appendPlaceholders(countryCount, builder)
        builder.append("))")
        builder.append("\n")
        builder.append("               OR (country = '' AND ")
        builder.append("?")
        builder.append(" = 1))")
        builder.append("\n")
        builder.append("          AND (kind = 'CHANNEL'")
        builder.append("\n")
        builder.append("               OR ")
        builder.append("?")
        builder.append(" = 1")
        builder.append("\n")
        builder.append("               OR (language != '' AND language IN (")
        val languageCount = languages.size
        appendPlaceholders(languageCount, builder)
        builder.append("))")
        builder.append("\n")
        builder.append("               OR (language = '' AND ")
        builder.append("?")
        builder.append(" = 1))")
        builder.append("\n")
        builder.append("        LIMIT ")
        builder.append("?")
        builder.append("\n")
        builder.append("        ")
        val sql = builder.toString()
        // The DAO is cast to SearchDaoImpl to reach its database, and each list travels with its
        // count to match the placeholders.
        val docs: List<SearchDocEntity> =
            runOnDatabase(
                (dao as SearchDaoImpl).db,
                true,
                false,
                SearchDocsStatement(
                    sql,
                    matchQuery,
                    this.includeAdult,
                    allCountries,
                    countries,
                    countryCount,
                    includeNoCountry,
                    allLanguages,
                    languages,
                    languageCount,
                    includeNoLanguage,
                    limit,
                ),
            )
        val typeWeight = { kind: String ->
            when (kind) {
                "MOVIE", "SERIES" -> 20
                "CHANNEL" -> 40
                else -> 0
            }
        }
        val scored =
            docs.map { doc ->
                val normDoc = doc.normalized
                // The checks run from strongest to weakest, so an exact match is never scored as a
                // prefix. For example, query star against star wars is a prefix worth 700, minus
                // 9/8 = 1 for length, plus 20 for a movie, giving 719.
                val base =
                    if (normDoc == normalized) {
                        1000
                    } else if (normDoc.startsWith(normalized, false)) {
                        700
                    } else if (normDoc.contains(" " + normalized, false)) {
                        500
                    } else if (normDoc.contains(normalized, false)) {
                        300
                    } else if (doc.keywords.contains(normalized, false)) {
                        120
                    } else {
                        60
                    }
                var score = base
                // Longer documents lose one point per eight characters of normalized text, capped
                // at 30: 100 characters cost 12, and 240 or more cost 30.
                val lengthBonus = kotlin.math.min(normDoc.length / 8, 30)
                score -= lengthBonus
                score += typeWeight(doc.kind)
                Pair(doc, score)
            }.sortedWith(SearchScoreComparator(3)).map { (doc, score) ->
                SearchHit(
                    id = doc.itemId,
                    kind =
                        try {
                            // A kind string that is not a DocKind name falls back to CHANNEL
                            // instead of failing the whole search.
                            DocKind.valueOf(doc.kind)
                        }
                        catch (e: Throwable) {
                            DocKind.CHANNEL
                        },
                    title = doc.title,
                    subtitle = doc.subtitle.let { if (it.isBlank()) null else it },
                    imageUrl = doc.imageUrl.let { if (it.isBlank()) null else it },
                    year = doc.subtitle.toIntOrNull(),
                    countryFlag = doc.country.let { if (it.isBlank()) null else it }?.let { toFlagEmoji(it) },
                    score = score,
                )
            }
        // Only the first hit for each kind and id in sorted order is kept, so later duplicates
        // drop out.
        val uniqueByKindAndId = HashSet<Pair<DocKind, String>>()
        val unique = ArrayList<SearchHit>()
        for (hit in scored) {
            if (uniqueByKindAndId.add(Pair(hit.kind, hit.id))) {
                unique.add(hit)
            }
        }
        val sections = ArrayList<SearchSection>()
        // Sections follow DocKind declaration order; kinds with no hits are left out, and each
        // section holds at most page items.
        for (kind in DocKind.entries) {
            val kindHits = unique.filter { it.kind == kind }
            val pageItems = kindHits.take(this.page)
            if (pageItems.isEmpty()) continue
            sections.add(SearchSection(kind, pageItems))
        }
        return SearchResult(query, sections)
    }
}
