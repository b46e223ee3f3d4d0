/*
 * Runs one prepared channel query on a SQLite connection passed in as the function argument and
 * maps every result row into a ChannelEntity. The constructor only captures the SQL text and its
 * filter values. invoke binds them in a fixed order: source id, three hide flags, the
 * variable-length list of category ids, then the inactive flag, limit and offset. It then steps
 * through all rows and returns them as an ArrayList. The statement is closed in a finally block
 * whether mapping succeeds or fails, and any throwable leaves unchanged through rethrow.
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

/**
 * Implemented as a one-argument function so the caller can hand it the connection to run on; that
 * argument must be a SQLiteConnection or the cast in invoke fails.
 */
public final class ChannelEntityQuery implements Function1 {
    /**
     * Stores the query and its parameters as given; nothing touches the database until invoke is
     * called.
     */
    public ChannelEntityQuery(String sql, String sourceId, boolean hideAdult, boolean hideJunk, boolean hideHidden,
            List categoryIds, int extraCount, boolean includeInactive, int limit, int offset) {
        this.sql = sql;
        this.sourceId = sourceId;
        this.hideAdult = hideAdult;
        this.hideJunk = hideJunk;
        this.hideHidden = hideHidden;
        this.categoryIds = categoryIds;
        this.extraCount = extraCount;
        this.includeInactive = includeInactive;
        this.limit = limit;
        this.offset = offset;
    }

