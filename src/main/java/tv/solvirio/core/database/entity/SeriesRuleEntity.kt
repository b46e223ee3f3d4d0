/*
 * Defines the Room table "series_rules", one row per rule pairing a channelId with a titlePattern;
 * leaving id at 0 lets Room assign it on insert.
 */
package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "series_rules",
    indices = [Index("channelId")],
)
data class SeriesRuleEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val channelId: String,
    val titlePattern: String,
    val newEpisodesOnly: Boolean = true,
    val keepEpisodes: Int = 0,
    val enabled: Boolean = true,
    val createdAt: Long = 0,
)
