/*
 * Runs one of three prepared SQLite queries against a connection supplied at call time, and
 * returns either a list of ChannelEntity rows or a single count. The constructor captures the SQL
 * and every value to bind. invoke binds them in a fixed order of positions: the source id, three
 * 0/1 flags, one text value per association, then a trailing flag. Kinds 0 and 1 also bind one
 * more number after the trailing flag (40 or 2000) and map each result row into a ChannelEntity,
 * while any other kind reads one integer from the first row. Each call prepares and closes its own
 * statement, and any exception is rethrown as it is, without being wrapped.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.solvirio.core.database.entity.ChannelEntity;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;

/**
 * Puts three query shapes in one Function1, so a caller can hand it to code that supplies the
 * connection. All fields are final and set once by the constructor, so one instance can be invoked
 * more than once, each time against the connection it is given.
 */
public final class ChannelQuery3 implements Function1 {
    /**
     * Picks the branch in invoke: 0 and 1 each build a list of ChannelEntity, and every other
     * value, negative ones included, runs the count branch.
     */
    public final int queryKind;
    /**
     * Prepared anew on each invoke, so its placeholders must follow the order of positions that
     * invoke binds.
     */
    public final String $sql;
    /**
     * Bound as text at position 1 in every branch.
     */
    public final String $sourceId;
    /**
     * This flag and the next two are bound as 1 for true and 0 for false, at positions 2, 3 and 4
     * in field order.
     */
    public final boolean $includeAdult;
    public final boolean $includeJunk;
    public final boolean $onlySourceId;
    /**
     * A raw list whose entries are cast to String during binding, so an entry of any other type
     * fails with ClassCastException. The constructor stores the reference it was given, so changes
     * made to the list before invoke show up in the bound values.
     */
    public final List $sourceAssociations;
    /**
     * Must equal the size of the list. The loop fills positions 5 onward by iterating the list,
     * while the trailing positions are computed from this number, so the two must agree for the
     * trailing values to land right after the last association.
     */
    public final int $associationCount;
    /**
     * Bound as 0 or 1 right after the last association, at position associationCount + 5.
     */
    public final boolean $trailingFlag;

    /**
     * Stores the arguments as given; queryKind comes last in the parameter list but is the field
     * that picks the branch.
     */
    public ChannelQuery3(String sql, String sourceId, boolean includeAdult, boolean includeJunk, boolean onlySourceId, List sourceAssociations, int associationCount, boolean trailingFlag, int queryKind) {
        this.queryKind = queryKind;
        this.$sql = sql;
        this.$sourceId = sourceId;
        this.$includeAdult = includeAdult;
        this.$includeJunk = includeJunk;
        this.$onlySourceId = onlySourceId;
        this.$sourceAssociations = sourceAssociations;
        this.$associationCount = associationCount;
        this.$trailingFlag = trailingFlag;
    }

