package unnamed

import androidx.sqlite.SQLiteConnection
import tv.solvirio.core.database.entity.FavoriteEntity
import tv.solvirio.core.database.entity.ProfileCountryEntity
import tv.solvirio.core.database.entity.ProfileLanguageEntity
import tv.solvirio.core.database.entity.StreamHealthEntity
import tv.solvirio.core.database.entity.WatchHabitEntity

/**
 * Room's insert step of a DAO's write (DatabaseOpsKt.addFavorite): kind 7 inserts the favourite
 * [entity] through the favourites DAO's ([store], a RoomDb) insert adapter; kinds 24 and 25 insert a stream-health
 * and a watch-habit row through the smart DAO's ([store], a HealthStoreHolder) adapters
 * (DatabaseOpsKt.updateStreamHealth/updateWatchHabit); kinds 15 and 16 a profile's language and country through
 * ProfileDatabaseImpl's adapters (ProfileUpdateCoroutine).
 */
class InsertBlock(val store: Any, val entity: Any, val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            15 -> (store as ProfileDatabaseImpl).languageInsertAdapter.insert(connection, entity as ProfileLanguageEntity)
            16 -> (store as ProfileDatabaseImpl).countryInsertAdapter.insert(connection, entity as ProfileCountryEntity)
            24 -> (store as HealthStoreHolder).healthInsertAdapter.insert(connection, entity as StreamHealthEntity)
            25 -> (store as HealthStoreHolder).habitInsertAdapter.insert(connection, entity as WatchHabitEntity)
            else -> (store as RoomDb).favoriteInsertAdapter.insert(connection, entity as FavoriteEntity)
        }
    }
}
