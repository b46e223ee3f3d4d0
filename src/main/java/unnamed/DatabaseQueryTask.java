/*
 * Runs one of twenty-one fixed SQL statements on an androidx.sqlite connection, chosen by queryId
 * when the task is invoked with that connection. The constructors store an id, a long and an
 * argument. invoke casts its parameter to SQLiteConnection and the argument to String, then
 * prepares the statement, binds values, steps it and closes it in a finally block. Reads map rows
 * into ProgrammeEntity, WatchProgressEntity or FavoriteEntity objects, a list of ids, a boxed
 * Boolean or Integer, or null when nothing matches. Writes return Unit or a changed-row count, and
 * any other id returns Unit without touching the database.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import tv.solvirio.core.database.entity.FavoriteEntity;
import tv.solvirio.core.database.entity.ProgrammeEntity;
import tv.solvirio.core.database.entity.WatchProgressEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The task holds no connection of its own, so an instance can be built ahead of time and run
 * against whatever connection the caller passes to invoke; its three fields are final and never
 * change after construction.
 */
public final class DatabaseQueryTask implements Function1 {
    /**
     * Selects the branch in invoke; values outside 0 to 20 match no branch and reach the final
     * return of Unit.
     */
    public final int queryId;
    /**
     * Cast to String in every branch, so another type raises ClassCastException only when invoke
     * runs; query 16 alone tests it for null and binds SQL NULL, while the other branches pass it
     * straight to bindText.
     */
    public final Object argument;
    /**
     * Its meaning depends on the query: a timestamp in queries 0, 1 and 17 to 20, the profileId in
     * 2 to 15, and the recording id in 16.
     */
    public final long value;
    /**
     * Takes the String argument before the long; the other constructor takes the same three values
     * in reverse order and sets the same fields.
     */
    public DatabaseQueryTask(int queryId, long value, String argument) {
        this.queryId = queryId;
        this.value = value;
        this.argument = argument;
    }

    /**
     * Because argument is declared Object here, a non-String value is accepted at construction and
     * only fails at the cast inside invoke.
     */
    public DatabaseQueryTask(Object argument, long value, int queryId) {
        this.queryId = queryId;
        this.argument = argument;
        this.value = value;
    }

