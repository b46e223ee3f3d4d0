package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * Room's reader for the channel counts that ChannelCountSuspendLambda builds: binds the adult, junk and
 * all-countries flags, the [countryCount] country codes and the no-country flag in the order the SQL
 * names them, and reads each row's key and itemCount (kind 2: by categoryId, kind 0: by networkKey).
 */
class ChannelCountQuery(
    val sql: String,
    val includeAdult: Boolean,
    val includeJunk: Boolean,
    val noCountries: Boolean,
    val countries: List<String>,
    val countryCount: Int,
    val includeNoCountry: Boolean,
    val kind: Int,
) : (SQLiteConnection) -> Map<String, Int> {
    override fun invoke(connection: SQLiteConnection): Map<String, Int> = connection.prepare(sql).use { statement ->
        statement.bindLong(1, if (includeAdult) 1L else 0L)
        statement.bindLong(2, if (includeJunk) 1L else 0L)
        statement.bindLong(3, if (noCountries) 1L else 0L)
        var index = 4
        for (country in countries) statement.bindText(index++, country)
        statement.bindLong(4 + countryCount, if (includeNoCountry) 1L else 0L)
        val key = getColumnIndexOrThrow(statement, if (kind == 2) "categoryId" else "networkKey")
        val count = getColumnIndexOrThrow(statement, "itemCount")
        val result = LinkedHashMap<String, Int>()
        while (statement.step()) result[statement.getText(key)] = statement.getLong(count).toInt()
        result
    }
}
