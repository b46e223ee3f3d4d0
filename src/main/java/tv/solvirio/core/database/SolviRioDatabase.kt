package tv.solvirio.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.FavoriteEntity
import tv.solvirio.core.database.entity.HiddenCategoryEntity
import tv.solvirio.core.database.entity.ItemGenreEntity
import tv.solvirio.core.database.entity.ItemImpressionEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.ProfileCountryEntity
import tv.solvirio.core.database.entity.ProfileEntity
import tv.solvirio.core.database.entity.ProfileLanguageEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.database.entity.RecentSearchEntity
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.core.database.entity.SearchDocEntity
import tv.solvirio.core.database.entity.SeasonEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.database.entity.SeriesRuleEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.database.entity.StreamHealthEntity
import tv.solvirio.core.database.entity.SyncMarkEntity
import tv.solvirio.core.database.entity.WatchHabitEntity
import tv.solvirio.core.database.entity.WatchProgressEntity
import unnamed.ChannelDao
import unnamed.ChannelSource
import unnamed.DatabaseHolder
import unnamed.DbHolder
import unnamed.IoDispatchers
import unnamed.ProfileDatabaseSource
import unnamed.RecordingStore
import unnamed.SearchDocDao
import unnamed.SourceDao
import unnamed.SyncMarkPort

/**
 * The app's Room database, file "solvirio.db". SolviRioDatabase_Impl is its generated
 * implementation; DatabaseProvider builds it.
 */
@Database(
    entities = [
        SourceEntity::class, CategoryEntity::class, ChannelEntity::class, MovieEntity::class,
        SeriesEntity::class, ItemGenreEntity::class, ItemImpressionEntity::class, SeasonEntity::class,
        EpisodeEntity::class, ProgrammeEntity::class, ProfileEntity::class, FavoriteEntity::class,
        WatchProgressEntity::class, RecentSearchEntity::class, HiddenCategoryEntity::class,
        ProfileCountryEntity::class, ProfileLanguageEntity::class, RecordingEntity::class,
        SeriesRuleEntity::class, SearchDocEntity::class, StreamHealthEntity::class,
        WatchHabitEntity::class, SyncMarkEntity::class,
    ],
    version = 20,
    exportSchema = false,
)
abstract class SolviRioDatabase : RoomDatabase() {
    abstract fun sourceDao(): SourceDao

    abstract fun catalogDao(): ChannelDao

    abstract fun vodDao(): DatabaseHolder

    abstract fun epgDao(): IoDispatchers

    abstract fun profileDao(): ProfileDatabaseSource

    abstract fun playbackDao(): DbHolder

    abstract fun recordingDao(): RecordingStore

    abstract fun searchDao(): SearchDocDao

    abstract fun smartDao(): ChannelSource

    abstract fun syncMarkDao(): SyncMarkPort

    /** Lets the open delegate start table tracking on a newly opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
