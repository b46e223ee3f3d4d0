/*
 * Tunes each opened SQLite connection with write-ahead logging, NORMAL sync, in-memory temp
 * storage, an 8000 KiB page cache and enforced foreign keys.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseCallback extends RoomDatabase.Callback {
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        db.query("PRAGMA journal_mode=WAL").close();
        db.query("PRAGMA synchronous=NORMAL").close();
        db.query("PRAGMA temp_store=MEMORY").close();
        db.query("PRAGMA cache_size=-8000").close();

        db.query("PRAGMA foreign_keys=ON").close();
    }
}