    /**
     * Returns an ArrayList of ChannelEntity, one per row in cursor order, and an empty list when
     * no row matches.
     */
    @Override
    public final Object invoke(Object argument) {
        try {
            String sourceIdValue = this.sourceId;
            // Booleans are bound as the integers 1 or 0, since SQLite has no boolean storage type.
            int hideAdultFlag = this.hideAdult ? 1 : 0;
            int hideJunkFlag = this.hideJunk ? 1 : 0;
            int hideHiddenFlag = this.hideHidden ? 1 : 0;
            List categoryIdList = this.categoryIds;
            int extraCountValue = this.extraCount;
            int includeInactiveFlag = this.includeInactive ? 1 : 0;
            int limitValue = this.limit;
            int offsetValue = this.offset;
            SQLiteConnection connection = (SQLiteConnection) argument;
            final String sql = this.sql;
            // Prepared inside the outer try, so a prepare failure is rethrown the same way; the
            // inner finally only runs once a statement exists to close.
            final SQLiteStatement stmt = connection.prepare(sql);
            final ArrayList _result;

            try {
                // Parameter positions are 1-based, and the first four are fixed.
                int _argIndex = 1;
                stmt.bindText(_argIndex, sourceIdValue);
                _argIndex = 2;
                stmt.bindLong(_argIndex, (long) hideAdultFlag);
                _argIndex = 3;
                stmt.bindLong(_argIndex, (long) hideJunkFlag);
                _argIndex = 4;
                stmt.bindLong(_argIndex, (long) hideHiddenFlag);
                _argIndex = 5;
                // Each category id takes one position starting at 5, in list order; an empty list
                // binds nothing here.
                Iterator iterator = categoryIdList.iterator();

                while (iterator.hasNext()) {
                    String _item = (String) iterator.next();
                    stmt.bindText(_argIndex, _item);
                    ++_argIndex;
                }

                // Positions after the category list come from extraCount, not from the loop
                // counter, so extraCount has to equal the list size. Example: two ids bind at 5
                // and 6, then with extraCount 2 includeInactive goes to 7, limit to 8 and offset
                // to 9.
                _argIndex = extraCountValue + 5;
                stmt.bindLong(_argIndex, (long) includeInactiveFlag);
                _argIndex = extraCountValue + 6;
                stmt.bindLong(_argIndex, (long) limitValue);
                _argIndex = extraCountValue + 7;
                stmt.bindLong(_argIndex, (long) offsetValue);
                // Column positions are resolved by name once, before stepping, so each row is read
                // by index instead of repeating the name lookup per row.
                final int _cursorIndexOfId = CursorUtil.columnIndexOf(stmt, "id");
                final int _cursorIndexOfSourceId = CursorUtil.columnIndexOf(stmt, "sourceId");
                final int _cursorIndexOfStreamId = CursorUtil.columnIndexOf(stmt, "streamId");
                final int _cursorIndexOfName = CursorUtil.columnIndexOf(stmt, "name");
                final int _cursorIndexOfCleanName = CursorUtil.columnIndexOf(stmt, "cleanName");
                final int _cursorIndexOfNumber = CursorUtil.columnIndexOf(stmt, "number");
                final int _cursorIndexOfLogoUrl = CursorUtil.columnIndexOf(stmt, "logoUrl");
                final int _cursorIndexOfCategoryId = CursorUtil.columnIndexOf(stmt, "categoryId");
                final int _cursorIndexOfGroupTitle = CursorUtil.columnIndexOf(stmt, "groupTitle");
                final int _cursorIndexOfEpgChannelId = CursorUtil.columnIndexOf(stmt, "epgChannelId");
                final int _cursorIndexOfCountry = CursorUtil.columnIndexOf(stmt, "country");
                final int _cursorIndexOfUrl = CursorUtil.columnIndexOf(stmt, "url");
                final int _cursorIndexOfCmd = CursorUtil.columnIndexOf(stmt, "cmd");
                final int _cursorIndexOfArchiveDays = CursorUtil.columnIndexOf(stmt, "archiveDays");
                final int _cursorIndexOfCatchupMode = CursorUtil.columnIndexOf(stmt, "catchupMode");
                final int _cursorIndexOfCatchupSource = CursorUtil.columnIndexOf(stmt, "catchupSource");
                final int _cursorIndexOfIsAdult = CursorUtil.columnIndexOf(stmt, "isAdult");
                final int _cursorIndexOfIsJunk = CursorUtil.columnIndexOf(stmt, "isJunk");
                final int _cursorIndexOfVariantKey = CursorUtil.columnIndexOf(stmt, "variantKey");
                final int _cursorIndexOfVariantRank = CursorUtil.columnIndexOf(stmt, "variantRank");
                final int _cursorIndexOfEventKey = CursorUtil.columnIndexOf(stmt, "eventKey");
                final int _cursorIndexOfNetworkKey = CursorUtil.columnIndexOf(stmt, "networkKey");
                final int _cursorIndexOfSortOrder = CursorUtil.columnIndexOf(stmt, "sortOrder");
                final int _cursorIndexOfAddedAt = CursorUtil.columnIndexOf(stmt, "addedAt");
                final int _cursorIndexOfSyncedAt = CursorUtil.columnIndexOf(stmt, "syncedAt");
                final int _cursorIndexOfUserAgent = CursorUtil.columnIndexOf(stmt, "userAgent");
                final int _cursorIndexOfReferer = CursorUtil.columnIndexOf(stmt, "referer");
                final int _cursorIndexOfContentHash = CursorUtil.columnIndexOf(stmt, "contentHash");
                // Created only after binding and column lookups have all succeeded.
                _result = new ArrayList();

                // step advances one row and returns false once the rows run out, which ends the
                // loop.
                while (stmt.step()) {
                    String _tmpId;
                    // Columns read without an isNull check are treated as non-null: id, sourceId,
                    // streamId, name, cleanName, archiveDays, the two flags, variantRank,
                    // sortOrder, addedAt, syncedAt and contentHash.
                    _tmpId = stmt.getText(_cursorIndexOfId);
                    long _tmpSourceId;
                    _tmpSourceId = stmt.getLong(_cursorIndexOfSourceId);
                    String _tmpStreamId;
                    _tmpStreamId = stmt.getText(_cursorIndexOfStreamId);
                    String _tmpName;
                    _tmpName = stmt.getText(_cursorIndexOfName);
                    String _tmpCleanName;
                    _tmpCleanName = stmt.getText(_cursorIndexOfCleanName);
                    Integer _tmpNumber;
                    // number is optional, so SQL NULL becomes a null Integer rather than 0;
                    // otherwise the stored long is narrowed to int.
                    if (stmt.isNull(_cursorIndexOfNumber)) {
                        _tmpNumber = null;
                    } else {
                        _tmpNumber = (int) stmt.getLong(_cursorIndexOfNumber);
                    }

                    String _tmpLogoUrl;
                    // Every nullable text column follows this pattern: isNull is checked first so
                    // that a NULL stays null in the entity.
                    if (stmt.isNull(_cursorIndexOfLogoUrl)) {
                        _tmpLogoUrl = null;
                    } else {
                        _tmpLogoUrl = stmt.getText(_cursorIndexOfLogoUrl);
                    }

                    String _tmpCategoryId;
                    if (stmt.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategoryId = null;
                    } else {
                        _tmpCategoryId = stmt.getText(_cursorIndexOfCategoryId);
                    }

                    String _tmpGroupTitle;
                    if (stmt.isNull(_cursorIndexOfGroupTitle)) {
                        _tmpGroupTitle = null;
                    } else {
                        _tmpGroupTitle = stmt.getText(_cursorIndexOfGroupTitle);
                    }

                    String _tmpEpgChannelId;
                    if (stmt.isNull(_cursorIndexOfEpgChannelId)) {
                        _tmpEpgChannelId = null;
                    } else {
                        _tmpEpgChannelId = stmt.getText(_cursorIndexOfEpgChannelId);
                    }

                    String _tmpCountry;
                    if (stmt.isNull(_cursorIndexOfCountry)) {
                        _tmpCountry = null;
                    } else {
                        _tmpCountry = stmt.getText(_cursorIndexOfCountry);
                    }

                    String _tmpUrl;
                    if (stmt.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = stmt.getText(_cursorIndexOfUrl);
                    }

                    String _tmpCmd;
                    if (stmt.isNull(_cursorIndexOfCmd)) {
                        _tmpCmd = null;
                    } else {
                        _tmpCmd = stmt.getText(_cursorIndexOfCmd);
                    }

                    int _tmpArchiveDays;
                    // Integer columns come back as 64-bit longs; the int cast keeps only the low
                    // 32 bits.
                    _tmpArchiveDays = (int) stmt.getLong(_cursorIndexOfArchiveDays);
                    String _tmpCatchupMode;
                    if (stmt.isNull(_cursorIndexOfCatchupMode)) {
                        _tmpCatchupMode = null;
                    } else {
                        _tmpCatchupMode = stmt.getText(_cursorIndexOfCatchupMode);
                    }

                    String _tmpCatchupSource;
                    if (stmt.isNull(_cursorIndexOfCatchupSource)) {
                        _tmpCatchupSource = null;
                    } else {
                        _tmpCatchupSource = stmt.getText(_cursorIndexOfCatchupSource);
                    }

                    boolean _tmpIsAdult;
                    int isAdultValue;
                    isAdultValue = (int) stmt.getLong(_cursorIndexOfIsAdult);
                    // Any non-zero stored value counts as true, so 1 and 2 both yield an adult
                    // flag of true.
                    _tmpIsAdult = isAdultValue != 0;
                    boolean _tmpIsJunk;
                    int isJunkValue;
                    isJunkValue = (int) stmt.getLong(_cursorIndexOfIsJunk);
                    _tmpIsJunk = isJunkValue != 0;
                    String _tmpVariantKey;
                    if (stmt.isNull(_cursorIndexOfVariantKey)) {
                        _tmpVariantKey = null;
                    } else {
                        _tmpVariantKey = stmt.getText(_cursorIndexOfVariantKey);
                    }

                    int _tmpVariantRank;
                    _tmpVariantRank = (int) stmt.getLong(_cursorIndexOfVariantRank);
                    String _tmpEventKey;
                    if (stmt.isNull(_cursorIndexOfEventKey)) {
                        _tmpEventKey = null;
                    } else {
                        _tmpEventKey = stmt.getText(_cursorIndexOfEventKey);
                    }

                    String _tmpNetworkKey;
                    if (stmt.isNull(_cursorIndexOfNetworkKey)) {
                        _tmpNetworkKey = null;
                    } else {
                        _tmpNetworkKey = stmt.getText(_cursorIndexOfNetworkKey);
                    }

                    int _tmpSortOrder;
                    _tmpSortOrder = (int) stmt.getLong(_cursorIndexOfSortOrder);
                    long _tmpAddedAt;
                    _tmpAddedAt = stmt.getLong(_cursorIndexOfAddedAt);
                    long _tmpSyncedAt;
                    _tmpSyncedAt = stmt.getLong(_cursorIndexOfSyncedAt);
                    String _tmpUserAgent;
                    if (stmt.isNull(_cursorIndexOfUserAgent)) {
                        _tmpUserAgent = null;
                    } else {
                        _tmpUserAgent = stmt.getText(_cursorIndexOfUserAgent);
                    }

                    String _tmpReferer;
                    if (stmt.isNull(_cursorIndexOfReferer)) {
                        _tmpReferer = null;
                    } else {
                        _tmpReferer = stmt.getText(_cursorIndexOfReferer);
                    }

                    int _tmpContentHash;
                    _tmpContentHash = (int) stmt.getLong(_cursorIndexOfContentHash);
                    // Values are passed in the ChannelEntity constructor's positional order, so
                    // reordering that constructor's parameters means reordering this call.
                    _result.add(new ChannelEntity(_tmpId, _tmpSourceId, _tmpStreamId, _tmpName,
                            _tmpCleanName, _tmpNumber, _tmpLogoUrl, _tmpCategoryId, _tmpGroupTitle,
                            _tmpEpgChannelId, _tmpCountry, _tmpUrl, _tmpCmd, _tmpArchiveDays,
                            _tmpCatchupMode, _tmpCatchupSource, _tmpIsAdult, _tmpIsJunk, _tmpVariantKey,
                            _tmpVariantRank, _tmpEventKey, _tmpNetworkKey, _tmpSortOrder, _tmpAddedAt,
                            _tmpSyncedAt, _tmpUserAgent, _tmpReferer, _tmpContentHash));
                }

                // Returned from inside the try, so the finally block closes the statement before
                // the list reaches the caller.
                return _result;
            } finally {
                // Runs on success and on any failure during binding, column lookup or row mapping,
                // releasing the prepared statement.
                stmt.close();
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw statement only satisfies the compiler's
            // flow analysis.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the very same throwable, checked or unchecked,
        // propagates without wrapping.
        throw (T) thrown;
    }

    /**
     * Bound as text at position 1.
     */
    public final String sourceId;
    /**
     * Bound at position 2; hideJunk goes to 3 and hideHidden to 4.
     */
    public final boolean hideAdult;

    /**
     * Bound at extraCount + 6, with offset right after it at extraCount + 7.
     */
    public final int limit;

    public final boolean hideJunk;
    /**
     * Number of category placeholders; it fixes where includeInactive, limit and offset are bound.
     */
    public final int extraCount;
    /**
     * Bound as 0 or 1 at position extraCount + 5.
     */
    public final boolean includeInactive;

    /**
     * Prepared anew on every invoke call.
     */
    public final String sql;
    public final int offset;
    public final boolean hideHidden;
    /**
     * Raw list whose elements are cast to String while binding, so a non-string element throws
     * ClassCastException.
     */
    public final List categoryIds;
}
