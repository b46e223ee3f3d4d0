/*
 * Runs one SQL statement on the SQLiteConnection passed to invoke and returns the matching
 * channels as a list of ChannelWithBadge. Each entry is a ChannelEntity built from one row plus
 * that row's memberCount. The constructor fixes every filter value. invoke binds them into five
 * consecutive placeholder blocks, each holding some of the 0/1 flags, the full run of text
 * arguments and the archive flag, with catchup, extra hidden flags and the row limit placed
 * between and after the blocks. Columns are then located by name and rows are read one by one, and
 * once prepared the statement is closed on return and on failure alike.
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

public final class ChannelListQuery4 implements Function1 {
    /**
     * Must hold exactly as many placeholders as the binding steps fill: 28 plus five for each text
     * argument.
     */
    public final String sql;
    public final boolean includeHidden;
    public final boolean includeJunk;
    public final boolean includeAdult;
    public final boolean includeDisabled;
    /**
     * Bound as text once in each of the five blocks, in list order.
     */
    public final List bindStrings;
    /**
     * Used only in position arithmetic, as the length of each text run. The loops advance by the
     * list's real size, so the positions line up only when this equals bindStrings.size().
     */
    public final int pageSize;
    public final boolean includeArchive;
    public final boolean includeCatchup;
    /**
     * Bound to the very last placeholder, after all five blocks.
     */
    public final int limit;

    public ChannelListQuery4(String sql, boolean includeHidden, boolean includeJunk, boolean includeAdult, boolean includeDisabled, List bindStrings, int pageSize, boolean includeArchive, boolean includeCatchup, int limit) {
        this.sql = sql;
        this.includeHidden = includeHidden;
        this.includeJunk = includeJunk;
        this.includeAdult = includeAdult;
        this.includeDisabled = includeDisabled;
        this.bindStrings = bindStrings;
        this.pageSize = pageSize;
        this.includeArchive = includeArchive;
        this.includeCatchup = includeCatchup;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // SQLite has no boolean type, so each flag is bound as the long 0 or 1.
            int hidden = this.includeHidden ? 1 : 0;
            int junk = this.includeJunk ? 1 : 0;
            int adult = this.includeAdult ? 1 : 0;
            int disabled = this.includeDisabled ? 1 : 0;
            List strings = this.bindStrings;
            int count = this.pageSize;
            int archive = this.includeArchive ? 1 : 0;
            int catchup = this.includeCatchup ? 1 : 0;
            int rowLimit = this.limit;
            SQLiteConnection connection = (SQLiteConnection) obj;
            // getClass() acts as a null check, so a null connection fails before prepare is
            // called.
            connection.getClass();
            SQLiteStatement statement = connection.prepare(sql);
            try {
                // The same filter arguments are bound for every sub-query, each block shifted by the number of strings.
                statement.bindLong(1, hidden);
                statement.bindLong(2, junk);
                statement.bindLong(3, adult);
                statement.bindLong(4, disabled);
                Iterator it = strings.iterator();
                int index = 5;
                while (it.hasNext()) {
                    statement.bindText(index, (String) it.next());
                    index++;
                }
                // With pageSize 2, the first block binds the flags to 1 to 4, the text to 5 and 6,
                // archive to 7 and catchup to 8.
                statement.bindLong(count + 5, archive);
                statement.bindLong(count + 6, catchup);
                // The second block starts at pageSize + 7. With pageSize 2 its flags take 9 to 12,
                // its text 13 and 14, and archive 15, which is secondStart + pageSize.
                statement.bindLong(count + 7, hidden);
                statement.bindLong(count + 8, junk);
                statement.bindLong(count + 9, adult);
                statement.bindLong(count + 10, disabled);
                int secondIndex = count + 11;
                Iterator secondIt = strings.iterator();
                int secondStart = secondIndex;
                while (secondIt.hasNext()) {
                    statement.bindText(secondIndex, (String) secondIt.next());
                    secondIndex++;
                }
                statement.bindLong(secondStart + count, archive);
                // The third block binds no hidden flag. It opens with junk at 2 * pageSize + 12,
                // then adult and disabled, the text run from 2 * pageSize + 15, and archive after
                // it. With pageSize 2 that spans 16 to 21.
                int junkPosition = count + 12 + count;
                statement.bindLong(junkPosition, junk);
                statement.bindLong(count + 13 + count, adult);
                statement.bindLong(count + 14 + count, disabled);
                int thirdIndex = count + 15 + count;
                Iterator thirdIt = strings.iterator();
                int thirdStart = thirdIndex;
                while (thirdIt.hasNext()) {
                    statement.bindText(thirdIndex, (String) thirdIt.next());
                    thirdIndex++;
                }
                statement.bindLong(thirdStart + count, archive);
                // The fourth block runs from 3 * pageSize + 16. With pageSize 2 it spans 22 to 28:
                // four flags, text at 26 and 27, archive at 28.
                statement.bindLong(count + 16 + count + count, hidden);
                statement.bindLong(count + 17 + count + count, junk);
                statement.bindLong(count + 18 + count + count, adult);
                statement.bindLong(count + 19 + count + count, disabled);
                int fourthIndex = count + 20 + count + count;
                Iterator fourthIt = strings.iterator();
                int fourthStart = fourthIndex;
                while (fourthIt.hasNext()) {
                    statement.bindText(fourthIndex, (String) fourthIt.next());
                    fourthIndex++;
                }
                statement.bindLong(fourthStart + count, archive);
                // Between the fourth and fifth blocks come catchup and two hidden flags, taking
                // 29, 30 and 31 with pageSize 2. The fifth block's junk, adult and disabled follow
                // at 32 to 34.
                statement.bindLong((count + 21 + count + count + count), catchup);
                statement.bindLong((count + 22 + count + count + count), hidden);
                statement.bindLong((count + 23 + count + count + count), hidden);
                statement.bindLong((count + 24 + count + count + count), junk);
                statement.bindLong((count + 25 + count + count + count), adult);
                statement.bindLong((count + 26 + count + count + count), disabled);
                int fifthStart = (count + 27 + count + count + count);
                Iterator fifthIt = strings.iterator();
                int fifthIndex = fifthStart;
                while (fifthIt.hasNext()) {
                    statement.bindText(fifthIndex, (String) fifthIt.next());
                    fifthIndex++;
                }
                // With pageSize 2 the fifth text run is 35 and 36 and archive is 37. The limit
                // then lands at 38, which is 5 * pageSize + 28.
                statement.bindLong(fifthStart + count, archive);
                statement.bindLong(count + 28 + count + count + count + count, rowLimit);
                // Each column position is resolved by name once, before stepping. The row loop
                // then reads by index, and the order of columns in the query does not matter.
                int idColumn = StatementColumns.indexOf(statement, "id");
                int sourceIdColumn = StatementColumns.indexOf(statement, "sourceId");
                int streamIdColumn = StatementColumns.indexOf(statement, "streamId");
                int nameColumn = StatementColumns.indexOf(statement, "name");
                int cleanNameColumn = StatementColumns.indexOf(statement, "cleanName");
                int numberColumn = StatementColumns.indexOf(statement, "number");
                int logoUrlColumn = StatementColumns.indexOf(statement, "logoUrl");
                int categoryIdColumn = StatementColumns.indexOf(statement, "categoryId");
                int groupTitleColumn = StatementColumns.indexOf(statement, "groupTitle");
                int epgChannelIdColumn = StatementColumns.indexOf(statement, "epgChannelId");
                int countryColumn = StatementColumns.indexOf(statement, "country");
                int urlColumn = StatementColumns.indexOf(statement, "url");
                int cmdColumn = StatementColumns.indexOf(statement, "cmd");
                int archiveDaysColumn = StatementColumns.indexOf(statement, "archiveDays");
                int catchupModeColumn = StatementColumns.indexOf(statement, "catchupMode");
                int catchupSourceColumn = StatementColumns.indexOf(statement, "catchupSource");
                int isAdultColumn = StatementColumns.indexOf(statement, "isAdult");
                int isJunkColumn = StatementColumns.indexOf(statement, "isJunk");
                int variantKeyColumn = StatementColumns.indexOf(statement, "variantKey");
                int variantRankColumn = StatementColumns.indexOf(statement, "variantRank");
                int eventKeyColumn = StatementColumns.indexOf(statement, "eventKey");
                int networkKeyColumn = StatementColumns.indexOf(statement, "networkKey");
                int sortOrderColumn = StatementColumns.indexOf(statement, "sortOrder");
                int addedAtColumn = StatementColumns.indexOf(statement, "addedAt");
                int syncedAtColumn = StatementColumns.indexOf(statement, "syncedAt");
                int userAgentColumn = StatementColumns.indexOf(statement, "userAgent");
                int refererColumn = StatementColumns.indexOf(statement, "referer");
                int contentHashColumn = StatementColumns.indexOf(statement, "contentHash");
                int memberCountColumn = StatementColumns.indexOf(statement, "memberCount");
                // Rows are appended in the order the statement yields them, and a query with no
                // match returns an empty list.
                ArrayList channels = new ArrayList();
                while (statement.step()) {
                    // memberCount is not a field of ChannelEntity. It travels beside the entity in
                    // ChannelWithBadge. The int casts keep only the low 32 bits of the stored
                    // long.
                    int memberCount = (int) statement.getLong(memberCountColumn);
                    String id = statement.getText(idColumn);
                    long sourceId = statement.getLong(sourceIdColumn);
                    String streamId = statement.getText(streamIdColumn);
                    String name = statement.getText(nameColumn);
                    String cleanName = statement.getText(cleanNameColumn);
                    // Columns checked with isNull become null for SQL NULL. The others are read
                    // directly, so the code expects them to hold a value.
                    Integer number = statement.isNull(numberColumn) ? null : (int) statement.getLong(numberColumn);
                    String logoUrl = statement.isNull(logoUrlColumn) ? null : statement.getText(logoUrlColumn);
                    String categoryId = statement.isNull(categoryIdColumn) ? null : statement.getText(categoryIdColumn);
                    String groupTitle = statement.isNull(groupTitleColumn) ? null : statement.getText(groupTitleColumn);
                    String epgChannelId = statement.isNull(epgChannelIdColumn) ? null : statement.getText(epgChannelIdColumn);
                    String country = statement.isNull(countryColumn) ? null : statement.getText(countryColumn);
                    String url = statement.isNull(urlColumn) ? null : statement.getText(urlColumn);
                    String cmd = statement.isNull(cmdColumn) ? null : statement.getText(cmdColumn);
                    int archiveDays = (int) statement.getLong(archiveDaysColumn);
                    String catchupMode = statement.isNull(catchupModeColumn) ? null : statement.getText(catchupModeColumn);
                    String catchupSource = statement.isNull(catchupSourceColumn) ? null : statement.getText(catchupSourceColumn);
                    // Any nonzero stored value counts as true.
                    boolean isAdult = ((int) statement.getLong(isAdultColumn)) != 0;
                    boolean isJunk = ((int) statement.getLong(isJunkColumn)) != 0;
                    String variantKey = statement.isNull(variantKeyColumn) ? null : statement.getText(variantKeyColumn);
                    int variantRank = (int) statement.getLong(variantRankColumn);
                    String eventKey = statement.isNull(eventKeyColumn) ? null : statement.getText(eventKeyColumn);
                    String networkKey = statement.isNull(networkKeyColumn) ? null : statement.getText(networkKeyColumn);
                    int sortOrder = (int) statement.getLong(sortOrderColumn);
                    long addedAt = statement.getLong(addedAtColumn);
                    long syncedAt = statement.getLong(syncedAtColumn);
                    String userAgent = statement.isNull(userAgentColumn) ? null : statement.getText(userAgentColumn);
                    String referer = statement.isNull(refererColumn) ? null : statement.getText(refererColumn);
                    int contentHash = (int) statement.getLong(contentHashColumn);
                    ChannelEntity channelEntity = new ChannelEntity(id, sourceId, streamId, name, cleanName, number, logoUrl, categoryId, groupTitle, epgChannelId, country, url, cmd, archiveDays, catchupMode, catchupSource, isAdult, isJunk, variantKey, variantRank, eventKey, networkKey, sortOrder, addedAt, syncedAt, userAgent, referer, contentHash);
                    channels.add(new ChannelWithBadge(channelEntity, memberCount));
                }
                return channels;
            } finally {
                // Closing in finally releases the statement whether stepping completes or throws.
                statement.close();
            }
        } catch (Throwable th) {
            // Any Throwable, checked or unchecked, is rethrown as the same object rather than
            // wrapped.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The cast to the erased type parameter lets a checked exception pass through without a throws
     * clause. The method never returns normally; its RuntimeException return type only lets the
     * caller write throw so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
