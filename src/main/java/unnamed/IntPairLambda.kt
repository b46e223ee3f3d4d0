package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * The catalogue upgrade's paged candidate reads (DatabaseTransactionLambda's (limit, offset) cases):
 * [kind] 0 channels, 5 movies and 2 series for the country backfill; 6 movies and 1 series for the
 * genre backfill; 3 movies and 4 series for the language backfill. Rows in id order.
 */
class IntPairLambda(private val limit: Int, private val offset: Int, private val kind: Int) : (SQLiteConnection) -> List<Any> {
    override fun invoke(connection: SQLiteConnection): List<Any> {
        val sql = when (kind) {
            0 -> "SELECT id, name, groupTitle, country FROM channels"
            5 -> "SELECT t.id, t.name, c.name, t.country FROM movies t LEFT JOIN categories c ON c.id = t.categoryId"
            2 -> "SELECT t.id, t.name, c.name, t.country FROM series t LEFT JOIN categories c ON c.id = t.categoryId"
            6 -> "SELECT id, name, country, language, genres FROM movies"
            1 -> "SELECT id, name, country, language, genres FROM series"
            3 -> "SELECT t.id, t.language, c.name FROM movies t LEFT JOIN categories c ON c.id = t.categoryId"
            else -> "SELECT t.id, t.language, c.name FROM series t LEFT JOIN categories c ON c.id = t.categoryId"
        }
        return connection.prepare("$sql ORDER BY 1 LIMIT ? OFFSET ?").use {
            it.bindLong(1, limit.toLong())
            it.bindLong(2, offset.toLong())
            val rows = ArrayList<Any>()
            while (it.step()) {
                rows.add(
                    when (kind) {
                        0, 5, 2 -> CountryCandidate(it.getText(0), it.getText(1), it.textOrNull(2), it.textOrNull(3))
                        6, 1 -> ChannelSeed(it.getText(0), it.getText(1), it.textOrNull(2), it.textOrNull(3), it.textOrNull(4))
                        else -> LanguageCandidate(it.getText(0), it.textOrNull(1), it.textOrNull(2))
                    },
                )
            }
            rows
        }
    }

    private fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)
}

/**
 * The catalogue upgrade's one-row country write (DatabaseTransactionLambda's (id, country) cases):
 * [kind] 0 channels, 2 movies, 3 series.
 */
class StringPairLambda(private val country: String, private val id: String, private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val table = when (kind) {
            0 -> "channels"
            2 -> "movies"
            else -> "series"
        }
        connection.prepare("UPDATE $table SET country = ? WHERE id = ?").use {
            it.bindText(1, country)
            it.bindText(2, id)
            it.step()
        }
    }
}
