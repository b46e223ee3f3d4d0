/*
 * Reads one page of movie or series rows and maps each row to a domain object, as a resumable
 * suspend lambda whose kind picks the table: 0 for movies, 1 for series. invokeSuspend reads the
 * country filter from ContentRepository and builds a SQL string with placeholders for the country
 * list. It passes the string and all bind values to CoroutineUtils.runQuery, using an EntityReader
 * when there is no category and a CatalogQuery when there is one. label records which query is in
 * flight, so a resumed call only takes the returned list and maps it.
 */
package unnamed

import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
import unnamed.BinaryFunction as TwoArgFunction
import unnamed.ContinuationRef as SuspendContinuation
import unnamed.DatabaseHolderImpl as ContentDaoImpl
import unnamed.Failures as Errors
import unnamed.SqlBuilderUtil as SqlPlaceholders
import unnamed.StringBuilderUtil as StringAppends
import unnamed.SuspendLambdaBase as OnboardingState

/** Loads a page of movies (kind 0) or series (kind 1), optionally limited to one category. */
class ContentListQuery(
    val categoryId: String?,
    val repository: ContentRepository,
    val includeAdult: Boolean,
    val limit: Int,
    val offset: Int,
    continuation: SuspendContinuation?,
    val kind: Int
) : OnboardingState(2, continuation), TwoArgFunction {

    /**
     * Resume point: 0 means not started, 1 means the query without a category is pending, and 2
     * means the query with a category is pending. Both pending states lead to the same mapping
     * step.
     */
    var label: Int = 0

    /**
     * Ignores value and copies every constructor value, including kind, into a new instance bound
     * to completion.
     */
    override fun create(value: Any?, completion: SuspendContinuation?): SuspendContinuation {
        return when (kind) {
            0 -> ContentListQuery(categoryId, repository, includeAdult, limit, offset, completion, 0)
            else -> ContentListQuery(categoryId, repository, includeAdult, limit, offset, completion, 1)
        }
    }

    /**
     * Runs a fresh copy from label 0; scope only reaches create, which ignores it.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val cont = completion as SuspendContinuation
        return when (kind) {
            0 -> (create(scope, cont) as ContentListQuery).invokeSuspend(unit)
            else -> (create(scope, cont) as ContentListQuery).invokeSuspend(unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val repo = repository
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val label = this.label
                val rows: Iterable<*>
                // Label 0 builds and runs the query; the label 1 and 2 branches below only receive
                // the list that runQuery resumes with.
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val dao = repo.dao
                    val category = categoryId
                    // A null categoryId queries every category; otherwise the SQL gains a leading
                    // "categoryId = ?" condition and CatalogQuery receives the category to bind.
                    if (category == null) {
                        ContentRepository.current()
                        val filter = ContentRepository.countryFilter
                        // allCountries is true when the filter has no countries; it is bound to
                        // the "? = 1" test, which then lets the country clause pass every row.
                        val allCountries = filter.countries.isEmpty()
                        ContentRepository.current()
                        val countries = filter.countryCodes()
                        ContentRepository.current()
                        val includeUnknown = filter.includesUnknown()
                        // The label is set before runQuery is called, so a suspended query resumes
                        // into the label-1 branch and is not rebuilt.
                        this.label = 1
                        val daoImpl = dao as ContentDaoImpl
                        // The finished SQL binds, in order, the adult flag, the all-countries
                        // flag, the country codes, the include-unknown flag, and then LIMIT and
                        // OFFSET. appendPlaceholders writes the country placeholders and the
                        // closing text, and its return value is passed on as countryCount.
                        val builder = StringBuilders.builderOf("\n        SELECT * FROM movies\n        WHERE (? = 1 OR isAdult = 0)\n          AND (? = 1\n               OR (country IS NOT NULL AND country IN (")
                        val countryCount = SqlPlaceholders.appendPlaceholders(countries, builder, "))", "\n", "               OR (country IS NULL AND ")
                        // Rows are sorted newest year first and, within a year, by cleanName
                        // ascending, so pages stay in a stable order.
                        StringAppends.appendAll(builder, "?", " = 1))", "\n", "        ORDER BY year DESC, cleanName ASC")
                        // With limit 20 and offset 40, rows 41 to 60 of that order are returned,
                        // which is the third page of 20.
                        StringAppends.appendAll(builder, "\n", "        LIMIT ", "?", " OFFSET ")
                        val sql = StringAppends.appendAndBuild(builder, "?", "\n", "        ")
                        // runQuery either returns the list directly or returns COROUTINE_SUSPENDED
                        // and later resumes this instance with the list as result.
                        val loaded = CoroutineUtils.runQuery(this, daoImpl.database, true, false, EntityReader(sql, includeAdult, allCountries, countries, countryCount, includeUnknown, limit, offset, 0))
                        if (loaded == suspended) {
                            return suspended
                        }
                        rows = loaded as List<*>
                    } else {
                        ContentRepository.current()
                        val filter = ContentRepository.countryFilter
                        val allCountries = filter.countries.isEmpty()
                        ContentRepository.current()
                        val countries = filter.countryCodes()
                        ContentRepository.current()
                        val includeUnknown = filter.includesUnknown()
                        // Label 2 marks the category query, so a resumed call knows which branch
                        // suspended, though both end in the same mapping.
                        this.label = 2
                        val daoImpl = dao as ContentDaoImpl
                        // Same as the query without a category, but with categoryId bound as the
                        // first placeholder, ahead of the adult flag.
                        val builder = StringBuilders.builderOf("\n        SELECT * FROM movies\n        WHERE categoryId = ?\n          AND (? = 1 OR isAdult = 0)\n          AND (? = 1\n               OR (country IS NOT NULL AND country IN (")
                        val countryCount = SqlPlaceholders.appendPlaceholders(countries, builder, "))", "\n", "               OR (country IS NULL AND ")
                        StringAppends.appendAll(builder, "?", " = 1))", "\n", "        ORDER BY year DESC, cleanName ASC")
                        StringAppends.appendAll(builder, "\n", "        LIMIT ", "?", " OFFSET ")
                        val sql = StringAppends.appendAndBuild(builder, "?", "\n", "        ")
                        val loaded = CoroutineUtils.runQuery(this, daoImpl.database, true, false, CatalogQuery(sql, category, includeAdult, allCountries, countries, countryCount, includeUnknown, limit, offset, 1))
                        if (loaded == suspended) {
                            return suspended
                        }
                        rows = loaded as List<*>
                    }
                } else if (label != 1) {
                    if (label != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    rows = result as List<*>
                } else {
                    ResultChecks.throwOnFailure(result)
                    rows = result as List<*>
                }
                // collectionSizeOrDefault presizes with the row count, or with 10 when rows is not
                // a Collection.
                val list = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(rows, 10))
                // Each MovieEntity is mapped with toMovie in query order; an empty page gives an
                // empty list.
                for (entity in rows as Iterable<MovieEntity>) {
                    list.add(EntityMappers.toMovie(entity))
                }
                return list
            }
            else -> {
                // Series branch: the same steps as the movie branch, but it reads the series table
                // and maps rows with toSeries.
                val label = this.label
                val rows: Iterable<*>
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val dao = repo.dao
                    val category = categoryId
                    if (category == null) {
                        ContentRepository.current()
                        val filter = ContentRepository.countryFilter
                        val allCountries = filter.countries.isEmpty()
                        ContentRepository.current()
                        val countries = filter.countryCodes()
                        ContentRepository.current()
                        val includeUnknown = filter.includesUnknown()
                        this.label = 1
                        val daoImpl = dao as ContentDaoImpl
                        // Same SQL shape as the movie query without a category, with series as the
                        // table.
                        val builder = StringBuilders.builderOf("\n        SELECT * FROM series\n        WHERE (? = 1 OR isAdult = 0)\n          AND (? = 1\n               OR (country IS NOT NULL AND country IN (")
                        val countryCount = SqlPlaceholders.appendPlaceholders(countries, builder, "))", "\n", "               OR (country IS NULL AND ")
                        StringAppends.appendAll(builder, "?", " = 1))", "\n", "        ORDER BY year DESC, cleanName ASC")
                        StringAppends.appendAll(builder, "\n", "        LIMIT ", "?", " OFFSET ")
                        val sql = StringAppends.appendAndBuild(builder, "?", "\n", "        ")
                        val loaded = CoroutineUtils.runQuery(this, daoImpl.database, true, false, EntityReader(sql, includeAdult, allCountries, countries, countryCount, includeUnknown, limit, offset, 1))
                        if (loaded == suspended) {
                            return suspended
                        }
                        rows = loaded as List<*>
                    } else {
                        ContentRepository.current()
                        val filter = ContentRepository.countryFilter
                        val allCountries = filter.countries.isEmpty()
                        ContentRepository.current()
                        val countries = filter.countryCodes()
                        ContentRepository.current()
                        val includeUnknown = filter.includesUnknown()
                        this.label = 2
                        val daoImpl = dao as ContentDaoImpl
                        // Same SQL shape as the movie query with a category, with series as the
                        // table.
                        val builder = StringBuilders.builderOf("\n        SELECT * FROM series\n        WHERE categoryId = ?\n          AND (? = 1 OR isAdult = 0)\n          AND (? = 1\n               OR (country IS NOT NULL AND country IN (")
                        val countryCount = SqlPlaceholders.appendPlaceholders(countries, builder, "))", "\n", "               OR (country IS NULL AND ")
                        StringAppends.appendAll(builder, "?", " = 1))", "\n", "        ORDER BY year DESC, cleanName ASC")
                        StringAppends.appendAll(builder, "\n", "        LIMIT ", "?", " OFFSET ")
                        val sql = StringAppends.appendAndBuild(builder, "?", "\n", "        ")
                        val loaded = CoroutineUtils.runQuery(this, daoImpl.database, true, false, CatalogQuery(sql, category, includeAdult, allCountries, countries, countryCount, includeUnknown, limit, offset, 0))
                        if (loaded == suspended) {
                            return suspended
                        }
                        rows = loaded as List<*>
                    }
                } else if (label != 1) {
                    if (label != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    rows = result as List<*>
                } else {
                    ResultChecks.throwOnFailure(result)
                    rows = result as List<*>
                }
                val list = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(rows, 10))
                // Each SeriesEntity is mapped with toSeries in query order.
                for (entity in rows as Iterable<SeriesEntity>) {
                    list.add(EntityMappers.toSeries(entity))
                }
                return list
            }
        }
    }
}
