package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;

/** The rows the connection's last statement changed, under the name DatabaseQuery2 calls. */
public final class ChangeCountUtil {
    private ChangeCountUtil() {
    }

    public static int getChangedRowCount(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }
}
