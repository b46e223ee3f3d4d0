/*
 * Runs a prepared channel query on an SQLite connection and turns each result row into a
 * ChannelEntity. The constructor captures the SQL text and every filter value. invoke, given the
 * connection, binds those values by position, looks up column indices by name, steps through the
 * rows and collects the entities into a list. Binding order matters: five fixed arguments come
 * first, then one per group title, then the archive flag and the constant 40.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.solvirio.core.database.entity.ChannelEntity;
import kotlin.jvm.functions.Function1;

public final class ChannelListQuery2 implements Function1 {
    public final String query;
    public final String hidden;
    public final boolean adult;
    public final boolean junk;
    public final boolean favorite;
    public final boolean extraFilter;
    /**
     * Fills positions 6 onward with one text argument per entry; an empty list binds none.
     */
    public final List groupTitles;
    /**
     * Must equal groupTitles.size() so the trailing arguments land directly after the last title.
     */
    public final int sortOffset;
    public final boolean includeArchived;

    public ChannelListQuery2(String query, String hidden, boolean adult, boolean junk, boolean favorite,
            boolean extraFilter, List groupTitles, int sortOffset, boolean includeArchived) {
        this.query = query;
        this.hidden = hidden;
        this.adult = adult;
        this.junk = junk;
        this.favorite = favorite;
        this.extraFilter = extraFilter;
        this.groupTitles = groupTitles;
        this.sortOffset = sortOffset;
        this.includeArchived = includeArchived;
    }

    @Override
    public final Object invoke(Object db) {
        try {
            String hidden = this.hidden;
            // SQLite has no boolean type, so each flag is bound as 1 for true and 0 for false.
            int adult = this.adult ? 1 : 0;
            int junk = this.junk ? 1 : 0;
            int favorite = this.favorite ? 1 : 0;
            int extraFilter = this.extraFilter ? 1 : 0;
            List groupTitles = this.groupTitles;
            int offset = this.sortOffset;
            int includeArchived = this.includeArchived ? 1 : 0;
            SQLiteConnection connection = (SQLiteConnection) db;
            SQLiteStatement statement = connection.prepare(query);
            ArrayList list;
            try {
                // Positions are 1-based: the hidden text takes 1 and the four flags take 2 to 5.
                statement.bindText(1, hidden);
                statement.bindLong(2, adult);
                statement.bindLong(3, junk);
                statement.bindLong(4, favorite);
                statement.bindLong(5, extraFilter);
                Iterator iterator = groupTitles.iterator();
                // Titles start at position 6, and argIndex advances once per title.
                int argIndex = 6;
                while (iterator.hasNext()) {
                    statement.bindText(argIndex, (String) iterator.next());
                    argIndex++;
                }
                // The remaining arguments come after the group titles
                statement.bindLong(offset + 6, includeArchived);
                // With three titles and sortOffset 3, the titles take 6 to 8, the archive flag
                // takes 9, and offset becomes 10 for the constant 40.
                offset += 7;
                statement.bindLong(offset, 40L);
                // Each column index is resolved by name once, before any row is read, so the loop
                // reads every row by index.
                int idColumn = StatementUtils.getColumnIndexOrThrow(statement, "id");
                int sourceIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "sourceId");
                int streamIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "streamId");
                int nameColumn = StatementUtils.getColumnIndexOrThrow(statement, "name");
                int cleanNameColumn = StatementUtils.getColumnIndexOrThrow(statement, "cleanName");
                int numberColumn = StatementUtils.getColumnIndexOrThrow(statement, "number");
                int logoUrlColumn = StatementUtils.getColumnIndexOrThrow(statement, "logoUrl");
                int categoryIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "categoryId");
                int groupTitleColumn = StatementUtils.getColumnIndexOrThrow(statement, "groupTitle");
                int epgChannelIdColumn = StatementUtils.getColumnIndexOrThrow(statement, "epgChannelId");
                int countryColumn = StatementUtils.getColumnIndexOrThrow(statement, "country");
                int urlColumn = StatementUtils.getColumnIndexOrThrow(statement, "url");
                int cmdColumn = StatementUtils.getColumnIndexOrThrow(statement, "cmd");
                int archiveDaysColumn = StatementUtils.getColumnIndexOrThrow(statement, "archiveDays");
                int catchupModeColumn = StatementUtils.getColumnIndexOrThrow(statement, "catchupMode");
                int catchupSourceColumn = StatementUtils.getColumnIndexOrThrow(statement, "catchupSource");
                int isAdultColumn = StatementUtils.getColumnIndexOrThrow(statement, "isAdult");
                int isJunkColumn = StatementUtils.getColumnIndexOrThrow(statement, "isJunk");
                int variantKeyColumn = StatementUtils.getColumnIndexOrThrow(statement, "variantKey");
                int variantRankColumn = StatementUtils.getColumnIndexOrThrow(statement, "variantRank");
                int eventKeyColumn = StatementUtils.getColumnIndexOrThrow(statement, "eventKey");
                int networkKeyColumn = StatementUtils.getColumnIndexOrThrow(statement, "networkKey");
                int sortOrderColumn = StatementUtils.getColumnIndexOrThrow(statement, "sortOrder");
                int addedAtColumn = StatementUtils.getColumnIndexOrThrow(statement, "addedAt");
                int syncedAtColumn = StatementUtils.getColumnIndexOrThrow(statement, "syncedAt");
                int userAgentColumn = StatementUtils.getColumnIndexOrThrow(statement, "userAgent");
                int refererColumn = StatementUtils.getColumnIndexOrThrow(statement, "referer");
                int contentHashColumn = StatementUtils.getColumnIndexOrThrow(statement, "contentHash");
                list = new ArrayList<>();
                // Each step moves to the next row and returns false once rows run out; a query
                // with no rows returns an empty list.
                while (statement.step()) {
                    String id = statement.getText(idColumn);
                    long sourceId = statement.getLong(sourceIdColumn);
                    String streamId = statement.getText(streamIdColumn);
                    String name = statement.getText(nameColumn);
                    String cleanName = statement.getText(cleanNameColumn);
                    boolean numberIsNull = statement.isNull(numberColumn);
                    // Starts as null for every row and is replaced only when the referer column
                    // holds a value.
                    String referer = null;
                    Integer number;
                    // A NULL number becomes a null Integer; otherwise the long is narrowed to int.
                    if (numberIsNull) {
                        number = null;
                    } else {
                        number = (int) statement.getLong(numberColumn);
                    }
                    String logoUrl = statement.isNull(logoUrlColumn) ? null : statement.getText(logoUrlColumn);
                    String categoryId = statement.isNull(categoryIdColumn) ? null : statement.getText(categoryIdColumn);
                    String groupTitle = statement.isNull(groupTitleColumn) ? null : statement.getText(groupTitleColumn);
                    String epgChannelId = statement.isNull(epgChannelIdColumn) ? null : statement.getText(epgChannelIdColumn);
                    String country = statement.isNull(countryColumn) ? null : statement.getText(countryColumn);
                    String url = statement.isNull(urlColumn) ? null : statement.getText(urlColumn);
                    String cmd = statement.isNull(cmdColumn) ? null : statement.getText(cmdColumn);
                    // archiveDays, variantRank, sortOrder and contentHash are narrowed from long
                    // to int, so stored values outside the int range wrap around.
                    int archiveDays = (int) statement.getLong(archiveDaysColumn);
                    String catchupMode = statement.isNull(catchupModeColumn) ? null : statement.getText(catchupModeColumn);
                    String catchupSource;
                    if (statement.isNull(catchupSourceColumn)) {
                        catchupSource = null;
                    } else {
                        catchupSource = statement.getText(catchupSourceColumn);
                    }
                    // A flag reads as true for any non-zero value, not only 1.
                    boolean isAdult = (int) statement.getLong(isAdultColumn) != 0;
                    boolean isJunk = (int) statement.getLong(isJunkColumn) != 0;
                    String variantKey = statement.isNull(variantKeyColumn) ? null : statement.getText(variantKeyColumn);
                    int variantRank = (int) statement.getLong(variantRankColumn);
                    String eventKey = statement.isNull(eventKeyColumn) ? null : statement.getText(eventKeyColumn);
                    String networkKey;
                    if (statement.isNull(networkKeyColumn)) {
                        networkKey = null;
                    } else {
                        networkKey = statement.getText(networkKeyColumn);
                    }
                    int sortOrder = (int) statement.getLong(sortOrderColumn);
                    long addedAt = statement.getLong(addedAtColumn);
                    long syncedAt = statement.getLong(syncedAtColumn);
                    String userAgent = statement.isNull(userAgentColumn) ? null : statement.getText(userAgentColumn);
                    if (!statement.isNull(refererColumn)) {
                        referer = statement.getText(refererColumn);
                    }
                    int contentHash = (int) statement.getLong(contentHashColumn);
                    list.add(new ChannelEntity(id, sourceId, streamId, name, cleanName, number, logoUrl, categoryId,
                            groupTitle, epgChannelId, country, url, cmd, archiveDays, catchupMode, catchupSource,
                            isAdult, isJunk, variantKey, variantRank, eventKey, networkKey, sortOrder, addedAt,
                            syncedAt, userAgent, referer, contentHash));
                }
            } finally {
                // Closing in finally releases the statement even when binding, stepping or mapping
                // throws.
                statement.close();
            }
            return list;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves invoke as the same object rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so the original object is thrown
        // and callers need no throws clause.
        throw (T) thrown;
    }
}
