/*
 * Runs one of two Room-style statements on a SQLite connection, selected by kind. Kind 0 writes a
 * favorite's sortOrder for a profile and item. Kind 1 loads a watch_habits row for a profile,
 * daypart and group key, or returns null when no row matches. The same three fields serve as the
 * parameters of both statements, and each statement is closed in a finally block.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import tv.solvirio.core.database.entity.WatchHabitEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WatchHabitQuery implements Function1 {
    // 0 updates a favorite's sort order, 1 reads a watch habit
    public final int kind;
    public final String $key;
    public final int $mode;
    public final long $profile;

    /**
     * Kind 0: $mode is used as the new sort order and $key as the item id.
     */
    public WatchHabitQuery(int mode, long profile, String key) {
        this.kind = 0;
        this.$mode = mode;
        this.$profile = profile;
        this.$key = key;
    }

    /**
     * Kind 1: $mode is used as the daypart and $key as the group key.
     */
    public WatchHabitQuery(long profile, int mode, String key) {
        this.kind = 1;
        this.$profile = profile;
        this.$mode = mode;
        this.$key = key;
    }

    /** The watch-habit lookup with the daypart as a long, as DatabaseOpsKt.updateWatchHabit passes it. */
    public WatchHabitQuery(long profile, long mode, String key) {
        // The cast keeps only the low 32 bits of the long daypart.
        this(profile, (int) mode, key);
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection databaseConnection = (SQLiteConnection) connection;
        switch (this.kind) {
            case 0:
                // Updating a favorite that does not exist changes no row and raises no error.
                SQLiteStatement _stmt = databaseConnection.prepare("UPDATE favorites SET sortOrder = ? WHERE profileId = ? AND itemId = ?");
                try {
                    _stmt.bindLong(1, (long) this.$mode);
                    _stmt.bindLong(2, this.$profile);
                    _stmt.bindText(3, this.$key);
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            // Every kind other than 0 runs this lookup.
            default:
                SQLiteStatement _stmt2 = databaseConnection.prepare("SELECT * FROM watch_habits WHERE profileId = ? AND daypart = ? AND groupKey = ?");
                try {
                    _stmt2.bindLong(1, this.$profile);
                    _stmt2.bindLong(2, (long) this.$mode);
                    _stmt2.bindText(3, this.$key);
                    // Column positions are looked up by name on the prepared statement, so the
                    // code does not depend on the order of columns in SELECT *.
                    int _columnIndexOfProfileId = CommonUtils.getColumnIndex(_stmt2, "profileId");
                    int _columnIndexOfDaypart = CommonUtils.getColumnIndex(_stmt2, "daypart");
                    int _columnIndexOfGroupKey = CommonUtils.getColumnIndex(_stmt2, "groupKey");
                    int _columnIndexOfPlays = CommonUtils.getColumnIndex(_stmt2, "plays");
                    int _columnIndexOfWatchedMs = CommonUtils.getColumnIndex(_stmt2, "watchedMs");
                    int _columnIndexOfUpdatedAt = CommonUtils.getColumnIndex(_stmt2, "updatedAt");
                    // Only the first matching row is read. Daypart and plays are narrowed from
                    // long to int, and no match returns null.
                    return !_stmt2.step() ? null : new WatchHabitEntity(_stmt2.getLong(_columnIndexOfProfileId), (int) _stmt2.getLong(_columnIndexOfDaypart), _stmt2.getText(_columnIndexOfGroupKey), (int) _stmt2.getLong(_columnIndexOfPlays), _stmt2.getLong(_columnIndexOfWatchedMs), _stmt2.getLong(_columnIndexOfUpdatedAt));
                } finally {
                    _stmt2.close();
                }
        }
    }
}
