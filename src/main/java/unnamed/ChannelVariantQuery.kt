package unnamed

import androidx.sqlite.SQLiteConnection
import tv.solvirio.core.database.entity.ChannelEntity

/**
 * ChannelQueryLambda2's statement for the other copies of a channel (ordinal 1): binds the values
 * in the order of the SQL's question marks (the variant key, the hide-event-channels flag, the
 * adult flag, the show-junk flag, the all-countries flag, one per country code, the
 * unknown-country flag, then the limit) and reads the rows with [dao]'s channel reader. The limit
 * is 40, the one ChannelQuery3 binds for the event list shown in the same panel.
 */
class ChannelVariantQuery(
    private val dao: ChannelDaoImpl,
    private val sql: String,
    private val variantKey: String,
    private val hideEventChannels: Boolean,
    private val includeAdult: Boolean,
    private val showJunk: Boolean,
    private val allCountries: Boolean,
    private val countries: List<String>,
    private val countryCount: Int,
    private val includeNoCountry: Boolean,
) : (SQLiteConnection) -> List<ChannelEntity> {
    override fun invoke(connection: SQLiteConnection): List<ChannelEntity> =
        connection.prepare(sql).use { statement ->
            var index = 1
            statement.bindText(index++, variantKey)
            statement.bindLong(index++, if (hideEventChannels) 1L else 0L)
            statement.bindLong(index++, if (includeAdult) 1L else 0L)
            statement.bindLong(index++, if (showJunk) 1L else 0L)
            statement.bindLong(index++, if (allCountries) 1L else 0L)
            for (i in 0 until countryCount) statement.bindText(index++, countries[i])
            statement.bindLong(index++, if (includeNoCountry) 1L else 0L)
            statement.bindLong(index, 40L)
            dao.readChannels(statement)
        }
}