    /**
     * Expects obj to be a SQLiteConnection. The cast happens inside the try, so a wrong type
     * leaves as the ClassCastException itself. Returns an ArrayList for kinds 0 and 1 and a boxed
     * Integer otherwise, so callers must cast according to the kind.
     */
    @Override
    public final Object invoke(Object obj) {
        // Catches Throwable around the whole switch so that any exception, checked or not, passes
        // out of invoke unchanged rather than wrapped.
        try {
            // Parameters: 1 = text, 2..4 = flags, then one per list entry, then the trailing flag (and the limit for list queries)
            switch (this.queryKind) {
                case 0: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // A fresh statement on each call; the try/finally that follows closes it on
                    // every path, including a failure during binding or stepping.
                    SQLiteStatement statement = connection.prepare(this.$sql);
                    ArrayList arrayList;
                    try {
                        statement.bindText(1, this.$sourceId);
                        statement.bindLong(2, this.$includeAdult ? 1L : 0L);
                        statement.bindLong(3, this.$includeJunk ? 1L : 0L);
                        statement.bindLong(4, this.$onlySourceId ? 1L : 0L);
                        Iterator iterator = this.$sourceAssociations.iterator();
                        // Association values start at position 5 because positions 1 to 4 hold the
                        // source id and the three flags; for the list [a, b, c] they land at 5, 6
                        // and 7.
                        int index = 5;
                        while (iterator.hasNext()) {
                            statement.bindText(index, (String) iterator.next());
                            index++;
                        }
                        // With associationCount 3, the position is 3 + 5 = 8, the first free one
                        // after the association at 7; with an empty list and a count of 0, the
                        // flag goes straight to position 5.
                        statement.bindLong(this.$associationCount + 5, this.$trailingFlag ? 1L : 0L);
                        // The extra numeric parameter, at associationCount + 6 (position 9 when
                        // the count is 3). This branch binds 40, and kind 1 differs from this
                        // branch only in binding 2000 here.
                        statement.bindLong(this.$associationCount + 6, 40L);
                        // Column positions are looked up by name once, before the row loop, so the
                        // loop reads by index and the mapping does not depend on the column order
                        // of the select list.
                        int idIndex = ResultKt.getColumnIndexOrThrow(statement, "id");
                        int sourceIdIndex = ResultKt.getColumnIndexOrThrow(statement, "sourceId");
                        int streamIdIndex = ResultKt.getColumnIndexOrThrow(statement, "streamId");
                        int nameIndex = ResultKt.getColumnIndexOrThrow(statement, "name");
                        int cleanNameIndex = ResultKt.getColumnIndexOrThrow(statement, "cleanName");
                        int numberIndex = ResultKt.getColumnIndexOrThrow(statement, "number");
                        int logoUrlIndex = ResultKt.getColumnIndexOrThrow(statement, "logoUrl");
                        int categoryIdIndex = ResultKt.getColumnIndexOrThrow(statement, "categoryId");
                        int groupTitleIndex = ResultKt.getColumnIndexOrThrow(statement, "groupTitle");
                        int epgChannelIdIndex = ResultKt.getColumnIndexOrThrow(statement, "epgChannelId");
                        int countryIndex = ResultKt.getColumnIndexOrThrow(statement, "country");
                        int urlIndex = ResultKt.getColumnIndexOrThrow(statement, "url");
                        int cmdIndex = ResultKt.getColumnIndexOrThrow(statement, "cmd");
                        int archiveDaysIndex = ResultKt.getColumnIndexOrThrow(statement, "archiveDays");
                        int catchupModeIndex = ResultKt.getColumnIndexOrThrow(statement, "catchupMode");
                        int catchupSourceIndex = ResultKt.getColumnIndexOrThrow(statement, "catchupSource");
                        int isAdultIndex = ResultKt.getColumnIndexOrThrow(statement, "isAdult");
                        int isJunkIndex = ResultKt.getColumnIndexOrThrow(statement, "isJunk");
                        int variantKeyIndex = ResultKt.getColumnIndexOrThrow(statement, "variantKey");
                        int variantRankIndex = ResultKt.getColumnIndexOrThrow(statement, "variantRank");
                        int eventKeyIndex = ResultKt.getColumnIndexOrThrow(statement, "eventKey");
                        int networkKeyIndex = ResultKt.getColumnIndexOrThrow(statement, "networkKey");
                        int sortOrderIndex = ResultKt.getColumnIndexOrThrow(statement, "sortOrder");
                        int addedAtIndex = ResultKt.getColumnIndexOrThrow(statement, "addedAt");
                        int syncedAtIndex = ResultKt.getColumnIndexOrThrow(statement, "syncedAt");
                        int userAgentIndex = ResultKt.getColumnIndexOrThrow(statement, "userAgent");
                        int refererIndex = ResultKt.getColumnIndexOrThrow(statement, "referer");
                        int contentHashIndex = ResultKt.getColumnIndexOrThrow(statement, "contentHash");
                        // Created inside the try but returned after the finally, so an empty
                        // result set yields an empty list, not null.
                        arrayList = new ArrayList();
                        // step moves forward one row at a time and returns false after the last
                        // row, which ends the loop; rows are added in the order the query produces
                        // them.
                        while (statement.step()) {
                            // Nullable columns are checked with isNull first, so SQL NULL becomes
                            // Java null. id, sourceId, streamId, name and cleanName are read
                            // directly, and number becomes a boxed Integer only when present.
                            // isAdult and isJunk are stored integers turned into booleans, where
                            // any nonzero value such as 1 gives true, and several long columns are
                            // narrowed to int by casting.
                            arrayList.add(new ChannelEntity(statement.getText(idIndex), statement.getLong(sourceIdIndex), statement.getText(streamIdIndex), statement.getText(nameIndex), statement.getText(cleanNameIndex), statement.isNull(numberIndex) ? null : Integer.valueOf((int) statement.getLong(numberIndex)), statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex), statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex), statement.isNull(groupTitleIndex) ? null : statement.getText(groupTitleIndex), statement.isNull(epgChannelIdIndex) ? null : statement.getText(epgChannelIdIndex), statement.isNull(countryIndex) ? null : statement.getText(countryIndex), statement.isNull(urlIndex) ? null : statement.getText(urlIndex), statement.isNull(cmdIndex) ? null : statement.getText(cmdIndex), (int) statement.getLong(archiveDaysIndex), statement.isNull(catchupModeIndex) ? null : statement.getText(catchupModeIndex), statement.isNull(catchupSourceIndex) ? null : statement.getText(catchupSourceIndex), ((int) statement.getLong(isAdultIndex)) != 0, ((int) statement.getLong(isJunkIndex)) != 0, statement.isNull(variantKeyIndex) ? null : statement.getText(variantKeyIndex), (int) statement.getLong(variantRankIndex), statement.isNull(eventKeyIndex) ? null : statement.getText(eventKeyIndex), statement.isNull(networkKeyIndex) ? null : statement.getText(networkKeyIndex), (int) statement.getLong(sortOrderIndex), statement.getLong(addedAtIndex), statement.getLong(syncedAtIndex), statement.isNull(userAgentIndex) ? null : statement.getText(userAgentIndex), statement.isNull(refererIndex) ? null : statement.getText(refererIndex), (int) statement.getLong(contentHashIndex)));
                        }
                    } finally {
                        // Runs whether or not binding or the loop threw, so the statement never
                        // outlives this call.
                        statement.close();
                    }
                    // Reached only when all binding and stepping succeeded; an exception skips
                    // this line and goes to the outer catch.
                    return arrayList;
                }
                // Same bindings and row mapping as kind 0; only the value bound after the trailing
                // flag differs.
                case 1: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare(this.$sql);
                    ArrayList arrayList;
                    try {
                        statement.bindText(1, this.$sourceId);
                        statement.bindLong(2, this.$includeAdult ? 1L : 0L);
                        statement.bindLong(3, this.$includeJunk ? 1L : 0L);
                        statement.bindLong(4, this.$onlySourceId ? 1L : 0L);
                        Iterator iterator = this.$sourceAssociations.iterator();
                        int index = 5;
                        while (iterator.hasNext()) {
                            statement.bindText(index, (String) iterator.next());
                            index++;
                        }
                        statement.bindLong(this.$associationCount + 5, this.$trailingFlag ? 1L : 0L);
                        // 2000 instead of the 40 of kind 0; with associationCount 0 it sits at
                        // position 6.
                        statement.bindLong(this.$associationCount + 6, 2000L);
                        int idIndex = ResultKt.getColumnIndexOrThrow(statement, "id");
                        int sourceIdIndex = ResultKt.getColumnIndexOrThrow(statement, "sourceId");
                        int streamIdIndex = ResultKt.getColumnIndexOrThrow(statement, "streamId");
                        int nameIndex = ResultKt.getColumnIndexOrThrow(statement, "name");
                        int cleanNameIndex = ResultKt.getColumnIndexOrThrow(statement, "cleanName");
                        int numberIndex = ResultKt.getColumnIndexOrThrow(statement, "number");
                        int logoUrlIndex = ResultKt.getColumnIndexOrThrow(statement, "logoUrl");
                        int categoryIdIndex = ResultKt.getColumnIndexOrThrow(statement, "categoryId");
                        int groupTitleIndex = ResultKt.getColumnIndexOrThrow(statement, "groupTitle");
                        int epgChannelIdIndex = ResultKt.getColumnIndexOrThrow(statement, "epgChannelId");
                        int countryIndex = ResultKt.getColumnIndexOrThrow(statement, "country");
                        int urlIndex = ResultKt.getColumnIndexOrThrow(statement, "url");
                        int cmdIndex = ResultKt.getColumnIndexOrThrow(statement, "cmd");
                        int archiveDaysIndex = ResultKt.getColumnIndexOrThrow(statement, "archiveDays");
                        int catchupModeIndex = ResultKt.getColumnIndexOrThrow(statement, "catchupMode");
                        int catchupSourceIndex = ResultKt.getColumnIndexOrThrow(statement, "catchupSource");
                        int isAdultIndex = ResultKt.getColumnIndexOrThrow(statement, "isAdult");
                        int isJunkIndex = ResultKt.getColumnIndexOrThrow(statement, "isJunk");
                        int variantKeyIndex = ResultKt.getColumnIndexOrThrow(statement, "variantKey");
                        int variantRankIndex = ResultKt.getColumnIndexOrThrow(statement, "variantRank");
                        int eventKeyIndex = ResultKt.getColumnIndexOrThrow(statement, "eventKey");
                        int networkKeyIndex = ResultKt.getColumnIndexOrThrow(statement, "networkKey");
                        int sortOrderIndex = ResultKt.getColumnIndexOrThrow(statement, "sortOrder");
                        int addedAtIndex = ResultKt.getColumnIndexOrThrow(statement, "addedAt");
                        int syncedAtIndex = ResultKt.getColumnIndexOrThrow(statement, "syncedAt");
                        int userAgentIndex = ResultKt.getColumnIndexOrThrow(statement, "userAgent");
                        int refererIndex = ResultKt.getColumnIndexOrThrow(statement, "referer");
                        int contentHashIndex = ResultKt.getColumnIndexOrThrow(statement, "contentHash");
                        arrayList = new ArrayList();
                        while (statement.step()) {
                            arrayList.add(new ChannelEntity(statement.getText(idIndex), statement.getLong(sourceIdIndex), statement.getText(streamIdIndex), statement.getText(nameIndex), statement.getText(cleanNameIndex), statement.isNull(numberIndex) ? null : Integer.valueOf((int) statement.getLong(numberIndex)), statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex), statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex), statement.isNull(groupTitleIndex) ? null : statement.getText(groupTitleIndex), statement.isNull(epgChannelIdIndex) ? null : statement.getText(epgChannelIdIndex), statement.isNull(countryIndex) ? null : statement.getText(countryIndex), statement.isNull(urlIndex) ? null : statement.getText(urlIndex), statement.isNull(cmdIndex) ? null : statement.getText(cmdIndex), (int) statement.getLong(archiveDaysIndex), statement.isNull(catchupModeIndex) ? null : statement.getText(catchupModeIndex), statement.isNull(catchupSourceIndex) ? null : statement.getText(catchupSourceIndex), ((int) statement.getLong(isAdultIndex)) != 0, ((int) statement.getLong(isJunkIndex)) != 0, statement.isNull(variantKeyIndex) ? null : statement.getText(variantKeyIndex), (int) statement.getLong(variantRankIndex), statement.isNull(eventKeyIndex) ? null : statement.getText(eventKeyIndex), statement.isNull(networkKeyIndex) ? null : statement.getText(networkKeyIndex), (int) statement.getLong(sortOrderIndex), statement.getLong(addedAtIndex), statement.getLong(syncedAtIndex), statement.isNull(userAgentIndex) ? null : statement.getText(userAgentIndex), statement.isNull(refererIndex) ? null : statement.getText(refererIndex), (int) statement.getLong(contentHashIndex)));
                        }
                    } finally {
                        statement.close();
                    }
                    return arrayList;
                }
                // Handles every kind other than 0 and 1. It binds the same values up to the
                // trailing flag and nothing after it.
                default: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare(this.$sql);
                    int count;
                    try {
                        statement.bindText(1, this.$sourceId);
                        statement.bindLong(2, this.$includeAdult ? 1L : 0L);
                        statement.bindLong(3, this.$includeJunk ? 1L : 0L);
                        statement.bindLong(4, this.$onlySourceId ? 1L : 0L);
                        Iterator iterator = this.$sourceAssociations.iterator();
                        int index = 5;
                        while (iterator.hasNext()) {
                            statement.bindText(index, (String) iterator.next());
                            index++;
                        }
                        statement.bindLong(this.$associationCount + 5, this.$trailingFlag ? 1L : 0L);
                        // Reads column 0 of the first row only; if the query returns no row, step
                        // is false and the count is 0. The long value is narrowed to int by
                        // casting.
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    // The int is autoboxed to an Integer because invoke returns Object.
                    return count;
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns. Writing throw before the call lets Java's flow rules
            // treat this branch as ending, so invoke needs no return after the switch.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Uses the type parameter T, whose cast is unchecked, to throw any Throwable, checked ones
     * included, without a throws clause on invoke. The RuntimeException return type exists only so
     * callers can write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T checks nothing at run time, so the same object is thrown unchanged,
        // keeping its type and stack trace.
        throw (T) thrown;
    }
}
