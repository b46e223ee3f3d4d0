/*
 * Room's open delegate for the app database: it writes the full schema on first creation, can drop
 * every entity table, and runs per-connection setup on open. The constructor hands Room the schema
 * version 20 and an identity hash; createAllTables stores the same hash in room_master_table, and
 * Room compares the stored and expected hashes when opening. Room calls onPreMigrate before and
 * onPostMigrate after any migration, and onOpen on every opened connection.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import tv.solvirio.core.database.SolviRioDatabase_Impl;

/**
 * Creates, opens and migrates the schema of SolviRioDatabase (version 20): the 23 tables of the
 * entities, their indexes and the FTS4 table search_docs.
 */
public final class OpenDelegateImpl extends RoomOpenDelegate {
    /**
     * Kept so onOpen can start the database's invalidation tracker on each new connection.
     */
    public final SolviRioDatabase_Impl database;

    public OpenDelegateImpl(SolviRioDatabase_Impl database) {
        // The two hash arguments and the value inserted into room_master_table carry the same
        // string; a schema change in createAllTables needs a new hash in all three places and a
        // new version with its migration.
        super(20, "c2398089a903ab5b570dfb52f70032f6", "c2398089a903ab5b570dfb52f70032f6");
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // Every statement uses IF NOT EXISTS, so running createAllTables against a file that
        // already holds some tables creates only the missing ones. Booleans are stored as INTEGER
        // 0 or 1 throughout, which is what the isAdult = 0 tests in ObserveContentQuery rely on.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `username` TEXT, `password` TEXT, `macAddress` TEXT, `serialNumber` TEXT, `deviceId` TEXT, `deviceId2` TEXT, `signature` TEXT, `epgUrl` TEXT, `userAgent` TEXT NOT NULL, `referer` TEXT, `enabled` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastSyncAt` INTEGER, `lastSyncError` TEXT, `accountStatus` TEXT, `accountExpiresAt` INTEGER, `accountIsTrial` INTEGER NOT NULL, `accountActiveConnections` INTEGER, `accountMaxConnections` INTEGER, `accountCreatedAt` INTEGER)");
        // Categories store sourceId without a foreign key, so deleting a source does not remove
        // its category rows through the database.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, `kind` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` TEXT, `itemCount` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, `syncedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_categories_sourceId` ON `categories` (`sourceId`)");
        // Deleting a source cascades to its channels; deleting a category keeps its channels and
        // sets their categoryId to null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channels` (`id` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, `streamId` TEXT NOT NULL, `name` TEXT NOT NULL, `cleanName` TEXT NOT NULL, `number` INTEGER, `logoUrl` TEXT, `categoryId` TEXT, `groupTitle` TEXT, `epgChannelId` TEXT, `country` TEXT, `url` TEXT, `cmd` TEXT, `archiveDays` INTEGER NOT NULL, `catchupMode` TEXT, `catchupSource` TEXT, `isAdult` INTEGER NOT NULL, `isJunk` INTEGER NOT NULL, `variantKey` TEXT, `variantRank` INTEGER NOT NULL, `eventKey` TEXT, `networkKey` TEXT, `sortOrder` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, `syncedAt` INTEGER NOT NULL, `userAgent` TEXT, `referer` TEXT, `contentHash` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`sourceId`) REFERENCES `sources`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`categoryId`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_channels_sourceId` ON `channels` (`sourceId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_channels_categoryId` ON `channels` (`categoryId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_channels_epgChannelId` ON `channels` (`epgChannelId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_channels_streamId` ON `channels` (`streamId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_channels_groupTitle` ON `channels` (`groupTitle`)");
        // At most one channel per source and streamId; a second insert for the same pair conflicts
        // with this index.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_channels_sourceId_streamId` ON `channels` (`sourceId`, `streamId`)");
        // Serves filters on source, junk flag and category together, in that column order, so a
        // query must constrain sourceId to use it.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_channels_sourceId_isJunk_categoryId` ON `channels` (`sourceId`, `isJunk`, `categoryId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_channels_variantKey` ON `channels` (`variantKey`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_channels_eventKey` ON `channels` (`eventKey`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_channels_networkKey` ON `channels` (`networkKey`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_channels_cleanName` ON `channels` (`cleanName`)");
        // Movies cascade with their source, while their categoryId has no foreign key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `movies` (`id` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, `streamId` TEXT NOT NULL, `name` TEXT NOT NULL, `cleanName` TEXT NOT NULL, `year` INTEGER, `posterUrl` TEXT, `backdropUrl` TEXT, `logoUrl` TEXT, `rating` REAL, `plot` TEXT, `genres` TEXT, `castNames` TEXT, `director` TEXT, `durationSeconds` INTEGER NOT NULL, `containerExtension` TEXT NOT NULL, `categoryId` TEXT, `country` TEXT, `url` TEXT, `cmd` TEXT, `trailerKey` TEXT, `isAdult` INTEGER NOT NULL, `language` TEXT, `addedAt` INTEGER NOT NULL, `syncedAt` INTEGER NOT NULL, `contentHash` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`sourceId`) REFERENCES `sources`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_movies_sourceId` ON `movies` (`sourceId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_movies_categoryId` ON `movies` (`categoryId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_movies_year` ON `movies` (`year`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_movies_name` ON `movies` (`name`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_movies_sourceId_categoryId` ON `movies` (`sourceId`, `categoryId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_movies_cleanName` ON `movies` (`cleanName`)");
        // Series cascade with their source, and seasons and episodes cascade in turn from their
        // series row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `series` (`id` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, `seriesId` TEXT NOT NULL, `name` TEXT NOT NULL, `cleanName` TEXT NOT NULL, `year` INTEGER, `posterUrl` TEXT, `backdropUrl` TEXT, `logoUrl` TEXT, `rating` REAL, `plot` TEXT, `genres` TEXT, `castNames` TEXT, `director` TEXT, `categoryId` TEXT, `country` TEXT, `seasonCount` INTEGER NOT NULL, `episodeCount` INTEGER NOT NULL, `trailerKey` TEXT, `isAdult` INTEGER NOT NULL, `language` TEXT, `stitchKey` TEXT, `addedAt` INTEGER NOT NULL, `syncedAt` INTEGER NOT NULL, `lastAirDate` INTEGER, `episodesLoadedAt` INTEGER, `contentHash` INTEGER NOT NULL, `firstSeenAt` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`sourceId`) REFERENCES `sources`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_series_sourceId` ON `series` (`sourceId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_series_categoryId` ON `series` (`categoryId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_series_year` ON `series` (`year`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_series_name` ON `series` (`name`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_series_sourceId_categoryId` ON `series` (`sourceId`, `categoryId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_series_cleanName` ON `series` (`cleanName`)");
        // One row per item, kind and genre; the same genre on a movie and a series with the same
        // item id stays separate because kind is in the key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `item_genres` (`itemId` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, `kind` TEXT NOT NULL, `genre` TEXT NOT NULL, `syncedAt` INTEGER NOT NULL, PRIMARY KEY(`itemId`, `kind`, `genre`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_item_genres_genre` ON `item_genres` (`genre`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_item_genres_sourceId` ON `item_genres` (`sourceId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `item_impressions` (`itemId` TEXT NOT NULL, `shownAt` INTEGER NOT NULL, `shownCount` INTEGER NOT NULL, PRIMARY KEY(`itemId`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_item_impressions_itemId` ON `item_impressions` (`itemId`)");
        // The key is the series row and season number, so each series holds one row per season
        // number.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `seasons` (`id` TEXT NOT NULL, `seriesRowId` TEXT NOT NULL, `number` INTEGER NOT NULL, `name` TEXT NOT NULL, `overview` TEXT, `posterUrl` TEXT, `episodeCount` INTEGER NOT NULL, `airDate` INTEGER, PRIMARY KEY(`seriesRowId`, `number`), FOREIGN KEY(`seriesRowId`) REFERENCES `series`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_seasons_seriesRowId` ON `seasons` (`seriesRowId`)");
        // Episodes are keyed by id but also unique per source and streamId, so the same stream
        // cannot be stored twice under different ids.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `episodes` (`id` TEXT NOT NULL, `seriesRowId` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, `streamId` TEXT NOT NULL, `seasonNumber` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, `title` TEXT NOT NULL, `plot` TEXT, `stillUrl` TEXT, `durationSeconds` INTEGER NOT NULL, `containerExtension` TEXT NOT NULL, `url` TEXT, `cmd` TEXT, `airDate` INTEGER, `rating` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`seriesRowId`) REFERENCES `series`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_episodes_seriesRowId` ON `episodes` (`seriesRowId`)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_episodes_sourceId_streamId` ON `episodes` (`sourceId`, `streamId`)");
        // Guide entries are unique per channel EPG id and start time; a second programme with the
        // same start on that channel conflicts.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `programmes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelEpgId` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `description` TEXT, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `category` TEXT, `iconUrl` TEXT, `seasonNumber` INTEGER, `episodeNumber` INTEGER, `isNew` INTEGER NOT NULL, `rating` TEXT, `isSynthetic` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_programmes_channelEpgId_startAt` ON `programmes` (`channelEpgId`, `startAt`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `profiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `accentColor` INTEGER NOT NULL, `isKids` INTEGER NOT NULL, `pinHash` TEXT, `hideAdultContent` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `lastUsedAt` INTEGER NOT NULL)");
        // A profile can favourite an item once per kind; the rows go when the profile is deleted.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `favorites` (`profileId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `kind` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `itemId`, `kind`), FOREIGN KEY(`profileId`) REFERENCES `profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_favorites_profileId` ON `favorites` (`profileId`)");
        // Progress is one row per profile, item and kind, so saving again for the same item
        // replaces rather than adds; the updatedAt index serves ordering by recency.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `watch_progress` (`profileId` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `kind` TEXT NOT NULL, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `seriesId` TEXT, PRIMARY KEY(`profileId`, `itemId`, `kind`), FOREIGN KEY(`profileId`) REFERENCES `profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_watch_progress_profileId` ON `watch_progress` (`profileId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_watch_progress_updatedAt` ON `watch_progress` (`updatedAt`)");
        // Searches are ordered through the searchedAt index and removed with their profile.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recent_searches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` INTEGER NOT NULL, `query` TEXT NOT NULL, `searchedAt` INTEGER NOT NULL, FOREIGN KEY(`profileId`) REFERENCES `profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_recent_searches_searchedAt` ON `recent_searches` (`searchedAt`)");
        // Hidden categories are per profile and vanish with it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `hidden_categories` (`profileId` INTEGER NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`profileId`, `categoryId`), FOREIGN KEY(`profileId`) REFERENCES `profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_hidden_categories_profileId` ON `hidden_categories` (`profileId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `profile_countries` (`profileId` INTEGER NOT NULL, `country` TEXT NOT NULL, PRIMARY KEY(`profileId`, `country`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `profile_languages` (`profileId` INTEGER NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`profileId`, `language`))");
        // Indexed on state with startAt, so queries for recordings in a given state, in start
        // order, use one index.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recordings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceId` INTEGER NOT NULL, `channelId` TEXT NOT NULL, `channelName` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `posterUrl` TEXT, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `padStartSeconds` INTEGER NOT NULL, `padEndSeconds` INTEGER NOT NULL, `state` TEXT NOT NULL, `filePath` TEXT, `fileSizeBytes` INTEGER NOT NULL, `errorMessage` TEXT, `seriesRuleId` INTEGER, `createdAt` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_recordings_state_startAt` ON `recordings` (`state`, `startAt`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_recordings_channelId` ON `recordings` (`channelId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `series_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelId` TEXT NOT NULL, `titlePattern` TEXT NOT NULL, `newEpisodesOnly` INTEGER NOT NULL, `keepEpisodes` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_series_rules_channelId` ON `series_rules` (`channelId`)");
        // FTS4 virtual table: all columns are indexed for full-text MATCH queries and rows get an
        // implicit rowid; Room keeps no normal indexes on it.
        SQLite.execSQL(connection, "CREATE VIRTUAL TABLE IF NOT EXISTS `search_docs` USING FTS4(`itemId` TEXT NOT NULL, `kind` TEXT NOT NULL, `title` TEXT NOT NULL, `normalized` TEXT NOT NULL, `keywords` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `sortKey` TEXT NOT NULL, `country` TEXT NOT NULL, `adult` INTEGER NOT NULL, `language` TEXT NOT NULL)");
        // Stream health is one row per item id, with success and failure counters.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `stream_health` (`itemId` TEXT NOT NULL, `successCount` INTEGER NOT NULL, `failureCount` INTEGER NOT NULL, `consecutiveFailures` INTEGER NOT NULL, `lastSuccessAt` INTEGER, `lastFailureAt` INTEGER, `lastFailureReason` TEXT, `watchedMs` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`itemId`))");
        // Habits are one row per profile, daypart and group key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `watch_habits` (`profileId` INTEGER NOT NULL, `daypart` INTEGER NOT NULL, `groupKey` TEXT NOT NULL, `plays` INTEGER NOT NULL, `watchedMs` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `daypart`, `groupKey`))");
        // One mark per name; sourceId is nullable so a mark need not belong to a source.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sync_marks` (`name` TEXT NOT NULL, `sourceId` INTEGER, `fingerprint` TEXT NOT NULL, `completedAt` INTEGER NOT NULL, `etag` TEXT, `lastModified` TEXT, `detail` TEXT, PRIMARY KEY(`name`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_sync_marks_sourceId` ON `sync_marks` (`sourceId`)");
        // Room's bookkeeping table, holding the hash it checks on later opens.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2398089a903ab5b570dfb52f70032f6')");
    }

    /**
     * Drops the 23 entity tables; room_master_table is not in the list.
     */
    @Override
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sources`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channels`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `movies`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `series`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `item_genres`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `item_impressions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `seasons`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `episodes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `programmes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `profiles`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `favorites`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `watch_progress`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recent_searches`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `hidden_categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `profile_countries`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `profile_languages`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recordings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `series_rules`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `search_docs`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `stream_health`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `watch_habits`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sync_marks`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Starts Room's change tracking on this connection, which is what lets flows such as the
        // one running ObserveContentQuery re-emit when a table changes.
        database.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        // Clears Room's FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
