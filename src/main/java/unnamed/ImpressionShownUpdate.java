package unnamed;

import androidx.room.util.SQLiteConnectionUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * DatabaseQueryTask's id 18 on its own, split from that merged class so the vod DAO's touchAll
 * (DatabaseHolderImpl) does not need its drawing branch: marks an item impression as shown and
 * returns the changed row count. The invoke argument is the SQLiteConnection; value is the time
 * shown and argument the itemId.
 */
public final class ImpressionShownUpdate implements Function1 {
    public final int queryId;
    public final Object argument;
    public final long value;

    public ImpressionShownUpdate(int queryId, long value, String argument) {
        this.queryId = queryId;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o) {
        long qTimeLimit = this.value;
        String itemId = (String) this.argument;
        SQLiteConnection db = (SQLiteConnection) o;
        // Only updates an existing row. An itemId with no impression row changes nothing and
        // nothing is inserted.
        SQLiteStatement stmt = db.prepare(
            "UPDATE item_impressions SET shownAt = ?, shownCount = shownCount + 1 WHERE itemId = ?"
        );
        try {
            stmt.bindLong(1, qTimeLimit);
            stmt.bindText(2, itemId);
            stmt.step();
            // Read right after this statement runs on the same connection, before the
            // statement is closed. A result of 0 means no row matched.
            int result = SQLiteConnectionUtil.getTotalChangedRows(db);
            return result;
        } finally {
            stmt.close();
        }
    }
}
