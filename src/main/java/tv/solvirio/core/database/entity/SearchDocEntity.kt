package tv.solvirio.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4
import androidx.room.PrimaryKey

/**
 * A row of the FTS4 search table. A null rowId gets its key assigned on insert.
 */
@Fts4
@Entity(tableName = "search_docs")
data class SearchDocEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") val rowId: Long? = null,
    val itemId: String,
    val kind: String,
    val title: String,
    val normalized: String,
    val keywords: String = "",
    val subtitle: String = "",
    val imageUrl: String = "",
    val sortKey: String = "",
    val country: String = "",
    val adult: Boolean = false,
    val language: String = "",
)
