package unnamed;

public final class DatabaseCallback extends DatabaseCallbackHelper {
    @Override
    public final void onOpen(SqliteDatabase db) {
        db.rawQuery("PRAGMA journal_mode=WAL").close();
        db.rawQuery("PRAGMA synchronous=NORMAL").close();
        db.rawQuery("PRAGMA temp_store=MEMORY").close();
        db.rawQuery("PRAGMA cache_size=-8000").close();

        db.rawQuery("PRAGMA foreign_keys=ON").close();
    }
}
