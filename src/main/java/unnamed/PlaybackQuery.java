/*
 * Runs a prepared SQLite query on a given connection and maps each row to a ContentSummary.
 * Parameters are bound by position: four fixed values, the tag list, two flags, the id list, then
 * three trailing values whose positions shift with tagCount and count. The statement is closed in
 * every outcome, and the rows are returned in step order, as an empty list when none match.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class PlaybackQuery implements Function1 {
    /**
     * Must equal the size of tags, since the later positions are computed from it rather than from
     * the number of tags bound.
     */
    public final int tagCount;
    public final String ownerId;
    public final boolean isFavorite;
    public final boolean isHidden;
    public final String query;
    public final List tags;
    public final boolean isPinned;
    public final boolean isArchived;
    public final List ids;
    /**
     * Must equal the size of ids for the same reason.
     */
    public final int count;
    public final boolean isSynced;
    public final long now;
    public final long updatedAt;

    public PlaybackQuery(String str, String str2, long j2, boolean z, boolean z2, List list, int i, boolean z3, boolean z4, List list2, int i2, boolean z5, long j3) {
        this.query = str;
        this.ownerId = str2;
        this.now = j2;
        this.isFavorite = z;
        this.isHidden = z2;
        this.tags = list;
        this.tagCount = i;
        this.isPinned = z3;
        this.isArchived = z4;
        this.ids = list2;
        this.count = i2;
        this.isSynced = z5;
        this.updatedAt = j3;
    }

    @Override
    public Object invoke(Object obj) {
        SQLiteConnection databaseConnection = (SQLiteConnection) obj;
        SQLiteStatement sqliteStatementPrepare = databaseConnection.prepare(this.query);
        try {
            sqliteStatementPrepare.bindText(1, this.ownerId);
            sqliteStatementPrepare.bindLong(2, this.now);
            // Booleans are bound as 1 or 0.
            sqliteStatementPrepare.bindLong(3, this.isFavorite ? 1L : 0L);
            sqliteStatementPrepare.bindLong(4, this.isHidden ? 1L : 0L);
            Iterator it = this.tags.iterator();
            // Positions are 1-based, and the tags start at 5.
            int i = 5;
            while (it.hasNext()) {
                sqliteStatementPrepare.bindText(i, (String) it.next());
                i++;
            }
            int i2 = this.tagCount;
            sqliteStatementPrepare.bindLong(i2 + 5, this.isPinned ? 1L : 0L);
            sqliteStatementPrepare.bindLong(i2 + 6, this.isArchived ? 1L : 0L);
            Iterator it2 = this.ids.iterator();
            int i3 = i2 + 7;
            while (it2.hasNext()) {
                sqliteStatementPrepare.bindText(i3, (String) it2.next());
                i3++;
            }
            // Trailing positions, e.g. with 2 tags and 3 ids: tags 5-6, pinned 7, archived 8, ids
            // 9-11, synced 12, updatedAt 13 and the constant 24 at 14.
            sqliteStatementPrepare.bindLong(i2 + 7 + this.count, this.isSynced ? 1L : 0L);
            sqliteStatementPrepare.bindLong(i2 + 8 + this.count, this.updatedAt);
            sqliteStatementPrepare.bindLong(i2 + 9 + this.count, 24L);
            ArrayList arrayList = new ArrayList();
            while (sqliteStatementPrepare.step()) {
                String text = sqliteStatementPrepare.getText(0);
                String text2 = sqliteStatementPrepare.getText(1);
                String text3 = sqliteStatementPrepare.getText(2);
                // Columns 0 to 2 are read as text without a null check; columns 3 to 7 become null
                // for SQL NULL, with column 3 narrowed to int and column 7 to float.
                Integer numValueOf = sqliteStatementPrepare.isNull(3) ? null : Integer.valueOf((int) sqliteStatementPrepare.getLong(3));
                String text4 = sqliteStatementPrepare.isNull(4) ? null : sqliteStatementPrepare.getText(4);
                // The constructor takes column 7 first, then 3, then 0, 1, 2, 4, 5 and 6.
                arrayList.add(new ContentSummary(sqliteStatementPrepare.isNull(7) ? null : Float.valueOf((float) sqliteStatementPrepare.getDouble(7)), numValueOf, text, text2, text3, text4, sqliteStatementPrepare.isNull(5) ? null : sqliteStatementPrepare.getText(5), sqliteStatementPrepare.isNull(6) ? null : sqliteStatementPrepare.getText(6)));
            }
            return arrayList;
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            sqliteStatementPrepare.close();
        }
    }
}
