package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/** Room's SQLiteStatementUtil under the name WatchHabitQuery calls. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The index of the result column name, or -1. */
    public static int getColumnIndex(SQLiteStatement stmt, String name) {
        return SQLiteStatementUtil.getColumnIndex(stmt, name);
    }
}
