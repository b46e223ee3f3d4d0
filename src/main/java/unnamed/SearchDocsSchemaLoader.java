package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Set;

public final class SearchDocsSchemaLoader {
    /**
     * Reads the column names of search_docs and the table's CREATE statement from sqlite_master.
     * Each statement is closed on both paths; on failure it is closed with the cause, then the
     * cause is rethrown.
     */
    public static SearchDocsSchema loadSearchDocsSchema(SQLiteConnection database) {
        database.getClass();
        LinkedStringSet columns = new LinkedStringSet();
        SQLiteStatement statement = database.prepare("PRAGMA table_info(`search_docs`)");
        try {
            if (statement.step()) {
                int nameIndex = SQLiteStatementUtil.getColumnIndex(statement, "name");
                // One row per step() call, repeated while it returns true.
                do {
                    columns.add(statement.getText(nameIndex));
                } while (statement.step());
            }
        } catch (Throwable cause) {
            try {
                throw cause;
            } finally {
                CoroutineUtils.closeResource(statement, cause);
            }
        }
        CoroutineUtils.closeResource(statement, null);
        // An empty column set goes through fallbackWhenEmpty.
        LinkedStringSet resolvedColumns = AppUtilsKt.fallbackWhenEmpty(columns);
        SQLiteStatement schemaStatement = database.prepare("SELECT * FROM sqlite_master WHERE `name` = 'search_docs'");
        String sql;
        try {
            if (schemaStatement.step()) {
                int sqlIndex = SQLiteStatementUtil.getColumnIndex(schemaStatement, "sql");
                sql = schemaStatement.getText(sqlIndex);
            } else {
                // When the table has no sqlite_master row, the SQL text is empty.
                sql = "";
            }
        } catch (Throwable cause) {
            try {
                throw cause;
            } finally {
                CoroutineUtils.closeResource(schemaStatement, cause);
            }
        }
        CoroutineUtils.closeResource(schemaStatement, null);
        Set schemaTokens = CharUtils.toCharSet(sql);
        return new SearchDocsSchema(resolvedColumns, schemaTokens);
    }
}
