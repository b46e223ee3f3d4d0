package tv.solvirio.core.database.entity

import androidx.room.Entity

/**
 * A country selected by a profile.
 */
@Entity(tableName = "profile_countries", primaryKeys = ["profileId", "country"])
data class ProfileCountryEntity(
    val profileId: Long,
    val country: String,
)
