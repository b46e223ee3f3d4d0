package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/** Room's SQLiteStatementUtil under the name ChannelListQuery2 calls. */
public final class StatementUtils {
    private StatementUtils() {
    }

    /** The index of the result column name; throws when there is none. */
    public static int getColumnIndexOrThrow(SQLiteStatement stmt, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(stmt, name);
    }
}
