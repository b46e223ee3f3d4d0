package unnamed

import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity

/**
 * The VOD DAO's row writes that ListProcessor runs (DatabaseOpsKt.syncMovies/syncSeries): the rows, films or
 * series, go through the DAO's upsert adapter, which inserts the new ones and updates the stored ones.
 */
object QueryDatabaseWriter {
    suspend fun insertAll(dao: QueryDatabase, rows: List<*>) = write(dao, rows)

    suspend fun updateAll(dao: QueryDatabase, rows: List<*>) = write(dao, rows)

    @Suppress("UNCHECKED_CAST")
    private suspend fun write(dao: QueryDatabase, rows: List<*>) {
        when (rows.firstOrNull()) {
            is MovieEntity -> dao.upsertMovies(rows as List<MovieEntity>)
            is SeriesEntity -> dao.upsertSeries(rows as List<SeriesEntity>)
        }
    }
}
