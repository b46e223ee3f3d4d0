package unnamed;

public abstract class Migration {
    public final int endVersion;
    public final int startVersion;

    public Migration(int i, int i2) {
        this.startVersion = i;
        this.endVersion = i2;
    }

    public void migrate(DatabaseConnection connection) {
        connection.getClass();
        if (!(connection instanceof SqlWorkSpec)) {
            throw new MigrationException("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
        }
        migrate(((SqlWorkSpec) connection).database);
    }

    public void migrate(SqliteDatabase sqliteDatabase) {
        sqliteDatabase.getClass();
        throw new MigrationException("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }
}
