package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A single broadcast entry of a channel's programme guide.
 */
@Entity(
    tableName = "programmes",
    indices = [Index(value = ["channelEpgId", "startAt"], unique = true)]
)
/**
 * The unique index on channelEpgId and startAt allows one row per channel per start time, so
 * inserting a second one conflicts. An id of 0 lets Room assign one.
 */
data class ProgrammeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val channelEpgId: String,
    val title: String,
    val subTitle: String? = null,
    val description: String? = null,
    val startAt: Long,
    val endAt: Long,
    val category: String? = null,
    val iconUrl: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val isNew: Boolean = false,
    val rating: String? = null,
    val isSynthetic: Boolean = false,
) {
    /** This programme as one of the channel whose key ([Channel2.asReference]) is [reference]; a synthetic row takes that key. */
    fun toProgramme(reference: String): ProgrammeEntity = if (channelEpgId == reference) this else copy(channelEpgId = reference)
}
