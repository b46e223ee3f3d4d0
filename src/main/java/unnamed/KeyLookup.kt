package unnamed

import androidx.sqlite.SQLiteConnection

/** Reads one row by its text [key]; kind 2 (EpisodeDao.findByKey) is the movie with that id, or null. */
class KeyLookup(private val key: String, @JvmField val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        connection.prepare("SELECT * FROM movies WHERE id = ?").use {
            it.bindText(1, key)
            readMovieEntity(it).firstOrNull()
        }
}
