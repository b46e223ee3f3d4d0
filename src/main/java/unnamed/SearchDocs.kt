package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import tv.solvirio.core.database.entity.SearchDocEntity

// The types SearchRunner's full-text search returns and the pieces it runs on: the kinds of the
// index, a hit, a section per kind, the result, the ranking comparator, the MATCH token form and
// the statement that reads search_docs.

/**
 * What an index entry is. SearchIndexer writes CHANNEL, MOVIE and SERIES; DispatchRunnable
 * branches on the position: 0, 3 and 4 play at once, 1 and 2 open their details, 5 opens nothing.
 */
enum class DocKind { CHANNEL, MOVIE, SERIES, EVENT, EPISODE, CATEGORY }

/** One search hit (SearchRunner names it SearchHit); [name] is the title under DispatchRunnable's name. */
data class DocHit(
    @JvmField val id: String,
    @JvmField val kind: DocKind,
    val title: String,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val year: Int? = null,
    val countryFlag: String? = null,
    val score: Int = 0,
) {
    @JvmField
    val name: String = title

    /** The kind under ChannelRowLambda's name. */
    @JvmField
    val type: DocKind = kind
}

/** The hits of one kind, best first (SearchRunner names it SearchSection). */
data class DocSection(@JvmField val kind: DocKind, @JvmField val items: List<DocHit>)

/** A search's answer: the trimmed query and one section per kind that matched, in DocKind order. */
data class SearchResult(val query: String, val sections: List<DocSection> = emptyList()) {
    /** No section holds a hit. */
    fun isEmpty(): Boolean = sections.isEmpty()
}

/** Orders scored index rows (row, score) best first; equal scores keep the shorter, then alphabetical, title first. */
class SearchScoreComparator(private val kind: Int) : Comparator<Pair<SearchDocEntity, Int>> {
    override fun compare(a: Pair<SearchDocEntity, Int>, b: Pair<SearchDocEntity, Int>): Int {
        val byScore = b.second.compareTo(a.second)
        if (byScore != 0) return byScore
        val byLength = a.first.normalized.length.compareTo(b.first.normalized.length)
        return if (byLength != 0) byLength else a.first.normalized.compareTo(b.first.normalized)
    }
}

/**
 * A normalized query word as an FTS prefix term of the title, keywords or subtitle: quotes dropped, then `*`, so "bre"
 * matches "breaking", and not the row's kind, ids, image address, country or language ("movie" is no film's title).
 * FTS4's OR binds before the implicit AND between the words.
 */
class TokenTransform(private val kind: Int) : (String) -> CharSequence {
    override fun invoke(token: String): CharSequence = token.replace("\"", "").let { "normalized:$it* OR keywords:$it* OR subtitle:$it*" }
}

/** Appends [count] comma-separated `?` placeholders for an `IN (...)` list. */
internal fun appendPlaceholders(count: Int, builder: StringBuilder) {
    for (i in 0 until count) {
        builder.append('?')
        if (i < count - 1) builder.append(',')
    }
}

/** Runs [block] on one of [db]'s connections (a reader when [isReadOnly]), in a transaction when asked. */
internal suspend fun <R> runOnDatabase(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
    performSuspending(db, isReadOnly, inTransaction, block)

/**
 * SearchRunner's query over search_docs: binds the values in the order of the SQL's question marks
 * (MATCH, the kind twice, adult, the country test, the language test, the limit) and reads the rows,
 * once for each kind, so that a kind with more hits than the limit leaves the others their page.
 */
class SearchDocsStatement(
    private val sql: String,
    private val matchQuery: String,
    private val includeAdult: Boolean,
    private val allCountries: Boolean,
    private val countries: List<String>,
    private val countryCount: Int,
    private val includeNoCountry: Boolean,
    private val allLanguages: Boolean,
    private val languages: List<String>,
    private val languageCount: Int,
    private val includeNoLanguage: Boolean,
    private val limit: Int,
) : (SQLiteConnection) -> List<SearchDocEntity> {
    override fun invoke(connection: SQLiteConnection): List<SearchDocEntity> = DocKind.entries.flatMap { read(connection, it.name) }

    private fun read(connection: SQLiteConnection, docKind: String): List<SearchDocEntity> =
        connection.prepare(sql).use { statement ->
            var index = 1
            statement.bindText(index++, matchQuery)
            statement.bindText(index++, docKind)
            statement.bindText(index++, docKind)
            statement.bindLong(index++, if (includeAdult) 1L else 0L)
            statement.bindLong(index++, if (allCountries) 1L else 0L)
            for (i in 0 until countryCount) statement.bindText(index++, countries[i])
            statement.bindLong(index++, if (includeNoCountry) 1L else 0L)
            statement.bindLong(index++, if (allLanguages) 1L else 0L)
            for (i in 0 until languageCount) statement.bindText(index++, languages[i])
            statement.bindLong(index++, if (includeNoLanguage) 1L else 0L)
            statement.bindLong(index, limit.toLong())
            val rowId = getColumnIndexOrThrow(statement, "rowid")
            val itemId = getColumnIndexOrThrow(statement, "itemId")
            val kind = getColumnIndexOrThrow(statement, "kind")
            val title = getColumnIndexOrThrow(statement, "title")
            val normalized = getColumnIndexOrThrow(statement, "normalized")
            val keywords = getColumnIndexOrThrow(statement, "keywords")
            val subtitle = getColumnIndexOrThrow(statement, "subtitle")
            val imageUrl = getColumnIndexOrThrow(statement, "imageUrl")
            val sortKey = getColumnIndexOrThrow(statement, "sortKey")
            val country = getColumnIndexOrThrow(statement, "country")
            val adult = getColumnIndexOrThrow(statement, "adult")
            val language = getColumnIndexOrThrow(statement, "language")
            val rows = ArrayList<SearchDocEntity>()
            while (statement.step()) {
                rows.add(
                    SearchDocEntity(
                        if (statement.isNull(rowId)) null else statement.getLong(rowId),
                        statement.getText(itemId),
                        statement.getText(kind),
                        statement.getText(title),
                        statement.getText(normalized),
                        statement.getText(keywords),
                        statement.getText(subtitle),
                        statement.getText(imageUrl),
                        statement.getText(sortKey),
                        statement.getText(country),
                        statement.getLong(adult) != 0L,
                        statement.getText(language),
                    ),
                )
            }
            rows
        }
}

/** The country codes for SearchRunner's `IN (...)` list ([ChannelFilter.countryCodes]). */
fun ChannelFilter.selectedList(): List<String> = countryCodes()

/** Channels without a country pass ("??" is selected). */
fun ChannelFilter.includeUnspecified(): Boolean = includeNoCountry()

/** The language codes for SearchRunner's `IN (...)` list, without "??". */
@Suppress("UNCHECKED_CAST")
fun LanguageFilter.selectedList(): List<String> = selectedLanguages() as List<String>

/** Films and series without a language pass ("??" is selected). */
fun LanguageFilter.includeUnspecified(): Boolean = selected.contains("??")
