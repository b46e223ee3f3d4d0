/*
 * Builds a SQL query that counts channels per category or per network key, and emits its results
 * into a collector as a flow that is tied to the "channels" table. Adult, junk and country
 * filtering is switched by bound flags rather than by changing the SQL text. The two builders
 * differ only in the grouping column and the last number given to ChannelCountQuery. The suspend
 * lambda adapts a (collector, showJunk) call to the per-category count and passes showJunk as the
 * junk flag.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SqlBuilderUtil as QueryText
import unnamed.StringBuilderUtil as TextAppender

internal suspend fun countChannelsByCategory(
    repo: ChannelRepository,
    includeAdult: Boolean,
    filter: ChannelFilter,
    collector: ValueCollector,
    includeJunk: Boolean
) {
    val dao = repo.dao as ChannelDao
    val noCountries = filter.countries.isEmpty()
    val countries = filter.countryCodes()
    val includeNoCountry = filter.includeNoCountry()
    val builder = StringBuilder()
    // Each "? = 1 OR …" clause turns its filter off when the flag is bound as 1; for example,
    // includeAdult true lets adult rows through. The placeholders run in this order: adult flag,
    // junk flag, no-countries flag, country codes, no-country flag. ChannelCountQuery receives the
    // values in the same order.
    builder.append("\n        SELECT categoryId AS categoryId, COUNT(*) AS itemCount FROM channels\n        WHERE categoryId IS NOT NULL\n          AND (? = 1 OR isAdult = 0)\n          AND (? = 1 OR isJunk = 0)\n          AND (? = 1\n               OR (country IS NOT NULL AND country IN (")
    // When the country list is empty, noCountries binds the third flag as true, so the IN list is
    // never relied on. The returned count tells the query how many country placeholders follow.
    val placeholderCount = QueryText.appendPlaceholders(countries, builder, "))", "\n", "               OR (country IS NULL AND ")
    TextAppender.appendAll(builder, "?", " = 1))", "\n", "        GROUP BY categoryId")
    val query = QueryText.appendAndBuild(builder, "\n", "        ")
    val flow = CommonUtils.createQueryFlow(
        dao.database,
        false,
        arrayOf("channels"),
        ChannelCountQuery(query, includeAdult, includeJunk, noCountries, countries, placeholderCount, includeNoCountry, 2)
    )
    // Forwards every result emitted by the query flow to the collector, suspending as long as that
    // flow runs.
    FlowUtils.emitAll(collector, flow)
}

internal suspend fun countChannelsByNetwork(
    repo: ChannelRepository,
    includeAdult: Boolean,
    filter: ChannelFilter,
    collector: ValueCollector,
    includeJunk: Boolean
) {
    val dao = repo.dao as ChannelDao
    val noCountries = filter.countries.isEmpty()
    val countries = filter.countryCodes()
    val includeNoCountry = filter.includeNoCountry()
    val builder = StringBuilder()
    // Same query shape as the category count, grouped by networkKey instead.
    builder.append("\n        SELECT networkKey AS networkKey, COUNT(*) AS itemCount FROM channels\n        WHERE networkKey IS NOT NULL\n          AND (? = 1 OR isAdult = 0)\n          AND (? = 1 OR isJunk = 0)\n          AND (? = 1\n               OR (country IS NOT NULL AND country IN (")
    val placeholderCount = QueryText.appendPlaceholders(countries, builder, "))", "\n", "               OR (country IS NULL AND ")
    TextAppender.appendAll(builder, "?", " = 1))", "\n", "        GROUP BY networkKey")
    val query = QueryText.appendAndBuild(builder, "\n", "        ")
    val flow = CommonUtils.createQueryFlow(
        dao.database,
        false,
        arrayOf("channels"),
        ChannelCountQuery(query, includeAdult, includeJunk, noCountries, countries, placeholderCount, includeNoCountry, 0)
    )
    FlowUtils.emitAll(collector, flow)
}

/**
 * The count step ChannelRepository.observeLiveChannels hands to transformLatest: for each show-junk
 * value it emits the live channels' counts per category (kind 0, [countChannelsByCategory]).
 */
class ChannelCountSuspendLambda(
    continuation: Continuation<*>?,
    val repo: ChannelRepository,
    val includeAdult: Boolean,
    val filter: ChannelFilter,
    val kind: Int,
) : suspend (FlowCollector<Map<String, Int>>, Boolean) -> Unit {
    /**
     * The kind field is not read here, so every invocation counts per category. The collector must
     * actually be a ValueCollector, or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Map<String, Int>>, showJunk: Boolean) =
        countChannelsByCategory(repo, includeAdult, filter, collector as ValueCollector, showJunk)
}
