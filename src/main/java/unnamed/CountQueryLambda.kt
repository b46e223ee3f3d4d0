package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * CountRowsQuery's statement: binds the values in the order of the SQL's question marks (the
 * category twice, the adult flag, the all-countries flag, one per country code, then the
 * unknown-country flag) and returns the count as an Int. [kind] is the merged lambda's case
 * (0 movies, 1 series); both bind the same way.
 */
class CountQueryLambda(
    private val sql: String,
    private val categoryId: String?,
    private val includeAdult: Boolean,
    private val allCountries: Boolean,
    private val countries: List<String>,
    private val countryCount: Int,
    private val includeNoCountry: Boolean,
    @Suppress("unused") private val kind: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        connection.prepare(sql).use { statement ->
            var index = 1
            // "(? IS NULL OR categoryId = ?)": the category goes to both places.
            for (i in 0 until 2) {
                if (categoryId == null) statement.bindNull(index++) else statement.bindText(index++, categoryId)
            }
            statement.bindLong(index++, if (includeAdult) 1L else 0L)
            statement.bindLong(index++, if (allCountries) 1L else 0L)
            for (i in 0 until countryCount) statement.bindText(index++, countries[i])
            statement.bindLong(index, if (includeNoCountry) 1L else 0L)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
}
