package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import tv.solvirio.core.database.entity.EpisodeEntity

/**
 * The episode whose row id is [argument], or null (DatabaseQuery's selector 27, on its own).
 */
class EpisodeByIdQuery(private val argument: String, val selector: Int) : (SQLiteConnection) -> EpisodeEntity? {
    override fun invoke(connection: SQLiteConnection): EpisodeEntity? =
        connection.prepare("SELECT * FROM episodes WHERE id = ?").use { statement ->
            statement.bindText(1, argument)
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val seriesRowIdIndex = getColumnIndexOrThrow(statement, "seriesRowId")
            val sourceIdIndex = getColumnIndexOrThrow(statement, "sourceId")
            val streamIdIndex = getColumnIndexOrThrow(statement, "streamId")
            val seasonNumberIndex = getColumnIndexOrThrow(statement, "seasonNumber")
            val episodeNumberIndex = getColumnIndexOrThrow(statement, "episodeNumber")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val plotIndex = getColumnIndexOrThrow(statement, "plot")
            val stillUrlIndex = getColumnIndexOrThrow(statement, "stillUrl")
            val durationSecondsIndex = getColumnIndexOrThrow(statement, "durationSeconds")
            val containerExtensionIndex = getColumnIndexOrThrow(statement, "containerExtension")
            val urlIndex = getColumnIndexOrThrow(statement, "url")
            val cmdIndex = getColumnIndexOrThrow(statement, "cmd")
            val airDateIndex = getColumnIndexOrThrow(statement, "airDate")
            val ratingIndex = getColumnIndexOrThrow(statement, "rating")
            // Title and containerExtension are read without a NULL check. Plot, still, links, air
            // date and rating may be null.
            if (!statement.step()) return@use null
            EpisodeEntity(
                statement.getText(idIndex),
                statement.getText(seriesRowIdIndex),
                statement.getLong(sourceIdIndex),
                statement.getText(streamIdIndex),
                statement.getLong(seasonNumberIndex).toInt(),
                statement.getLong(episodeNumberIndex).toInt(),
                statement.getText(titleIndex),
                if (statement.isNull(plotIndex)) null else statement.getText(plotIndex),
                if (statement.isNull(stillUrlIndex)) null else statement.getText(stillUrlIndex),
                statement.getLong(durationSecondsIndex).toInt(),
                statement.getText(containerExtensionIndex),
                if (statement.isNull(urlIndex)) null else statement.getText(urlIndex),
                if (statement.isNull(cmdIndex)) null else statement.getText(cmdIndex),
                if (statement.isNull(airDateIndex)) null else statement.getLong(airDateIndex),
                if (statement.isNull(ratingIndex)) null else statement.getDouble(ratingIndex).toFloat(),
            )
        }
}