    /**
     * o must be the SQLiteConnection to run on, or the cast in the chosen branch fails; the fields
     * are copied into locals once, and unit is what each write branch without a count returns.
     */
    @Override
    public final Object invoke(Object o) {
        int queryType = this.queryId;
        Unit unit = Unit.INSTANCE;
        long qTimeLimit = this.value;
        Object queryArgument = this.argument;

        // Query 0: upcoming programmes of a channel
        if (queryType == 0) {
            String channelId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            // Prepared before the try, so a failing prepare leaves nothing to close; from the try
            // onward the finally releases the statement whether binding, stepping or mapping
            // throws.
            SQLiteStatement stmt = db.prepare(
                "\n        SELECT * FROM programmes\n        WHERE channelEpgId = ? AND endAt > ?\n        ORDER BY startAt ASC LIMIT ?\n        "
            );
            try {
                stmt.bindText(1, channelId);
                stmt.bindLong(2, qTimeLimit);
                // Caps the list at 200 rows; with value 1000, a programme running 900 to 1100 is
                // included because its endAt exceeds 1000, while one ending exactly at 1000 is
                // not.
                stmt.bindLong(3, 200L);

                // Column positions are resolved by name once before stepping, so the row loop
                // reads by index and the mapping does not rely on the column order that SELECT *
                // returns.
                int colId = CursorUtil.columnIndex(stmt, "id");
                int colChannelEpgId = CursorUtil.columnIndex(stmt, "channelEpgId");
                int colTitle = CursorUtil.columnIndex(stmt, "title");
                int colSubTitle = CursorUtil.columnIndex(stmt, "subTitle");
                int colDescription = CursorUtil.columnIndex(stmt, "description");
                int colStartAt = CursorUtil.columnIndex(stmt, "startAt");
                int colEndAt = CursorUtil.columnIndex(stmt, "endAt");
                int colCategory = CursorUtil.columnIndex(stmt, "category");
                int colIconUrl = CursorUtil.columnIndex(stmt, "iconUrl");
                int colSeasonNumber = CursorUtil.columnIndex(stmt, "seasonNumber");
                int colEpisodeNumber = CursorUtil.columnIndex(stmt, "episodeNumber");
                int colIsNew = CursorUtil.columnIndex(stmt, "isNew");
                int colRating = CursorUtil.columnIndex(stmt, "rating");
                int colIsSynthetic = CursorUtil.columnIndex(stmt, "isSynthetic");

                ArrayList<ProgrammeEntity> results = new ArrayList<>();
                // step moves to the next row and returns false after the last, so no matching
                // programme yields an empty list, not null.
                while (stmt.step()) {
                    long id = stmt.getLong(colId);
                    String epgId = stmt.getText(colChannelEpgId);
                    String pTitle = stmt.getText(colTitle);
                    // Nullable columns are tested with isNull first so SQL NULL becomes Java null;
                    // id, channelEpgId, title, startAt and endAt are read without that check.
                    String pSubTitle = stmt.isNull(colSubTitle) ? null : stmt.getText(colSubTitle);
                    String pDescription = stmt.isNull(colDescription) ? null : stmt.getText(colDescription);
                    long pStartAt = stmt.getLong(colStartAt);
                    long pEndAt = stmt.getLong(colEndAt);
                    String pCategory = stmt.isNull(colCategory) ? null : stmt.getText(colCategory);
                    String pIconUrl = stmt.isNull(colIconUrl) ? null : stmt.getText(colIconUrl);
                    // Season and episode are read as long and narrowed to int before boxing, which
                    // keeps a NULL column distinct from 0.
                    Integer pSeason = stmt.isNull(colSeasonNumber) ? null : Integer.valueOf((int) stmt.getLong(colSeasonNumber));
                    Integer pEpisode = stmt.isNull(colEpisodeNumber) ? null : Integer.valueOf((int) stmt.getLong(colEpisodeNumber));
                    // SQLite has no boolean type, so the flag is stored as an integer and any
                    // non-zero value maps to true.
                    boolean pIsNew = ((int) stmt.getLong(colIsNew)) != 0;
                    String pRating = stmt.isNull(colRating) ? null : stmt.getText(colRating);
                    boolean pIsSynthetic = ((int) stmt.getLong(colIsSynthetic)) != 0;

                    // The arguments must follow the constructor's parameter order exactly; several
                    // neighbours share a type, so a swap would still compile.
                    ProgrammeEntity entity = new ProgrammeEntity(
                        id, epgId, pTitle, pSubTitle, pDescription,
                        pStartAt, pEndAt, pCategory, pIconUrl,
                        pSeason, pEpisode, pIsNew, pRating, pIsSynthetic
                    );
                    results.add(entity);
                }
                return results;
            } finally {
                stmt.close();
            }
        }

        // Query 1: programme of a channel airing at the given time
        if (queryType == 1) {
            String channelId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "\n        SELECT * FROM programmes\n        WHERE channelEpgId = ? AND startAt <= ? AND endAt > ? LIMIT 1\n        "
            );
            try {
                stmt.bindText(1, channelId);
                // The same time fills both placeholders, selecting a programme with startAt <= t <
                // endAt; for back-to-back programmes 10 to 20 and 20 to 30 at t = 20, only the
                // second matches because 20 is not greater than 20.
                stmt.bindLong(2, qTimeLimit);
                stmt.bindLong(3, qTimeLimit);

                int colId = CursorUtil.columnIndex(stmt, "id");
                int colChannelEpgId = CursorUtil.columnIndex(stmt, "channelEpgId");
                int colTitle = CursorUtil.columnIndex(stmt, "title");
                int colSubTitle = CursorUtil.columnIndex(stmt, "subTitle");
                int colDescription = CursorUtil.columnIndex(stmt, "description");
                int colStartAt = CursorUtil.columnIndex(stmt, "startAt");
                int colEndAt = CursorUtil.columnIndex(stmt, "endAt");
                int colCategory = CursorUtil.columnIndex(stmt, "category");
                int colIconUrl = CursorUtil.columnIndex(stmt, "iconUrl");
                int colSeasonNumber = CursorUtil.columnIndex(stmt, "seasonNumber");
                int colEpisodeNumber = CursorUtil.columnIndex(stmt, "episodeNumber");
                int colIsNew = CursorUtil.columnIndex(stmt, "isNew");
                int colRating = CursorUtil.columnIndex(stmt, "rating");
                int colIsSynthetic = CursorUtil.columnIndex(stmt, "isSynthetic");

                // Stays null when no programme covers the time, and that null is what the caller
                // receives.
                ProgrammeEntity result = null;
                // One step is enough because the query has LIMIT 1.
                if (stmt.step()) {
                    long id = stmt.getLong(colId);
                    String epgId = stmt.getText(colChannelEpgId);
                    String pTitle = stmt.getText(colTitle);
                    String pSubTitle = stmt.isNull(colSubTitle) ? null : stmt.getText(colSubTitle);
                    String pDescription = stmt.isNull(colDescription) ? null : stmt.getText(colDescription);
                    long pStartAt = stmt.getLong(colStartAt);
                    long pEndAt = stmt.getLong(colEndAt);
                    String pCategory = stmt.isNull(colCategory) ? null : stmt.getText(colCategory);
                    String pIconUrl = stmt.isNull(colIconUrl) ? null : stmt.getText(colIconUrl);
                    Integer pSeason = stmt.isNull(colSeasonNumber) ? null : Integer.valueOf((int) stmt.getLong(colSeasonNumber));
                    Integer pEpisode = stmt.isNull(colEpisodeNumber) ? null : Integer.valueOf((int) stmt.getLong(colEpisodeNumber));
                    boolean pIsNew = ((int) stmt.getLong(colIsNew)) != 0;
                    String pRating = stmt.isNull(colRating) ? null : stmt.getText(colRating);
                    boolean pIsSynthetic = ((int) stmt.getLong(colIsSynthetic)) != 0;

                    result = new ProgrammeEntity(
                        id, epgId, pTitle, pSubTitle, pDescription,
                        pStartAt, pEndAt, pCategory, pIconUrl,
                        pSeason, pEpisode, pIsNew, pRating, pIsSynthetic
                    );
                }
                return result;
            } finally {
                stmt.close();
            }
        }

