/*
 * Base statement that keeps the owning database, its SQL text and a closed flag; reset and
 * clearBindings only run ensureOpen, while step and getParameterCount both take their result from
 * getLong(0).
 */
package unnamed;

public abstract class AbstractSqliteStatement implements SqliteStatement {
    public static final SqliteStatementCompanion Companion = new SqliteStatementCompanion();
    public boolean closed;
    public final SqliteDatabase connection;
    public final String sql;

    public AbstractSqliteStatement(SqliteDatabase connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    @Override
    public boolean step() {
        return getLong(0) != 0;
    }

    @Override
    public int getParameterCount() {
        return (int) getLong(0);
    }

    @Override
    public void clearBindings() {
        ensureOpen();
    }

    public final void ensureOpen() {
        if (this.closed) {
            NetworkCalls.throwSqlError(21, "statement is closed");
            // Reached only if throwSqlError returns; throwing null raises NullPointerException, so
            // a closed statement never gets past this check.
            throw null;
        }
    }

    @Override
    public void reset() {
        ensureOpen();
    }
}
