/*
 * Runs one of ten fixed SQLite operations on a connection handed to invoke, with queryKind picking
 * the operation and rowKey as its only bound value. The operations are: reading a profile's
 * favorite movies or series as full entities or as ContentSummary rows, deleting or counting
 * movies or series by source, pruning old impressions, and listing WorkManager work specs enqueued
 * since a time. Each branch prepares its statement, binds rowKey to the single placeholder, steps
 * through the rows and closes the statement in a finally block. Failures leave invoke through
 * rethrow unchanged, after that close has run.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import tv.solvirio.core.database.entity.MovieEntity;
import tv.solvirio.core.database.entity.SeriesEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.work.Constraints;
import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;
import java.util.Set;
/**
 * Immutable Kotlin Function1 whose invoke expects an androidx.sqlite SQLiteConnection as its
 * argument and returns a List, an Integer count or Unit depending on queryKind. Because both
 * fields are final and every call prepares a fresh statement, one instance can be invoked again
 * and gives the same operation each time.
 */
public final class FavoriteQueryTask implements Function1 {
    /**
     * Selects the switch branch in invoke. Values 0 to 8 map to their own cases; any other value,
     * including negatives, falls to the work spec query in the default branch.
     */
    public final int queryKind;
    /**
     * Bound as parameter 1 in every branch. It is a profile id for kinds 0 to 3, a source id for
     * kinds 4, 6, 7 and 8, and a time cutoff for kind 5 and the default branch.
     */
    public final long rowKey;

    /**
     * The parameters come as rowKey first and queryKind second, the reverse of the field order, so
     * new FavoriteQueryTask(42L, 6) counts the movies of source 42.
     */
    public FavoriteQueryTask(long rowKey, int queryKind) {
        this.queryKind = queryKind;
        this.rowKey = rowKey;
    }

    /**
     * Serves kind 7 and mirrors the kind 6 movie count on the series table. It declares throws
     * Exception, and invoke's catch turns anything thrown here into an unchanged rethrow.
     */
    private final Object countSeriesBySource(Object arg) throws Exception {
        // A ClassCastException arises here if arg is not a SQLiteConnection, and it reaches the
        // caller through invoke's catch.
        SQLiteStatement stmt = ((SQLiteConnection) arg).prepare("SELECT COUNT(*) FROM series WHERE sourceId = ?");
        try {
            stmt.bindLong(1, this.rowKey);
            // COUNT(*) with no GROUP BY yields exactly one row even when nothing matches, so step
            // normally returns true and the count is read from column 0. The 0 fallback only
            // covers a step that returns false.
            if (stmt.step()) {
                return (int) stmt.getLong(0);
            }
            return 0;
        } finally {
            stmt.close();
        }
    }

