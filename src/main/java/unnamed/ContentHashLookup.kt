package unnamed

import androidx.sqlite.SQLiteConnection
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity

/**
 * The VOD DAO's insert of a batch that leaves stored rows alone (DatabaseOpsKt.upsertMovies/upsertSeries): kind 3
 * inserts films, kind 4 series, through [dao]'s insert-or-ignore adapters; the row id of each, -1 where a row with
 * that id was already stored (the caller updates those).
 */
class ContentHashLookup(private val dao: EpisodeDao, private val rows: List<*>, private val kind: Int) : (SQLiteConnection) -> List<Long> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): List<Long> {
        val holder = dao as DatabaseHolderImpl
        return if (kind == 3) {
            holder.movieInsertAdapter.insertAndReturnIdsList(connection, rows as List<MovieEntity>)
        } else {
            holder.seriesInsertAdapter.insertAndReturnIdsList(connection, rows as List<SeriesEntity>)
        }
    }
}

/**
 * Updates a stored series row by [id] (DatabaseOpsKt.upsertSeries), as MovieUpsert does a film's: the listing's
 * columns are overwritten, the artwork and details only when the new value is not null; the counts, language and
 * stitch key stay, and its episodes load again on its next open (XtreamSeriesSync), as the panel may have added some.
 */
class SeriesUpsert(
    private val name: String,
    private val cleanName: String,
    private val seriesId: String,
    private val categoryId: String?,
    private val country: String?,
    private val isAdult: Boolean,
    private val addedAt: Long,
    private val syncedAt: Long,
    private val contentHash: Int,
    private val posterUrl: String?,
    private val backdropUrl: String?,
    private val plot: String?,
    private val rating: Float?,
    private val year: Int?,
    private val genres: String?,
    private val castNames: String?,
    private val director: String?,
    private val trailerKey: String?,
    private val firstSeenAt: Long,
    private val id: String,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare(
            "UPDATE series SET name = ?, cleanName = ?, seriesId = ?, categoryId = ?, country = ?, isAdult = ?, addedAt = ?, " +
                "syncedAt = ?, contentHash = ?, posterUrl = COALESCE(?, posterUrl), backdropUrl = COALESCE(?, backdropUrl), " +
                "plot = COALESCE(?, plot), rating = COALESCE(?, rating), year = COALESCE(?, year), genres = COALESCE(?, genres), " +
                "castNames = COALESCE(?, castNames), director = COALESCE(?, director), trailerKey = COALESCE(?, trailerKey), " +
                "firstSeenAt = ?, episodesLoadedAt = NULL WHERE id = ?",
        ).use {
            bindArguments(
                it,
                listOf(
                    name, cleanName, seriesId, categoryId, country, isAdult, addedAt, syncedAt, contentHash, posterUrl,
                    backdropUrl, plot, rating, year, genres, castNames, director, trailerKey, firstSeenAt, id,
                ),
            )
            it.step()
        }
    }
}
