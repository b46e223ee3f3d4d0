package unnamed;

import java.util.Set;

public final class SearchDocsSchemaLoader {
    public static SearchDocsSchema loadSearchDocsSchema(DatabaseConnection database) {
        database.getClass();
        LinkedStringSet columns = new LinkedStringSet();
        SqlStatement statement = database.prepare("PRAGMA table_info(`search_docs`)");
        try {
            if (statement.isDone()) {
                int nameIndex = AnimationRunner.getColumnIndex(statement, "name");
                // Keeps reading name values while isDone returns true.
                do {
                    columns.add(statement.getText(nameIndex));
                } while (statement.isDone());
            }
        } catch (Throwable cause) {
            try {
                throw cause;
            } finally {
                CoroutineUtils.closeResource(statement, cause);
            }
        }
        CoroutineUtils.closeResource(statement, null);
        // The collected column set goes through fallbackWhenEmpty before use.
        LinkedStringSet resolvedColumns = AppUtilsKt.fallbackWhenEmpty(columns);
        SqlStatement schemaStatement = database.prepare("SELECT * FROM sqlite_master WHERE `name` = 'search_docs'");
        String sql;
        try {
            if (schemaStatement.isDone()) {
                int sqlIndex = AnimationRunner.getColumnIndex(schemaStatement, "sql");
                sql = schemaStatement.getText(sqlIndex);
            } else {
                // When sqlite_master has no row for search_docs, the SQL becomes an empty string
                // instead of failing.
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