        // Query 2: watch progress of a series
        if (queryType == 2) {
            String seriesId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "SELECT * FROM watch_progress WHERE profileId = ? AND seriesId = ?"
            );
            try {
                // Here value binds the profileId, not a time.
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, seriesId);

                int colProfileId = CursorUtil.columnIndex(stmt, "profileId");
                int colItemId = CursorUtil.columnIndex(stmt, "itemId");
                int colKind = CursorUtil.columnIndex(stmt, "kind");
                int colPositionMs = CursorUtil.columnIndex(stmt, "positionMs");
                int colDurationMs = CursorUtil.columnIndex(stmt, "durationMs");
                int colUpdatedAt = CursorUtil.columnIndex(stmt, "updatedAt");
                int colSeriesId = CursorUtil.columnIndex(stmt, "seriesId");

                ArrayList<WatchProgressEntity> results = new ArrayList<>();
                // The query has no ORDER BY, so rows come back in whatever order SQLite produces.
                while (stmt.step()) {
                    long profileId = stmt.getLong(colProfileId);
                    String itemId = stmt.getText(colItemId);
                    String kind = stmt.getText(colKind);
                    long positionMs = stmt.getLong(colPositionMs);
                    long durationMs = stmt.getLong(colDurationMs);
                    long updatedAt = stmt.getLong(colUpdatedAt);
                    // seriesId is the only watch-progress column read through an isNull check; the
                    // other six are read directly.
                    String wpSeriesId = stmt.isNull(colSeriesId) ? null : stmt.getText(colSeriesId);

                    WatchProgressEntity entity = new WatchProgressEntity(
                        profileId, itemId, kind, positionMs, durationMs, updatedAt, wpSeriesId
                    );
                    results.add(entity);
                }
                return results;
            } finally {
                stmt.close();
            }
        }

        // Query 3: delete the favorites of a kind
        if (queryType == 3) {
            String kind = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "DELETE FROM favorites WHERE profileId = ? AND kind = ?"
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, kind);
                // A single step executes the DELETE; no row is read, and matching nothing is not
                // an error.
                stmt.step();
                return unit;
            } finally {
                stmt.close();
            }
        }

        // Query 4: delete one favorite
        if (queryType == 4) {
            // Returns Unit whether or not a row was deleted, so the caller cannot tell if the
            // favorite existed.
            String itemId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "DELETE FROM favorites WHERE profileId = ? AND itemId = ?"
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, itemId);
                stmt.step();
                return unit;
            } finally {
                stmt.close();
            }
        }

        // Query 5: one favorite
        if (queryType == 5) {
            String itemId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "SELECT * FROM favorites WHERE profileId = ? AND itemId = ?"
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, itemId);

                int colProfileId = CursorUtil.columnIndex(stmt, "profileId");
                int colItemId = CursorUtil.columnIndex(stmt, "itemId");
                int colKind = CursorUtil.columnIndex(stmt, "kind");
                int colSortOrder = CursorUtil.columnIndex(stmt, "sortOrder");
                int colAddedAt = CursorUtil.columnIndex(stmt, "addedAt");

                FavoriteEntity result = null;
                // Null when the profile has no favorite with this itemId; if several rows match,
                // only the first returned is mapped.
                if (stmt.step()) {
                    long profileId = stmt.getLong(colProfileId);
                    String fItemId = stmt.getText(colItemId);
                    String kind = stmt.getText(colKind);
                    // sortOrder is read as a long and narrowed to int before being passed on.
                    int sortOrder = (int) stmt.getLong(colSortOrder);
                    long addedAt = stmt.getLong(colAddedAt);

                    result = new FavoriteEntity(
                        profileId, fItemId, kind, sortOrder, addedAt
                    );
                }
                return result;
            } finally {
                stmt.close();
            }
        }

        // Query 6: delete the watch progress of an item
        if (queryType == 6) {
            // Removes only this profile's progress for the item; other profiles' rows with the
            // same itemId remain.
            String itemId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "DELETE FROM watch_progress WHERE profileId = ? AND itemId = ?"
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, itemId);
                stmt.step();
                return unit;
            } finally {
                stmt.close();
            }
        }

        // Query 7: next sort order for a favorite kind
        if (queryType == 7) {
            String kind = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            // MAX over no rows is NULL, which COALESCE turns into -1, giving 0; with existing
            // sortOrders 0, 1 and 4 the result is 5, one past the highest rather than the row
            // count.
            SQLiteStatement stmt = db.prepare(
                "\n        SELECT COALESCE(MAX(sortOrder), -1) + 1 FROM favorites\n        WHERE profileId = ? AND kind = ?\n        "
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, kind);

                // An aggregate query returns one row even when no favorites match, so the 0
                // fallback is used only if step reports no row; the int is boxed to Integer on
                // return.
                int result = stmt.step() ? (int) stmt.getLong(0) : 0;
                return result;
            } finally {
                stmt.close();
            }
        }

        // Query 8: whether an item is a favorite
        if (queryType == 8) {
            String itemId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "SELECT EXISTS(SELECT 1 FROM favorites WHERE profileId = ? AND itemId = ?)"
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, itemId);

                boolean result;
                // EXISTS yields 1 or 0; the && short-circuits so getLong runs only after a row was
                // produced, and the result is boxed to Boolean.
                if (stmt.step() && ((int) stmt.getLong(0)) != 0) {
                    result = true;
                } else {
                    result = false;
                }
                return result;
            } finally {
                stmt.close();
            }
        }

        // Query 9: whether an item is a favorite
        if (queryType == 9) {
            // Runs the same statement and mapping as query 8, so both ids give the same answer for
            // the same profile and item.
            String itemId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "SELECT EXISTS(SELECT 1 FROM favorites WHERE profileId = ? AND itemId = ?)"
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, itemId);

                boolean result;
                if (stmt.step() && ((int) stmt.getLong(0)) != 0) {
                    result = true;
                } else {
                    result = false;
                }
                return result;
            } finally {
                stmt.close();
            }
        }

        // Query 10: favorites of a kind
        if (queryType == 10) {
            String kind = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            // sortOrder sets the list order, and addedAt decides between favorites that share a
            // sortOrder.
            SQLiteStatement stmt = db.prepare(
                "\n        SELECT * FROM favorites WHERE profileId = ? AND kind = ?\n        ORDER BY sortOrder ASC, addedAt ASC\n        "
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, kind);

                int colProfileId = CursorUtil.columnIndex(stmt, "profileId");
                int colItemId = CursorUtil.columnIndex(stmt, "itemId");
                int colKind = CursorUtil.columnIndex(stmt, "kind");
                int colSortOrder = CursorUtil.columnIndex(stmt, "sortOrder");
                int colAddedAt = CursorUtil.columnIndex(stmt, "addedAt");

                ArrayList<FavoriteEntity> results = new ArrayList<>();
                while (stmt.step()) {
                    long profileId = stmt.getLong(colProfileId);
                    String itemId = stmt.getText(colItemId);
                    String fKind = stmt.getText(colKind);
                    int sortOrder = (int) stmt.getLong(colSortOrder);
                    long addedAt = stmt.getLong(colAddedAt);

                    FavoriteEntity entity = new FavoriteEntity(
                        profileId, itemId, fKind, sortOrder, addedAt
                    );
                    results.add(entity);
                }
                return results;
            } finally {
                stmt.close();
            }
        }

        // Query 11: favorite item ids of a kind
        if (queryType == 11) {
            String kind = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            // Only itemId is selected, so the single column is read at index 0 instead of by name;
            // the ordering matches query 10, so the ids line up with that list for the same
            // profile and kind.
            SQLiteStatement stmt = db.prepare(
                "SELECT itemId FROM favorites WHERE profileId = ? AND kind = ? ORDER BY sortOrder ASC, addedAt ASC"
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, kind);

                ArrayList<String> results = new ArrayList<>();
                while (stmt.step()) {
                    String itemId = stmt.getText(0);
                    results.add(itemId);
                }
                return results;
            } finally {
                stmt.close();
            }
        }

        // Query 12: watch progress of an item
        if (queryType == 12) {
            String progressItemId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "SELECT * FROM watch_progress WHERE profileId = ? AND itemId = ?"
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, progressItemId);

                int colProfileId = CursorUtil.columnIndex(stmt, "profileId");
                int colItemId = CursorUtil.columnIndex(stmt, "itemId");
                int colKind = CursorUtil.columnIndex(stmt, "kind");
                int colPositionMs = CursorUtil.columnIndex(stmt, "positionMs");
                int colDurationMs = CursorUtil.columnIndex(stmt, "durationMs");
                int colUpdatedAt = CursorUtil.columnIndex(stmt, "updatedAt");
                int colSeriesId = CursorUtil.columnIndex(stmt, "seriesId");

                WatchProgressEntity result = null;
                // Null when this profile has no progress row for the item.
                if (stmt.step()) {
                    long profileId = stmt.getLong(colProfileId);
                    String itemId = stmt.getText(colItemId);
                    String kind = stmt.getText(colKind);
                    long positionMs = stmt.getLong(colPositionMs);
                    long durationMs = stmt.getLong(colDurationMs);
                    long updatedAt = stmt.getLong(colUpdatedAt);
                    String wpSeriesId = stmt.isNull(colSeriesId) ? null : stmt.getText(colSeriesId);

                    result = new WatchProgressEntity(
                        profileId, itemId, kind, positionMs, durationMs, updatedAt, wpSeriesId
                    );
                }
                return result;
            } finally {
                stmt.close();
            }
        }

        // Query 13: most recent watch progress of a series
        if (queryType == 13) {
            String seriesId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            // Sorting by updatedAt descending with LIMIT 1 returns the most recently updated item
            // of the series, where query 2 returns all of them unsorted.
            SQLiteStatement stmt = db.prepare(
                "\n        SELECT * FROM watch_progress\n        WHERE profileId = ? AND seriesId = ?\n        ORDER BY updatedAt DESC LIMIT 1\n        "
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, seriesId);

                int colProfileId = CursorUtil.columnIndex(stmt, "profileId");
                int colItemId = CursorUtil.columnIndex(stmt, "itemId");
                int colKind = CursorUtil.columnIndex(stmt, "kind");
                int colPositionMs = CursorUtil.columnIndex(stmt, "positionMs");
                int colDurationMs = CursorUtil.columnIndex(stmt, "durationMs");
                int colUpdatedAt = CursorUtil.columnIndex(stmt, "updatedAt");
                int colSeriesId = CursorUtil.columnIndex(stmt, "seriesId");

                WatchProgressEntity result = null;
                if (stmt.step()) {
                    long profileId = stmt.getLong(colProfileId);
                    String itemId = stmt.getText(colItemId);
                    String kind = stmt.getText(colKind);
                    long positionMs = stmt.getLong(colPositionMs);
                    long durationMs = stmt.getLong(colDurationMs);
                    long updatedAt = stmt.getLong(colUpdatedAt);
                    String wpSeriesId = stmt.isNull(colSeriesId) ? null : stmt.getText(colSeriesId);

                    result = new WatchProgressEntity(
                        profileId, itemId, kind, positionMs, durationMs, updatedAt, wpSeriesId
                    );
                }
                return result;
            } finally {
                stmt.close();
            }
        }

        // Query 14: delete a profile language
        if (queryType == 14) {
            // Deletes the language for this profile only, and returns Unit even when no such row
            // existed.
            String language = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "DELETE FROM profile_languages WHERE profileId = ? AND language = ?"
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, language);
                stmt.step();
                return unit;
            } finally {
                stmt.close();
            }
        }

        // Query 15: delete a profile country
        if (queryType == 15) {
            String country = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "DELETE FROM profile_countries WHERE profileId = ? AND country = ?"
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, country);
                stmt.step();
                return unit;
            } finally {
                stmt.close();
            }
        }

        // Query 16: set the file path of a recording
        if (queryType == 16) {
            String filePath = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "UPDATE recordings SET filePath = ? WHERE id = ?"
            );
            try {
                // A null path binds SQL NULL and clears the recording's filePath; value, the
                // recording id, is bound second because it fills the WHERE placeholder.
                if (filePath == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindText(1, filePath);
                }
                stmt.bindLong(2, qTimeLimit);
                stmt.step();
                return unit;
            } finally {
                stmt.close();
            }
        }

        // Query 17: whether a non-cancelled recording exists for a channel and start time
        if (queryType == 17) {
            String channelId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "\n        SELECT EXISTS(\n            SELECT 1 FROM recordings\n            WHERE channelId = ? AND startAt = ? AND state != 'CANCELLED'\n        )\n        "
            );
            try {
                stmt.bindText(1, channelId);
                // startAt must equal value exactly, so a recording starting even a moment earlier
                // or later counts as absent; rows whose state is NULL also fail state !=
                // 'CANCELLED' under SQL comparison rules.
                stmt.bindLong(2, qTimeLimit);

                boolean result;
                if (stmt.step() && ((int) stmt.getLong(0)) != 0) {
                    result = true;
                } else {
                    result = false;
                }
                return result;
            } finally {
                stmt.close();
            }
        }

        // Query 18: mark an item impression as shown; returns the changed row count
        if (queryType == 18) {
            String itemId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            // shownCount is incremented inside the UPDATE itself, so the read and the write happen
            // in one statement.
            SQLiteStatement stmt = db.prepare(
                "UPDATE item_impressions SET shownAt = ?, shownCount = shownCount + 1 WHERE itemId = ?"
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, itemId);
                stmt.step();
                // Read right after this step and before any other statement runs, so the count
                // reflects this UPDATE; 0 means no impression row had this itemId.
                int result = ResultKt.changes(db);
                return result;
            } finally {
                stmt.close();
            }
        }

        // Query 19: set the last enqueue time of a work spec
        if (queryType == 19) {
            String workSpecId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "UPDATE workspec SET last_enqueue_time=? WHERE id=?"
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                // Unlike query 20, this returns Unit, so the caller cannot tell whether a work
                // spec with this id existed.
                stmt.bindText(2, workSpecId);
                stmt.step();
                return unit;
            } finally {
                stmt.close();
            }
        }

        // Query 20: set the schedule request time of a work spec; returns the changed row count
        if (queryType == 20) {
            String workSpecId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "UPDATE workspec SET schedule_requested_at=? WHERE id=?"
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, workSpecId);
                stmt.step();
                // Reports how many workspec rows had this id, 0 when none did, read right after
                // the step as in query 18.
                int result = ResultKt.changes(db);
                return result;
            } finally {
                stmt.close();
            }
        }

        // Ids 0 to 20 only: the drawing branch stands in DatabaseQueryTaskParked.java (out of the build).
        return unit;
    }
}