    /**
     * Every branch either returns from inside its own try block or throws, so no case falls
     * through to the next. The result type depends on the branch: ArrayList for kinds 0 to 3 and
     * the default branch, Integer for kinds 6 and 7, and Unit.INSTANCE for the deletes.
     */
    @Override
    public final Object invoke(Object arg) {
        // This outer try catches Throwable only to pass it through rethrow. Each inner finally
        // closes its statement before control reaches this catch.
        try {
            // Several branches declare a local named destination. This compiles because each one
            // sits inside its own try block scope.
            switch (this.queryKind) {
                // The inner join drops favorites rows whose itemId has no movie. If the favorites
                // table holds two MOVIE rows for the same item and profile, the same MovieEntity
                // appears twice. Rows with an equal sortOrder are ordered by addedAt.
                case 0:
                    // Favorite movies of a profile; rowKey = profileId
                    SQLiteStatement stmt = ((SQLiteConnection) arg).prepare("\n"
                            + "        SELECT m.* FROM movies m\n"
                            + "        INNER JOIN favorites f ON f.itemId = m.id\n"
                            + "        WHERE f.profileId = ? AND f.kind = 'MOVIE'\n"
                            + "        ORDER BY f.sortOrder ASC, f.addedAt ASC\n"
                            + "        ");
                    try {
                        // SQLite placeholders are 1-based, so index 1 binds the single ? in the
                        // WHERE clause.
                        stmt.bindLong(1, this.rowKey);
                        // Column positions are looked up by name once, before the loop, because
                        // SELECT m.* does not fix the order of the columns. This keeps the per-row
                        // reads free of name lookups.
                        int idx_id = CursorUtil.getColumnIndex(stmt, "id");
                        int idx_sourceId = CursorUtil.getColumnIndex(stmt, "sourceId");
                        int idx_streamId = CursorUtil.getColumnIndex(stmt, "streamId");
                        int idx_name = CursorUtil.getColumnIndex(stmt, "name");
                        int idx_cleanName = CursorUtil.getColumnIndex(stmt, "cleanName");
                        int idx_year = CursorUtil.getColumnIndex(stmt, "year");
                        int idx_posterUrl = CursorUtil.getColumnIndex(stmt, "posterUrl");
                        int idx_backdropUrl = CursorUtil.getColumnIndex(stmt, "backdropUrl");
                        int idx_logoUrl = CursorUtil.getColumnIndex(stmt, "logoUrl");
                        int idx_rating = CursorUtil.getColumnIndex(stmt, "rating");
                        int idx_plot = CursorUtil.getColumnIndex(stmt, "plot");
                        int idx_genres = CursorUtil.getColumnIndex(stmt, "genres");
                        int idx_castNames = CursorUtil.getColumnIndex(stmt, "castNames");
                        int idx_director = CursorUtil.getColumnIndex(stmt, "director");
                        int idx_durationSeconds = CursorUtil.getColumnIndex(stmt, "durationSeconds");
                        int idx_containerExtension = CursorUtil.getColumnIndex(stmt, "containerExtension");
                        int idx_categoryId = CursorUtil.getColumnIndex(stmt, "categoryId");
                        int idx_country = CursorUtil.getColumnIndex(stmt, "country");
                        int idx_url = CursorUtil.getColumnIndex(stmt, "url");
                        int idx_cmd = CursorUtil.getColumnIndex(stmt, "cmd");
                        int idx_trailerKey = CursorUtil.getColumnIndex(stmt, "trailerKey");
                        int idx_isAdult = CursorUtil.getColumnIndex(stmt, "isAdult");
                        int idx_language = CursorUtil.getColumnIndex(stmt, "language");
                        int idx_addedAt = CursorUtil.getColumnIndex(stmt, "addedAt");
                        int idx_syncedAt = CursorUtil.getColumnIndex(stmt, "syncedAt");
                        int idx_contentHash = CursorUtil.getColumnIndex(stmt, "contentHash");
                        // The list stays empty when the profile has no matching favorites. An
                        // empty list, never null, is returned in that case.
                        ArrayList<MovieEntity> destination = new ArrayList<>();
                        // Each step advances one row and returns false after the last row, which
                        // ends the loop.
                        while (stmt.step()) {
                            String id = stmt.getText(idx_id);
                            long sourceId = stmt.getLong(idx_sourceId);
                            String streamId = stmt.getText(idx_streamId);
                            String name = stmt.getText(idx_name);
                            String cleanName = stmt.getText(idx_cleanName);
                            // Nullable columns are checked with isNull before they are read. A SQL
                            // NULL read through getLong would come back as 0, so without this
                            // check a missing year would look like year 0 instead of null.
                            Integer year = stmt.isNull(idx_year) ? null : (int) stmt.getLong(idx_year);
                            String posterUrl = stmt.isNull(idx_posterUrl) ? null : stmt.getText(idx_posterUrl);
                            String backdropUrl = stmt.isNull(idx_backdropUrl) ? null : stmt.getText(idx_backdropUrl);
                            String logoUrl = stmt.isNull(idx_logoUrl) ? null : stmt.getText(idx_logoUrl);
                            // The stored REAL is read as a double and narrowed to float. A value
                            // such as 7.5 survives exactly, while 7.1 becomes the nearest float.
                            Float rating = stmt.isNull(idx_rating) ? null : (float) stmt.getDouble(idx_rating);
                            String plot = stmt.isNull(idx_plot) ? null : stmt.getText(idx_plot);
                            String genres = stmt.isNull(idx_genres) ? null : stmt.getText(idx_genres);
                            String castNames = stmt.isNull(idx_castNames) ? null : stmt.getText(idx_castNames);
                            String director = stmt.isNull(idx_director) ? null : stmt.getText(idx_director);
                            // Columns read without an isNull check, such as durationSeconds and
                            // containerExtension, are assumed to hold a value on every row.
                            int durationSeconds = (int) stmt.getLong(idx_durationSeconds);
                            String containerExtension = stmt.getText(idx_containerExtension);
                            String categoryId = stmt.isNull(idx_categoryId) ? null : stmt.getText(idx_categoryId);
                            String country = stmt.isNull(idx_country) ? null : stmt.getText(idx_country);
                            String url = stmt.isNull(idx_url) ? null : stmt.getText(idx_url);
                            String cmd = stmt.isNull(idx_cmd) ? null : stmt.getText(idx_cmd);
                            String trailerKey = stmt.isNull(idx_trailerKey) ? null : stmt.getText(idx_trailerKey);
                            // The boolean is stored as an integer, and any nonzero value means
                            // true. For example, 1 gives true, 0 gives false and 2 also gives
                            // true.
                            boolean isAdult = ((int) stmt.getLong(idx_isAdult)) != 0;
                            String language = stmt.isNull(idx_language) ? null : stmt.getText(idx_language);
                            long addedAt = stmt.getLong(idx_addedAt);
                            long syncedAt = stmt.getLong(idx_syncedAt);
                            // The long is truncated to int by the cast, so only the low 32 bits of
                            // the stored contentHash are kept.
                            int contentHash = (int) stmt.getLong(idx_contentHash);
                            // The arguments follow the MovieEntity constructor's positional order.
                            // Inserting or reordering a field in that class means this argument
                            // list has to be reordered to match.
                            destination.add(new MovieEntity(
                                    id, sourceId, streamId, name, cleanName, year, posterUrl, backdropUrl, logoUrl,
                                    rating, plot, genres, castNames, director, durationSeconds, containerExtension,
                                    categoryId, country, url, cmd, trailerKey, isAdult, language, addedAt, syncedAt, contentHash));
                        }
                        // The list is returned before the finally block closes the statement. It
                        // has already been fully built at that point, so the close does not change
                        // it.
                        return destination;
                    } finally {
                        stmt.close();
                    }
                // This is the same join and ordering pattern as case 0, but against the series
                // table with kind 'SERIES'. A movie favorite therefore never matches here, even if
                // it shares an item id with a series.
                case 1:
                    // Favorite series of a profile; rowKey = profileId
                    SQLiteStatement stmt2 = ((SQLiteConnection) arg).prepare("\n"
                            + "        SELECT s.* FROM series s\n"
                            + "        INNER JOIN favorites f ON f.itemId = s.id\n"
                            + "        WHERE f.profileId = ? AND f.kind = 'SERIES'\n"
                            + "        ORDER BY f.sortOrder ASC, f.addedAt ASC\n"
                            + "        ");
                    try {
                        stmt2.bindLong(1, this.rowKey);
                        int idx_id = CursorUtil.getColumnIndex(stmt2, "id");
                        int idx_sourceId = CursorUtil.getColumnIndex(stmt2, "sourceId");
                        // The column is named seriesId, not streamId as in the movies table, and
                        // its value fills the third SeriesEntity argument.
                        int idx_seriesIdColumn = CursorUtil.getColumnIndex(stmt2, "seriesId");
                        int idx_name = CursorUtil.getColumnIndex(stmt2, "name");
                        int idx_cleanName = CursorUtil.getColumnIndex(stmt2, "cleanName");
                        int idx_year = CursorUtil.getColumnIndex(stmt2, "year");
                        int idx_posterUrl = CursorUtil.getColumnIndex(stmt2, "posterUrl");
                        int idx_backdropUrl = CursorUtil.getColumnIndex(stmt2, "backdropUrl");
                        int idx_logoUrl = CursorUtil.getColumnIndex(stmt2, "logoUrl");
                        int idx_rating = CursorUtil.getColumnIndex(stmt2, "rating");
                        int idx_plot = CursorUtil.getColumnIndex(stmt2, "plot");
                        int idx_genres = CursorUtil.getColumnIndex(stmt2, "genres");
                        int idx_castNames = CursorUtil.getColumnIndex(stmt2, "castNames");
                        int idx_director = CursorUtil.getColumnIndex(stmt2, "director");
                        int idx_categoryId = CursorUtil.getColumnIndex(stmt2, "categoryId");
                        int idx_country = CursorUtil.getColumnIndex(stmt2, "country");
                        int idx_seasonCount = CursorUtil.getColumnIndex(stmt2, "seasonCount");
                        int idx_episodeCount = CursorUtil.getColumnIndex(stmt2, "episodeCount");
                        int idx_trailerKey = CursorUtil.getColumnIndex(stmt2, "trailerKey");
                        int idx_isAdult = CursorUtil.getColumnIndex(stmt2, "isAdult");
                        int idx_language = CursorUtil.getColumnIndex(stmt2, "language");
                        int idx_stitchKey = CursorUtil.getColumnIndex(stmt2, "stitchKey");
                        int idx_addedAt = CursorUtil.getColumnIndex(stmt2, "addedAt");
                        int idx_syncedAt = CursorUtil.getColumnIndex(stmt2, "syncedAt");
                        int idx_lastAirDate = CursorUtil.getColumnIndex(stmt2, "lastAirDate");
                        int idx_episodesLoadedAt = CursorUtil.getColumnIndex(stmt2, "episodesLoadedAt");
                        int idx_contentHash = CursorUtil.getColumnIndex(stmt2, "contentHash");
                        int idx_firstSeenAt = CursorUtil.getColumnIndex(stmt2, "firstSeenAt");
                        // As in case 0, a profile with no series favorites gives an empty list.
                        ArrayList<SeriesEntity> destination = new ArrayList<>();
                        while (stmt2.step()) {
                            String id = stmt2.getText(idx_id);
                            long sourceId = stmt2.getLong(idx_sourceId);
                            String seriesId = stmt2.getText(idx_seriesIdColumn);
                            String name = stmt2.getText(idx_name);
                            String cleanName = stmt2.getText(idx_cleanName);
                            Integer year = stmt2.isNull(idx_year) ? null : (int) stmt2.getLong(idx_year);
                            String posterUrl = stmt2.isNull(idx_posterUrl) ? null : stmt2.getText(idx_posterUrl);
                            String backdropUrl = stmt2.isNull(idx_backdropUrl) ? null : stmt2.getText(idx_backdropUrl);
                            String logoUrl = stmt2.isNull(idx_logoUrl) ? null : stmt2.getText(idx_logoUrl);
                            Float rating = stmt2.isNull(idx_rating) ? null : (float) stmt2.getDouble(idx_rating);
                            String plot = stmt2.isNull(idx_plot) ? null : stmt2.getText(idx_plot);
                            String genres = stmt2.isNull(idx_genres) ? null : stmt2.getText(idx_genres);
                            String castNames = stmt2.isNull(idx_castNames) ? null : stmt2.getText(idx_castNames);
                            String director = stmt2.isNull(idx_director) ? null : stmt2.getText(idx_director);
                            String categoryId = stmt2.isNull(idx_categoryId) ? null : stmt2.getText(idx_categoryId);
                            String country = stmt2.isNull(idx_country) ? null : stmt2.getText(idx_country);
                            // The season and episode counts are read without an isNull check, so a
                            // stored NULL would come back as 0.
                            int seasonCount = (int) stmt2.getLong(idx_seasonCount);
                            int episodeCount = (int) stmt2.getLong(idx_episodeCount);
                            String trailerKey = stmt2.isNull(idx_trailerKey) ? null : stmt2.getText(idx_trailerKey);
                            boolean isAdult = ((int) stmt2.getLong(idx_isAdult)) != 0;
                            String language = stmt2.isNull(idx_language) ? null : stmt2.getText(idx_language);
                            // The stitchKey column is nullable and is read as null when absent.
                            String stitchKey = stmt2.isNull(idx_stitchKey) ? null : stmt2.getText(idx_stitchKey);
                            long addedAt = stmt2.getLong(idx_addedAt);
                            long syncedAt = stmt2.getLong(idx_syncedAt);
                            // The timestamps lastAirDate and episodesLoadedAt are boxed Longs, so
                            // null means "not set", which is different from 0. By contrast,
                            // addedAt, syncedAt and firstSeenAt are read as primitive longs.
                            Long lastAirDate = stmt2.isNull(idx_lastAirDate) ? null : stmt2.getLong(idx_lastAirDate);
                            Long episodesLoadedAt = stmt2.isNull(idx_episodesLoadedAt) ? null : stmt2.getLong(idx_episodesLoadedAt);
                            int contentHash = (int) stmt2.getLong(idx_contentHash);
                            long firstSeenAt = stmt2.getLong(idx_firstSeenAt);
                            // The arguments follow the SeriesEntity constructor's positional
                            // order. firstSeenAt is last, after contentHash.
                            destination.add(new SeriesEntity(
                                    id, sourceId, seriesId, name, cleanName, year, posterUrl, backdropUrl, logoUrl,
                                    rating, plot, genres, castNames, director, categoryId, country, seasonCount,
                                    episodeCount, trailerKey, isAdult, language, stitchKey, addedAt, syncedAt,
                                    lastAirDate, episodesLoadedAt, contentHash, firstSeenAt));
                        }
                        return destination;
                    } finally {
                        stmt2.close();
                    }
                // Only eight columns are selected, so the rows are read by fixed position rather
                // than through name lookup.
                case 2:
                    // Summaries of a profile's favorite series; rowKey = profileId
                    SQLiteStatement stmt3 = ((SQLiteConnection) arg).prepare("\n"
                            + "        SELECT s.id, s.name, s.cleanName, s.year, s.posterUrl, s.backdropUrl, s.logoUrl, s.rating\n"
                            + "        FROM series s\n"
                            + "        INNER JOIN favorites f ON f.itemId = s.id\n"
                            + "        WHERE f.profileId = ? AND f.kind = 'SERIES'\n"
                            + "        ORDER BY f.sortOrder ASC, f.addedAt ASC\n"
                            + "        ");
                    try {
                        stmt3.bindLong(1, this.rowKey);
                        // The same ContentSummary type is built here as in case 3, so callers can
                        // handle movie and series summaries alike.
                        ArrayList<ContentSummary> destination = new ArrayList<>();
                        while (stmt3.step()) {
                            // Positions 0 to 7 follow the SELECT list exactly: id, name,
                            // cleanName, year, posterUrl, backdropUrl, logoUrl, rating. Changing
                            // the order of the SELECT list would silently shift these reads.
                            String id = stmt3.getText(0);
                            String name = stmt3.getText(1);
                            String cleanName = stmt3.getText(2);
                            Integer year = stmt3.isNull(3) ? null : (int) stmt3.getLong(3);
                            String posterUrl = stmt3.isNull(4) ? null : stmt3.getText(4);
                            String backdropUrl = stmt3.isNull(5) ? null : stmt3.getText(5);
                            String logoUrl = stmt3.isNull(6) ? null : stmt3.getText(6);
                            // Rating, at position 7, goes through the same null-aware read and
                            // float narrowing as in the full-entity branches.
                            Float rating = stmt3.isNull(7) ? null : (float) stmt3.getDouble(7);
                            // The constructor takes rating and year first and the strings after
                            // them, which is a different order from the SELECT list.
                            destination.add(new ContentSummary(rating, year, id, name, cleanName, posterUrl, backdropUrl, logoUrl));
                        }
                        return destination;
                    } finally {
                        stmt3.close();
                    }
                // Case 3 is the movie counterpart of case 2. It has the same eight positional
                // columns and the same ordering, but it joins movies with kind 'MOVIE'.
                case 3:
                    // Summaries of a profile's favorite movies; rowKey = profileId
                    SQLiteStatement stmt4 = ((SQLiteConnection) arg).prepare("\n"
                            + "        SELECT m.id, m.name, m.cleanName, m.year, m.posterUrl, m.backdropUrl, m.logoUrl, m.rating\n"
                            + "        FROM movies m\n"
                            + "        INNER JOIN favorites f ON f.itemId = m.id\n"
                            + "        WHERE f.profileId = ? AND f.kind = 'MOVIE'\n"
                            + "        ORDER BY f.sortOrder ASC, f.addedAt ASC\n"
                            + "        ");
                    try {
                        stmt4.bindLong(1, this.rowKey);
                        ArrayList<ContentSummary> destination = new ArrayList<>();
                        while (stmt4.step()) {
                            // The column positions match case 2, since both SELECT lists name the
                            // same columns in the same order.
                            String id = stmt4.getText(0);
                            String name = stmt4.getText(1);
                            String cleanName = stmt4.getText(2);
                            Integer year = stmt4.isNull(3) ? null : (int) stmt4.getLong(3);
                            String posterUrl = stmt4.isNull(4) ? null : stmt4.getText(4);
                            String backdropUrl = stmt4.isNull(5) ? null : stmt4.getText(5);
                            String logoUrl = stmt4.isNull(6) ? null : stmt4.getText(6);
                            Float rating = stmt4.isNull(7) ? null : (float) stmt4.getDouble(7);
                            // As in case 2, rating and year come first in the ContentSummary
                            // constructor.
                            destination.add(new ContentSummary(rating, year, id, name, cleanName, posterUrl, backdropUrl, logoUrl));
                        }
                        return destination;
                    } finally {
                        stmt4.close();
                    }
                // This delete touches only the movies table, and rows in favorites that refer to
                // the deleted movies are left as they are here.
                case 4:
                    // Delete movies of a source; rowKey = sourceId
                    SQLiteStatement stmt5 = ((SQLiteConnection) arg).prepare("DELETE FROM movies WHERE sourceId = ?");
                    try {
                        stmt5.bindLong(1, this.rowKey);
                        // A single step runs the DELETE. The statement returns no rows, so the
                        // boolean result is ignored.
                        stmt5.step();
                        // Unit.INSTANCE is the Kotlin return value for an operation that has no
                        // result.
                        return Unit.INSTANCE;
                    } finally {
                        stmt5.close();
                    }
                // The comparison is strict. With rowKey = 1000, a row with shownAt 999 is deleted
                // and a row with shownAt 1000 is kept.
                case 5:
                    // Delete impressions shown before rowKey
                    SQLiteStatement stmt6 = ((SQLiteConnection) arg).prepare("DELETE FROM item_impressions WHERE shownAt < ?");
                    try {
                        // rowKey is used as a time cutoff here, in the same units as the shownAt
                        // column.
                        stmt6.bindLong(1, this.rowKey);
                        stmt6.step();
                        return Unit.INSTANCE;
                    } finally {
                        stmt6.close();
                    }
                // This is the same single-row COUNT pattern as countSeriesBySource, but kept
                // inline and applied to the movies table.
                case 6:
                    // Count movies of a source; rowKey = sourceId
                    SQLiteStatement stmt7 = ((SQLiteConnection) arg).prepare("SELECT COUNT(*) FROM movies WHERE sourceId = ?");
                    try {
                        stmt7.bindLong(1, this.rowKey);
                        if (stmt7.step()) {
                            // The count is cast to int before it is boxed, so callers receive an
                            // Integer and not a Long.
                            return (int) stmt7.getLong(0);
                        }
                        return 0;
                    } finally {
                        stmt7.close();
                    }
                // This is the only kind that delegates to a separate method. The result there is
                // still boxed as an Integer.
                case 7:
                    // Count series of a source; rowKey = sourceId
                    return countSeriesBySource(arg);
                // Like case 4, this delete leaves favorites rows that point at the removed series
                // untouched.
                case 8:
                    // Delete series of a source; rowKey = sourceId
                    SQLiteStatement stmt8 = ((SQLiteConnection) arg).prepare("DELETE FROM series WHERE sourceId = ?");
                    try {
                        stmt8.bindLong(1, this.rowKey);
                        // As with the other deletes, the step executes the statement once and any
                        // change count is not read.
                        stmt8.step();
                        return Unit.INSTANCE;
                    } finally {
                        stmt8.close();
                    }
                // Any queryKind outside 0 to 8 reaches this branch. The state column stores
                // integers, which are turned into WorkInfo.State values by intToState below.
                default:
                    // Work specs enqueued at or after rowKey whose state is 2, 3 or 5
                    SQLiteStatement stmt9 = ((SQLiteConnection) arg).prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                    try {
                        // The lower bound is inclusive. With rowKey = 5000, a spec last enqueued
                        // at 5000 is included, and results come newest first.
                        stmt9.bindLong(1, this.rowKey);
                        // Every workspec column is resolved by name before the loop, because
                        // SELECT * does not fix the column order.
                        int idx_id = CursorUtil.getColumnIndex(stmt9, "id");
                        int idx_state = CursorUtil.getColumnIndex(stmt9, "state");
                        int idx_workerClassName = CursorUtil.getColumnIndex(stmt9, "worker_class_name");
                        int idx_inputMergerClassName = CursorUtil.getColumnIndex(stmt9, "input_merger_class_name");
                        int idx_input = CursorUtil.getColumnIndex(stmt9, "input");
                        int idx_output = CursorUtil.getColumnIndex(stmt9, "output");
                        int idx_initialDelay = CursorUtil.getColumnIndex(stmt9, "initial_delay");
                        int idx_intervalDuration = CursorUtil.getColumnIndex(stmt9, "interval_duration");
                        int idx_flexDuration = CursorUtil.getColumnIndex(stmt9, "flex_duration");
                        int idx_runAttemptCount = CursorUtil.getColumnIndex(stmt9, "run_attempt_count");
                        int idx_backoffPolicy = CursorUtil.getColumnIndex(stmt9, "backoff_policy");
                        int idx_backoffDelayDuration = CursorUtil.getColumnIndex(stmt9, "backoff_delay_duration");
                        int idx_lastEnqueueTime = CursorUtil.getColumnIndex(stmt9, "last_enqueue_time");
                        int idx_minimumRetentionDuration = CursorUtil.getColumnIndex(stmt9, "minimum_retention_duration");
                        int idx_scheduleRequestedAt = CursorUtil.getColumnIndex(stmt9, "schedule_requested_at");
                        int idx_runInForeground = CursorUtil.getColumnIndex(stmt9, "run_in_foreground");
                        int idx_outOfQuotaPolicy = CursorUtil.getColumnIndex(stmt9, "out_of_quota_policy");
                        int idx_periodCount = CursorUtil.getColumnIndex(stmt9, "period_count");
                        int idx_generation = CursorUtil.getColumnIndex(stmt9, "generation");
                        int idx_nextScheduleTimeOverride = CursorUtil.getColumnIndex(stmt9, "next_schedule_time_override");
                        int idx_nextScheduleTimeOverrideGeneration = CursorUtil.getColumnIndex(stmt9, "next_schedule_time_override_generation");
                        int idx_stopReason = CursorUtil.getColumnIndex(stmt9, "stop_reason");
                        int idx_traceTag = CursorUtil.getColumnIndex(stmt9, "trace_tag");
                        int idx_backoffOnSystemInterruptions = CursorUtil.getColumnIndex(stmt9, "backoff_on_system_interruptions");
                        int idx_requiredNetworkType = CursorUtil.getColumnIndex(stmt9, "required_network_type");
                        int idx_requiredNetworkRequest = CursorUtil.getColumnIndex(stmt9, "required_network_request");
                        int idx_requiresCharging = CursorUtil.getColumnIndex(stmt9, "requires_charging");
                        int idx_requiresDeviceIdle = CursorUtil.getColumnIndex(stmt9, "requires_device_idle");
                        int idx_requiresBatteryNotLow = CursorUtil.getColumnIndex(stmt9, "requires_battery_not_low");
                        int idx_requiresStorageNotLow = CursorUtil.getColumnIndex(stmt9, "requires_storage_not_low");
                        int idx_triggerContentUpdateDelay = CursorUtil.getColumnIndex(stmt9, "trigger_content_update_delay");
                        int idx_triggerMaxContentDelay = CursorUtil.getColumnIndex(stmt9, "trigger_max_content_delay");
                        int idx_contentUriTriggers = CursorUtil.getColumnIndex(stmt9, "content_uri_triggers");
                        ArrayList<WorkSpec> destination = new ArrayList<>();
                        while (stmt9.step()) {
                            String id = stmt9.getText(idx_id);
                            // WorkManager's WorkTypeConverters turns the stored integer back into
                            // a WorkInfo.State.
                            WorkInfo.State state = WorkTypeConverters.intToState((int) stmt9.getLong(idx_state));
                            String workerClassName = stmt9.getText(idx_workerClassName);
                            String inputMergerClassName = stmt9.getText(idx_inputMergerClassName);
                            // Input and output are stored as serialized byte blobs, and
                            // Data.fromByteArray rebuilds each one from its blob.
                            Data input = Data.fromByteArray(stmt9.getBlob(idx_input));
                            Data output = Data.fromByteArray(stmt9.getBlob(idx_output));
                            long initialDelay = stmt9.getLong(idx_initialDelay);
                            long intervalDuration = stmt9.getLong(idx_intervalDuration);
                            long flexDuration = stmt9.getLong(idx_flexDuration);
                            int runAttemptCount = (int) stmt9.getLong(idx_runAttemptCount);
                            // The stored integer for the backoff policy is converted through
                            // ClipUtils.toBackoffPolicy.
                            BackoffPolicy backoffPolicy = ClipUtils.toBackoffPolicy((int) stmt9.getLong(idx_backoffPolicy));
                            long backoffDelayDuration = stmt9.getLong(idx_backoffDelayDuration);
                            long lastEnqueueTime = stmt9.getLong(idx_lastEnqueueTime);
                            long minimumRetentionDuration = stmt9.getLong(idx_minimumRetentionDuration);
                            long scheduleRequestedAt = stmt9.getLong(idx_scheduleRequestedAt);
                            // The runInForeground flag follows the nonzero-means-true rule used
                            // for the other integer booleans.
                            boolean runInForeground = ((int) stmt9.getLong(idx_runInForeground)) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) stmt9.getLong(idx_outOfQuotaPolicy));
                            int periodCount = (int) stmt9.getLong(idx_periodCount);
                            int generation = (int) stmt9.getLong(idx_generation);
                            long nextScheduleTimeOverride = stmt9.getLong(idx_nextScheduleTimeOverride);
                            int nextScheduleTimeOverrideGeneration = (int) stmt9.getLong(idx_nextScheduleTimeOverrideGeneration);
                            int stopReason = (int) stmt9.getLong(idx_stopReason);
                            // Of the scalar columns, only traceTag and
                            // backoffOnSystemInterruptions are checked for NULL. The other columns
                            // are assumed to be non-null.
                            String traceTag = stmt9.isNull(idx_traceTag) ? null : stmt9.getText(idx_traceTag);
                            // backoffOnSystemInterruptions is read in two steps to keep three
                            // states. NULL gives null, 0 gives false, and any other value, such as
                            // 1, gives true.
                            Number rawInt = stmt9.isNull(idx_backoffOnSystemInterruptions) ? null : (int) stmt9.getLong(idx_backoffOnSystemInterruptions);
                            Boolean backoffOnSystemInterruptions = rawInt != null ? (rawInt.intValue() != 0) : null;
                            NetworkType requiredNetworkType = WorkTypeConverters.intToNetworkType((int) stmt9.getLong(idx_requiredNetworkType));
                            // The network request is stored as a blob and decoded by WorkManager's
                            // internal converter into a NetworkRequestCompat.
                            NetworkRequestCompat requiredNetworkRequest = WorkTypeConverters.toNetworkRequest$work_runtime(stmt9.getBlob(idx_requiredNetworkRequest));
                            boolean requiresCharging = ((int) stmt9.getLong(idx_requiresCharging)) != 0;
                            boolean requiresDeviceIdle = ((int) stmt9.getLong(idx_requiresDeviceIdle)) != 0;
                            boolean requiresBatteryNotLow = ((int) stmt9.getLong(idx_requiresBatteryNotLow)) != 0;
                            boolean requiresStorageNotLow = ((int) stmt9.getLong(idx_requiresStorageNotLow)) != 0;
                            long triggerContentUpdateDelay = stmt9.getLong(idx_triggerContentUpdateDelay);
                            long triggerMaxContentDelay = stmt9.getLong(idx_triggerMaxContentDelay);
                            // Content URI triggers are stored as one blob and expand into a Set.
                            Set contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(stmt9.getBlob(idx_contentUriTriggers));
                            // The requirement columns are gathered into a single Constraints
                            // object first, because the WorkSpec constructor takes them as one
                            // argument rather than as separate fields.
                            Constraints constraints = new Constraints(
                                    requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle,
                                    requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay,
                                    triggerMaxContentDelay, contentUriTriggers);
                            // The arguments follow the WorkSpec constructor's positional order,
                            // with constraints in tenth place. Changing the order of any field in
                            // that constructor means this list has to change too.
                            destination.add(new WorkSpec(
                                    id, state, workerClassName, inputMergerClassName, input, output, initialDelay,
                                    intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy,
                                    backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                                    runInForeground, outOfQuotaPolicy, periodCount, generation,
                                    nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag,
                                    backoffOnSystemInterruptions));
                        }
                        // When no spec matches, the returned list is empty.
                        return destination;
                    } finally {
                        // The statement is closed even if a blob conversion throws partway through
                        // the rows. In that case the partly built list is discarded.
                        stmt9.close();
                    }
            }
        } catch (Throwable t) {
            // A checked exception such as the one declared by countSeriesBySource passes through
            // here unwrapped. The throw keyword satisfies the compiler, while rethrow itself
            // throws the original.
            throw rethrow(t);
        }
    }

    /**
     * The type parameter T is erased at runtime, so the cast on the next line checks nothing and
     * the original Throwable, checked or not, is thrown as it is. Because the declared
     * RuntimeException return value is never produced, callers can write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
