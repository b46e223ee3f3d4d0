package tv.solvirio.core.database.entity

import androidx.room.Entity

/**
 * A language preferred by a profile.
 */
@Entity(tableName = "profile_languages", primaryKeys = ["profileId", "language"])
data class ProfileLanguageEntity(
    val profileId: Long,
    val language: String,
)
