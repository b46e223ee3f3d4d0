/*
 * Loads channel rows for one key from the channels table and turns each row into a channel object.
 * The source kind's ordinal picks the path: 0 gives an empty list, 1 matches variantKey and can
 * also drop rows that have an eventKey, and 2 matches eventKey. Both query paths build SQL text
 * with one placeholder per selected country, then run it through Room's performSuspending with a
 * query object that receives the SQL, the key and the filter flags.
 */
package unnamed

import androidx.room.util.performSuspending

import tv.solvirio.core.database.entity.ChannelEntity
import unnamed.ChannelFilter as FilterSettings
import unnamed.FlowHelper as ChannelSyncUtil

class ChannelQueryLambda2(
    private val repository: ChannelRepository,
    private val sourceKind: SourceKind,
    private val eventKey: String,
    private val adultFilter: Boolean,
    private val filter: FilterSettings,
) {
    suspend fun invoke(): List<Any?> {
        val junkHidden = repository.isJunkHidden()
        val entities: List<ChannelEntity> = when (sourceKind.ordinal) {
            0 -> emptyList()
            1 -> {
                val channelDao = repository.channelDao
                val flags = repository.getCollapseFlags()
                val variantOnly = flags.hideEventChannels
                val emptyFilter = filter.selectedCountries.isEmpty()
                val groups = filter.countryList()
                val isJunk = filter.includeUnknownCountry()
                val daoImpl = channelDao as ChannelDaoImpl
                val builder = StringBuilder()
                // Each "? = 1 OR ..." clause lets a flag switch its filter off: with 1 the row
                // passes whatever the column holds, and with 0 the column test applies. The
                // eventKey clause is the other way round, so 1 keeps only rows with a NULL
                // eventKey.
                builder.append("\n        SELECT * FROM channels\n        WHERE variantKey = ?\n          AND (? = 0 OR eventKey IS NULL)\n          AND (? = 1 OR isAdult = 0)\n          AND (? = 1 OR isJunk = 0)\n          AND (? = 1\n               OR (country IS NOT NULL AND country IN (")
                // Adds the country placeholders inside IN (...), closes that clause and starts the
                // NULL-country alternative; the returned count goes to the query object along with
                // the country list.
                val n = ChannelSyncUtil.appendPlaceholdersAndCount(groups, builder, "))", "\n", "               OR (country IS NULL AND ")
                // The last country flag decides whether rows with no country pass; rows are
                // ordered by highest variantRank first, then by cleanName and id to break ties.
                appendFour(builder, "?", " = 1))", "\n", "        ORDER BY variantRank DESC, cleanName ASC, id ASC")
                appendFour(builder, "\n", "        LIMIT ", "?", "\n")
                val s = builder.append("        ").toString()
                performSuspending(daoImpl.database, true, false, ChannelVariantQuery(daoImpl, s, eventKey, variantOnly, adultFilter, junkHidden, emptyFilter, groups, n, isJunk))
            }
            2 -> {
                val channelDao = repository.channelDao
                val emptyFilter = filter.selectedCountries.isEmpty()
                val groups = filter.countryList()
                val isJunk = filter.includeUnknownCountry()
                val daoImpl = channelDao as ChannelDaoImpl
                val builder = StringBuilder()
                builder.append("\n        SELECT * FROM channels\n        WHERE eventKey = ?\n          AND (? = 1 OR isAdult = 0)\n          AND (? = 1 OR isJunk = 0)\n          AND (? = 1\n               OR (country IS NOT NULL AND country IN (")
                val n = ChannelSyncUtil.appendPlaceholdersAndCount(groups, builder, "))", "\n", "               OR (country IS NULL AND ")
                appendFour(builder, "?", " = 1))", "\n", "        ORDER BY variantRank DESC, cleanName ASC, id ASC")
                appendFour(builder, "\n", "        LIMIT ", "?", "\n")
                val s = builder.append("        ").toString()
                performSuspending(daoImpl.database, true, false, ChannelQuery3(s, eventKey, adultFilter, junkHidden, emptyFilter, groups, n, isJunk, 0)) as List<ChannelEntity>
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Rows are converted in query order, so the SQL sort carries over to the returned list.
        val list = ArrayList<Any?>(entities.size)
        for (entity in entities) {
            list.add(entity.toChannel(false))
        }
        return list
    }
}
