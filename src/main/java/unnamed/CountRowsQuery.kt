/*
 * Counts rows in the movies or series table that match an optional category, the adult setting and
 * the default country filter, building the SQL text here and running it on the database through
 * CountQueryLambda with the values to bind.
 */
package unnamed

import unnamed.DatabaseHolderImpl as QueryDatabase

class CountRowsQuery(
    val repository: ContentRepository,
    val categoryId: String?,
    val includeAdult: Boolean,
    val mode: Int,
) {
    suspend fun run(): Any? {
        val a = repository.database
        val h1 = ContentRepository.defaultFilter
        val empty = h1.allowedCountries.isEmpty()
        val list = h1.countryCodes()
        val b = h1.allowsUnknownCountry()
        val vq = a as QueryDatabase
        // Mode 0 counts movies and any other mode counts series; the same choice reaches the
        // lambda as 0 or 1.
        val table = if (mode == 0) "movies" else "series"
        // The first test passes every row when its first placeholder is null, and the adult test
        // passes adult rows only when its placeholder equals 1.
        val builder = LayoutUtils.newBuilder(
            "\n" +
                "        SELECT COUNT(*) FROM $table\n" +
                "        WHERE (? IS NULL OR categoryId = ?)\n" +
                "          AND (? = 1 OR isAdult = 0)\n" +
                "          AND (? = 1\n" +
                "               OR (country IS NOT NULL AND country IN ("
        )
        val n = FlowHelper.appendPlaceholdersAndCount(
            list,
            builder,
            "))",
            "\n",
            "               OR (country IS NULL AND ",
        )
        val s = LayoutUtils.appendFour(builder, "?", " = 1))", "\n", "        ")
        return CoroutineUtils.runOnDatabase<Any?>(
            vq.db,
            true,
            false,
            CountQueryLambda(s, categoryId, includeAdult, empty, list, n, b, if (mode == 0) 0 else 1),
        )
    }
}
