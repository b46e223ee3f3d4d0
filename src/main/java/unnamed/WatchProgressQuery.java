package unnamed;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import tv.solvirio.core.database.entity.WatchProgressEntity;
import kotlin.jvm.functions.Function1;

/**
 * The watch-progress and favorite reads of DatabaseQueryTask (ids 2, 8, 12 and 13), split from
 * that merged class so WatchProgressRepository does not need its drawing branch. The invoke
 * argument is the SQLiteConnection; value is the profileId and argument the item or series id.
 */
public final class WatchProgressQuery implements Function1 {
    public final int queryId;
    public final Object argument;
    public final long value;

    public WatchProgressQuery(int queryId, long value, String argument) {
        this.queryId = queryId;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o) {
        int queryType = this.queryId;
        long qTimeLimit = this.value;
        Object queryArgument = this.argument;

        // Query 2: watch progress of a series
        if (queryType == 2) {
            String seriesId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            // Returns every progress row of the series for the profile. Query 13 returns only the
            // newest.
            SQLiteStatement stmt = db.prepare(
                "SELECT * FROM watch_progress WHERE profileId = ? AND seriesId = ?"
            );
            try {
                // Here value is the profileId, and it binds to placeholder 1.
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, seriesId);

                int colProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profileId");
                int colItemId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "itemId");
                int colKind = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "kind");
                int colPositionMs = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "positionMs");
                int colDurationMs = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "durationMs");
                int colUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedAt");
                int colSeriesId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "seriesId");

                ArrayList<WatchProgressEntity> results = new ArrayList<>();
                while (stmt.step()) {
                    long profileId = stmt.getLong(colProfileId);
                    String itemId = stmt.getText(colItemId);
                    String kind = stmt.getText(colKind);
                    long positionMs = stmt.getLong(colPositionMs);
                    long durationMs = stmt.getLong(colDurationMs);
                    long updatedAt = stmt.getLong(colUpdatedAt);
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
                // Column 0 is the only column EXISTS returns, 1 or 0. A missing row also gives
                // false.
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

                int colProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profileId");
                int colItemId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "itemId");
                int colKind = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "kind");
                int colPositionMs = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "positionMs");
                int colDurationMs = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "durationMs");
                int colUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedAt");
                int colSeriesId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "seriesId");

                // Null when the item has no progress for this profile.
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

        // Query 13: most recent watch progress of a series
        if (queryType == 13) {
            String seriesId = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            // Newest by updatedAt. Null when the series has no progress rows.
            SQLiteStatement stmt = db.prepare(
                "\n        SELECT * FROM watch_progress\n        WHERE profileId = ? AND seriesId = ?\n        ORDER BY updatedAt DESC LIMIT 1\n        "
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, seriesId);

                int colProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profileId");
                int colItemId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "itemId");
                int colKind = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "kind");
                int colPositionMs = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "positionMs");
                int colDurationMs = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "durationMs");
                int colUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedAt");
                int colSeriesId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "seriesId");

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

        throw new IllegalArgumentException("Unknown watch progress query " + queryType);
    }
}
