package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.SQLiteStatement;

/** Room's SQLiteStatementUtil and query flow under the names WatchHabitQuery and ChannelCountSuspendLambda call. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The index of the result column name, or -1. */
    public static int getColumnIndex(SQLiteStatement stmt, String name) {
        return SQLiteStatementUtil.getColumnIndex(stmt, name);
    }

    /** Room's query flow: [block]'s result, again each time one of [tables] changes. */
    public static <R> Flow<R> createQueryFlow(RoomDatabase db, boolean inTransaction, String[] tables, Function1<SQLiteConnection, R> block) {
        return FlowUtil.createFlow(db, inTransaction, tables, block);
    }
}
