package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A viewer profile. Favourites, hidden categories, country and language choices, progress and
 * recent searches hang off its id. pinHash is null when the profile has no PIN.
 */
@Entity(tableName = "profiles")
data class ProfileEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val accentColor: Int = 0,
    val isKids: Boolean = false,
    val pinHash: String? = null,
    val hideAdultContent: Boolean = false,
    val createdAt: Long = 0,
    val lastUsedAt: Long = 0,
)
