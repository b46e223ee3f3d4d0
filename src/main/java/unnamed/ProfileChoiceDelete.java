package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The two single-choice deletes of DatabaseQueryTask (ids 14 and 15), split from that merged class
 * so ProfileUpdateCoroutine does not need its drawing branch. Id 14 drops one language of the
 * profile, id 15 one country. The invoke argument is the SQLiteConnection; value is the profileId
 * and argument the language or country code.
 */
public final class ProfileChoiceDelete implements Function1 {
    public final int queryId;
    public final Object argument;
    public final long value;

    public ProfileChoiceDelete(int queryId, long value, String argument) {
        this.queryId = queryId;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o) {
        int queryType = this.queryId;
        Unit unit = Unit.INSTANCE;
        long qTimeLimit = this.value;
        Object queryArgument = this.argument;

        // Query 14: delete a profile language
        if (queryType == 14) {
            String language = (String) queryArgument;
            SQLiteConnection db = (SQLiteConnection) o;
            SQLiteStatement stmt = db.prepare(
                "DELETE FROM profile_languages WHERE profileId = ? AND language = ?"
            );
            try {
                stmt.bindLong(1, qTimeLimit);
                stmt.bindText(2, language);
                stmt.step();
                return unit;
            } finally {
                stmt.close();
            }
        }

        // Query 15: delete a profile country
        String country = (String) queryArgument;
        SQLiteConnection db = (SQLiteConnection) o;
        SQLiteStatement stmt = db.prepare(
            "DELETE FROM profile_countries WHERE profileId = ? AND country = ?"
        );
        try {
            stmt.bindLong(1, qTimeLimit);
            stmt.bindText(2, country);
            stmt.step();
            return unit;
        } finally {
            stmt.close();
        }
    }
}
