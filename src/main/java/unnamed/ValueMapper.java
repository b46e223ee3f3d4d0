/*
 * Maps one value per call through a mode fixed at construction. Modes cover unwrapping a Context,
 * formatting a movie or series year, building keys and names from rows, three SQLite operations on
 * categories and channels, padding a regex group, and reading a channel id. Many modes, and every
 * mode not listed, simply return Unit. Each mode casts its argument to the type it expects. Any
 * throwable from the switch is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;

import tv.solvirio.core.database.entity.CategoryEntity;

public final class ValueMapper
implements Function1 {
    public final int mode;

    @Override
    public final Object invoke(Object object) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.mode) {
                // Modes 0, 10 to 12, 15, 18, 20 and 26 stand in ValueMapperParked.java (out of the build).
                case 1: {
                    Context context = (Context) object;
                    // Unwraps only one level; a context that is not a ContextWrapper gives null.
                    return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                }
                case 2: {
                    Integer year = ((Movie) object).year;
                    // A null year maps to null, otherwise to its decimal text.
                    return year != null ? String.valueOf(year.intValue()) : null;
                }
                case 3: {
                    return unit;
                }
                case 4: {
                    return unit;
                }
                case 5: {
                    Integer year = ((SeriesItem) object).year;
                    return year != null ? String.valueOf(year.intValue()) : null;
                }
                case 6: {
                    return unit;
                }
                case 7: {
                    return unit;
                }
                case 8: {
                    return unit;
                }
                case 9: {
                    return unit;
                }
                case 13: {
                    return unit;
                }
                case 14: {
                    return unit;
                }
                case 16: {
                    return unit;
                }
                case 17: {
                    return unit;
                }
                case 19: {
                    ItemEntry entry = (ItemEntry) object;
                    // Prefixes the entry's network name with "network:".
                    return FlowHelper.concatStrings("network:", entry.network.name);
                }
                case 21: {
                    return ((GroupRow) object).group.name();
                }
                case 22: {
                    SQLiteConnection connection = (SQLiteConnection) object;
                    // The kind placeholder is bound to LIVE, and rows come back ordered by
                    // sortOrder and then by name.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM categories WHERE kind = ? ORDER BY sortOrder ASC, name ASC");
                    ArrayList list;
                    try {
                        statement.bindText(1, "LIVE");
                        // Columns are resolved by name once before stepping; a missing column
                        // throws before any row is read.
                        int idIndex = StatementColumns.columnIndexOrThrow(statement, "id");
                        int sourceIdIndex = StatementColumns.columnIndexOrThrow(statement, "sourceId");
                        int kindIndex = StatementColumns.columnIndexOrThrow(statement, "kind");
                        int nameIndex = StatementColumns.columnIndexOrThrow(statement, "name");
                        int parentIdIndex = StatementColumns.columnIndexOrThrow(statement, "parentId");
                        int itemCountIndex = StatementColumns.columnIndexOrThrow(statement, "itemCount");
                        int sortOrderIndex = StatementColumns.columnIndexOrThrow(statement, "sortOrder");
                        int isHiddenIndex = StatementColumns.columnIndexOrThrow(statement, "isHidden");
                        int isAdultIndex = StatementColumns.columnIndexOrThrow(statement, "isAdult");
                        int syncedAtIndex = StatementColumns.columnIndexOrThrow(statement, "syncedAt");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String id = statement.getText(idIndex);
                            long sourceId = statement.getLong(sourceIdIndex);
                            String kind = statement.getText(kindIndex);
                            String name = statement.getText(nameIndex);
                            // parentId is the only column checked for NULL before it is read.
                            String parentId = statement.isNull(parentIdIndex) ? null : statement.getText(parentIdIndex);
                            // Integer columns are read as long and narrowed to int.
                            int itemCount = (int) statement.getLong(itemCountIndex);
                            int sortOrder = (int) statement.getLong(sortOrderIndex);
                            // Flags are stored as integers, and any nonzero value means true.
                            boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                            boolean isAdult = (int) statement.getLong(isAdultIndex) != 0;
                            long syncedAt = statement.getLong(syncedAtIndex);
                            list.add(new CategoryEntity(id, sourceId, kind, name, parentId, itemCount, sortOrder, isHidden, isAdult, syncedAt));
                        }
                    } finally {
                        // Closing in finally releases the statement even when a step or read
                        // throws.
                        statement.close();
                    }
                    return list;
                }
                case 23: {
                    SQLiteConnection connection = (SQLiteConnection) object;
                    // Sets each LIVE category's itemCount to the number of channels whose
                    // categoryId matches, so a category with no channels gets zero.
                    SQLiteStatement statement = connection.prepare("\n        UPDATE categories SET itemCount = (\n            SELECT COUNT(*) FROM channels WHERE channels.categoryId = categories.id\n        ) WHERE kind = 'LIVE'\n        ");
                    try {
                        // A single step runs the whole UPDATE; no rows are read back.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 24: {
                    SQLiteConnection connection = (SQLiteConnection) object;
                    // Returns each distinct non-null epgChannelId once, read from column 0.
                    SQLiteStatement statement = connection.prepare("SELECT DISTINCT epgChannelId FROM channels WHERE epgChannelId IS NOT NULL");
                    ArrayList list;
                    try {
                        list = new ArrayList<>();
                        while (statement.step()) {
                            list.add(statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 25: {
                    return "poster";
                }
                case 27: {
                    MatchResult match = (MatchResult) object;
                    // Group 1 is null when it did not take part in the match; concatenation then
                    // yields " null ", while a value HD yields " HD ".
                    MatchGroup group = ((MatchGroupCollection) match.getGroups()).get(1);
                    return " " + (group != null ? group.getValue() : null) + " ";
                }
                case 28: {
                    return ((Channel2) object).id;
                }
                default: {
                    return unit;
                }
            }
        } catch (Throwable undeclared) {
            // Catching Throwable covers every mode; rethrow only claims to return a
            // RuntimeException so this throw compiles.
            throw rethrow(undeclared);
        }
    }

    // Lets checked exceptions from closing statements pass without being declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable
        // propagates with its own type.
        throw (T) thrown;
    }

    /**
     * The mode is the only state, so one instance always performs the same mapping.
     */
    public ValueMapper(int n) {
        this.mode = n;
    }
}
