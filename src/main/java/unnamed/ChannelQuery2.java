/*
 * Runs the SQL string held at construction on the SQLiteConnection passed to invoke, first binding
 * each element of args as text to positions 1, 2, 3 and so on. The row-reading branches look up
 * column indexes by name once, then step through rows and build one entity per row. They check
 * isNull only for columns whose entity field can be null. Each branch prepares its own statement
 * and closes it in finally, so nothing is kept between calls, and one instance can be invoked
 * again on any connection.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import tv.solvirio.core.database.entity.ChannelEntity;
import tv.solvirio.core.database.entity.StreamHealthEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one SQL statement on the given SQLiteConnection. Opcode 0 maps rows to ChannelEntity, and
 * opcode 1 executes and returns Unit. Any other opcode maps rows to StreamHealthEntity.
 */
public final class ChannelQuery2 implements Function1 {

    /**
     * Chooses the branch in invoke. 0 and 1 are matched explicitly; every other value, negatives
     * included, takes the StreamHealthEntity mapping in the default branch.
     */
    public final int opcode;
    /**
     * The SQL text passed to prepare on each invoke; its placeholders are filled in order from
     * args.
     */
    public final String argument;
    /**
     * Bind values, each cast to String before bindText, so a non-String element raises
     * ClassCastException during binding, before any row is read. The statement is still closed,
     * because binding happens inside try.
     */
    public final List args;

    /**
     * The parameter order (args, opcode, argument) differs from the field order, and argument is
     * the SQL text, not a bind value.
     */
    public ChannelQuery2(List args, int opcode, String argument) {
        this.opcode = opcode;
        this.argument = argument;
        this.args = args;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.opcode) {
            case 0: {
                SQLiteConnection _connection = (SQLiteConnection) p;
                // prepare runs before try, so if it throws there is no statement yet and finally
                // is not reached.
                SQLiteStatement _stmt = _connection.prepare(this.argument);
                try {
                    // Bind positions start at 1: with args ["a", "b"], the loop calls bindText(1,
                    // "a") and then bindText(2, "b").
                    int _argIndex = 1;
                    for (Object _item : this.args) {
                        _stmt.bindText(_argIndex, (String) _item);
                        _argIndex++;
                    }
                    // All 28 column indexes are resolved by name before the first step, so the
                    // loop body reads each row by index only.
                    final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _columnIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_stmt, "sourceId");
                    final int _columnIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_stmt, "streamId");
                    final int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
                    final int _columnIndexOfCleanName = CursorUtil.getColumnIndexOrThrow(_stmt, "cleanName");
                    final int _columnIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_stmt, "number");
                    final int _columnIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
                    final int _columnIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_stmt, "categoryId");
                    final int _columnIndexOfGroupTitle = CursorUtil.getColumnIndexOrThrow(_stmt, "groupTitle");
                    final int _columnIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_stmt, "epgChannelId");
                    final int _columnIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_stmt, "country");
                    final int _columnIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_stmt, "url");
                    final int _columnIndexOfCmd = CursorUtil.getColumnIndexOrThrow(_stmt, "cmd");
                    final int _columnIndexOfArchiveDays = CursorUtil.getColumnIndexOrThrow(_stmt, "archiveDays");
                    final int _columnIndexOfCatchupMode = CursorUtil.getColumnIndexOrThrow(_stmt, "catchupMode");
                    final int _columnIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(_stmt, "catchupSource");
                    final int _columnIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_stmt, "isAdult");
                    final int _columnIndexOfIsJunk = CursorUtil.getColumnIndexOrThrow(_stmt, "isJunk");
                    final int _columnIndexOfVariantKey = CursorUtil.getColumnIndexOrThrow(_stmt, "variantKey");
                    final int _columnIndexOfVariantRank = CursorUtil.getColumnIndexOrThrow(_stmt, "variantRank");
                    final int _columnIndexOfEventKey = CursorUtil.getColumnIndexOrThrow(_stmt, "eventKey");
                    final int _columnIndexOfNetworkKey = CursorUtil.getColumnIndexOrThrow(_stmt, "networkKey");
                    final int _columnIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
                    final int _columnIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "addedAt");
                    final int _columnIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "syncedAt");
                    final int _columnIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_stmt, "userAgent");
                    final int _columnIndexOfReferer = CursorUtil.getColumnIndexOrThrow(_stmt, "referer");
                    final int _columnIndexOfContentHash = CursorUtil.getColumnIndexOrThrow(_stmt, "contentHash");
                    // A fresh list on every call, filled in the order step returns rows.
                    final List _result = new ArrayList();
                    // Each true return from step() gives the body one row. A query matching no
                    // rows returns an empty list.
                    while (_stmt.step()) {
                        final String _tmpId;
                        // id, streamId, name and cleanName are read with getText without an isNull
                        // check, unlike the optional text columns below.
                        _tmpId = _stmt.getText(_columnIndexOfId);
                        final long _tmpSourceId;
                        // sourceId keeps the full 64-bit long; no narrowing cast is applied.
                        _tmpSourceId = _stmt.getLong(_columnIndexOfSourceId);
                        final String _tmpStreamId;
                        _tmpStreamId = _stmt.getText(_columnIndexOfStreamId);
                        final String _tmpName;
                        _tmpName = _stmt.getText(_columnIndexOfName);
                        final String _tmpCleanName;
                        _tmpCleanName = _stmt.getText(_columnIndexOfCleanName);
                        final Integer _tmpNumber;
                        // number is the only nullable integer column. NULL gives a null Integer;
                        // otherwise the long is narrowed to int and boxed.
                        if (_stmt.isNull(_columnIndexOfNumber)) {
                            _tmpNumber = null;
                        } else {
                            // The (int) cast keeps the low 32 bits, so a stored 2147483648 becomes
                            // -2147483648. archiveDays, variantRank, sortOrder and contentHash are
                            // narrowed the same way.
                            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
                        }
                        final String _tmpLogoUrl;
                        if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                            _tmpLogoUrl = null;
                        } else {
                            // Each nullable text column follows this pattern: isNull comes first,
                            // so a SQL NULL is stored as Java null without calling getText.
                            _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                        }
                        final String _tmpCategoryId;
                        if (_stmt.isNull(_columnIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId);
                        }
                        final String _tmpGroupTitle;
                        if (_stmt.isNull(_columnIndexOfGroupTitle)) {
                            _tmpGroupTitle = null;
                        } else {
                            _tmpGroupTitle = _stmt.getText(_columnIndexOfGroupTitle);
                        }
                        final String _tmpEpgChannelId;
                        if (_stmt.isNull(_columnIndexOfEpgChannelId)) {
                            _tmpEpgChannelId = null;
                        } else {
                            _tmpEpgChannelId = _stmt.getText(_columnIndexOfEpgChannelId);
                        }
                        final String _tmpCountry;
                        if (_stmt.isNull(_columnIndexOfCountry)) {
                            _tmpCountry = null;
                        } else {
                            _tmpCountry = _stmt.getText(_columnIndexOfCountry);
                        }
                        final String _tmpUrl;
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
                        }
                        final String _tmpCmd;
                        if (_stmt.isNull(_columnIndexOfCmd)) {
                            _tmpCmd = null;
                        } else {
                            _tmpCmd = _stmt.getText(_columnIndexOfCmd);
                        }
                        final int _tmpArchiveDays;
                        // archiveDays has no isNull check and is read straight into a primitive
                        // int.
                        _tmpArchiveDays = (int) (_stmt.getLong(_columnIndexOfArchiveDays));
                        final String _tmpCatchupMode;
                        if (_stmt.isNull(_columnIndexOfCatchupMode)) {
                            _tmpCatchupMode = null;
                        } else {
                            _tmpCatchupMode = _stmt.getText(_columnIndexOfCatchupMode);
                        }
                        final String _tmpCatchupSource;
                        if (_stmt.isNull(_columnIndexOfCatchupSource)) {
                            _tmpCatchupSource = null;
                        } else {
                            _tmpCatchupSource = _stmt.getText(_columnIndexOfCatchupSource);
                        }
                        final boolean _tmpIsAdult;
                        final int _tmp;
                        // Booleans are stored as integers: any nonzero value, such as 1, 2 or -1,
                        // gives true. The test runs after narrowing to int, so a stored 4294967296
                        // narrows to 0 and reads as false; isJunk follows the same rule.
                        _tmp = (int) (_stmt.getLong(_columnIndexOfIsAdult));
                        _tmpIsAdult = _tmp != 0;
                        final boolean _tmpIsJunk;
                        final int _tmp_1;
                        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsJunk));
                        _tmpIsJunk = _tmp_1 != 0;
                        final String _tmpVariantKey;
                        if (_stmt.isNull(_columnIndexOfVariantKey)) {
                            _tmpVariantKey = null;
                        } else {
                            _tmpVariantKey = _stmt.getText(_columnIndexOfVariantKey);
                        }
                        final int _tmpVariantRank;
                        _tmpVariantRank = (int) (_stmt.getLong(_columnIndexOfVariantRank));
                        final String _tmpEventKey;
                        if (_stmt.isNull(_columnIndexOfEventKey)) {
                            _tmpEventKey = null;
                        } else {
                            _tmpEventKey = _stmt.getText(_columnIndexOfEventKey);
                        }
                        final String _tmpNetworkKey;
                        if (_stmt.isNull(_columnIndexOfNetworkKey)) {
                            _tmpNetworkKey = null;
                        } else {
                            _tmpNetworkKey = _stmt.getText(_columnIndexOfNetworkKey);
                        }
                        final int _tmpSortOrder;
                        _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
                        final long _tmpAddedAt;
                        // addedAt and syncedAt stay long, so values beyond the int range reach the
                        // entity intact.
                        _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
                        final long _tmpSyncedAt;
                        _tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt);
                        final String _tmpUserAgent;
                        if (_stmt.isNull(_columnIndexOfUserAgent)) {
                            _tmpUserAgent = null;
                        } else {
                            _tmpUserAgent = _stmt.getText(_columnIndexOfUserAgent);
                        }
                        final String _tmpReferer;
                        if (_stmt.isNull(_columnIndexOfReferer)) {
                            _tmpReferer = null;
                        } else {
                            _tmpReferer = _stmt.getText(_columnIndexOfReferer);
                        }
                        final int _tmpContentHash;
                        _tmpContentHash = (int) (_stmt.getLong(_columnIndexOfContentHash));
                        // Arguments are positional and follow the order of the locals above.
                        // Changing the local order or the ChannelEntity parameter order on only
                        // one side would silently swap values, most easily among the many adjacent
                        // String parameters.
                        _result.add(
                                new ChannelEntity(
                                        _tmpId,
                                        _tmpSourceId,
                                        _tmpStreamId,
                                        _tmpName,
                                        _tmpCleanName,
                                        _tmpNumber,
                                        _tmpLogoUrl,
                                        _tmpCategoryId,
                                        _tmpGroupTitle,
                                        _tmpEpgChannelId,
                                        _tmpCountry,
                                        _tmpUrl,
                                        _tmpCmd,
                                        _tmpArchiveDays,
                                        _tmpCatchupMode,
                                        _tmpCatchupSource,
                                        _tmpIsAdult,
                                        _tmpIsJunk,
                                        _tmpVariantKey,
                                        _tmpVariantRank,
                                        _tmpEventKey,
                                        _tmpNetworkKey,
                                        _tmpSortOrder,
                                        _tmpAddedAt,
                                        _tmpSyncedAt,
                                        _tmpUserAgent,
                                        _tmpReferer,
                                        _tmpContentHash
                                )
                        );
                    }
                    // Returned from inside try, so finally closes the statement after the list is
                    // complete and before the caller receives it.
                    return _result;
                } finally {
                    // Runs after a normal return and also when binding, column lookup or a row
                    // read throws.
                    _stmt.close();
                }
            }
            case 1: {
                // Same prepare-and-bind sequence as the row-reading branches, used for a statement
                // whose effect matters rather than its rows.
                SQLiteConnection _connection = (SQLiteConnection) p;
                SQLiteStatement _stmt = _connection.prepare(this.argument);
                try {
                    int _argIndex = 1;
                    for (Object _item : this.args) {
                        // Writes use the same args list, so the text-only binding and String cast
                        // apply here too.
                        _stmt.bindText(_argIndex, (String) _item);
                        _argIndex++;
                    }
                    // A single step() call executes the statement. Its result is ignored, since
                    // no rows are read.
                    _stmt.step();
                    // Unit is returned only so the function has a value; no row count or generated
                    // id comes back from this branch.
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            default: {
                // Any opcode other than 0 or 1 lands here, so every such value reads rows as
                // StreamHealthEntity.
                SQLiteConnection _connection = (SQLiteConnection) p;
                SQLiteStatement _stmt = _connection.prepare(this.argument);
                try {
                    int _argIndex = 1;
                    for (Object _item : this.args) {
                        _stmt.bindText(_argIndex, (String) _item);
                        _argIndex++;
                    }
                    // The nine column indexes are resolved by name once, before stepping.
                    final int _columnIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_stmt, "itemId");
                    final int _columnIndexOfSuccessCount = CursorUtil.getColumnIndexOrThrow(_stmt, "successCount");
                    final int _columnIndexOfFailureCount = CursorUtil.getColumnIndexOrThrow(_stmt, "failureCount");
                    final int _columnIndexOfConsecutiveFailures = CursorUtil.getColumnIndexOrThrow(_stmt, "consecutiveFailures");
                    final int _columnIndexOfLastSuccessAt = CursorUtil.getColumnIndexOrThrow(_stmt, "lastSuccessAt");
                    final int _columnIndexOfLastFailureAt = CursorUtil.getColumnIndexOrThrow(_stmt, "lastFailureAt");
                    final int _columnIndexOfLastFailureReason = CursorUtil.getColumnIndexOrThrow(_stmt, "lastFailureReason");
                    final int _columnIndexOfWatchedMs = CursorUtil.getColumnIndexOrThrow(_stmt, "watchedMs");
                    final int _columnIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                    final List _result = new ArrayList();
                    // A query with no matching rows leaves the loop at once and returns an empty
                    // list, never null.
                    while (_stmt.step()) {
                        final String _tmpItemId;
                        _tmpItemId = _stmt.getText(_columnIndexOfItemId);
                        final int _tmpSuccessCount;
                        // The three counters are narrowed from long to int, so a stored count of
                        // 4294967297 reaches the entity as 1.
                        _tmpSuccessCount = (int) (_stmt.getLong(_columnIndexOfSuccessCount));
                        final int _tmpFailureCount;
                        _tmpFailureCount = (int) (_stmt.getLong(_columnIndexOfFailureCount));
                        final int _tmpConsecutiveFailures;
                        _tmpConsecutiveFailures = (int) (_stmt.getLong(_columnIndexOfConsecutiveFailures));
                        final Long _tmpLastSuccessAt;
                        // The two timestamps are the nullable fields here: NULL gives a null Long,
                        // otherwise getLong's value is boxed into a Long.
                        if (_stmt.isNull(_columnIndexOfLastSuccessAt)) {
                            _tmpLastSuccessAt = null;
                        } else {
                            _tmpLastSuccessAt = _stmt.getLong(_columnIndexOfLastSuccessAt);
                        }
                        final Long _tmpLastFailureAt;
                        if (_stmt.isNull(_columnIndexOfLastFailureAt)) {
                            _tmpLastFailureAt = null;
                        } else {
                            _tmpLastFailureAt = _stmt.getLong(_columnIndexOfLastFailureAt);
                        }
                        final String _tmpLastFailureReason;
                        if (_stmt.isNull(_columnIndexOfLastFailureReason)) {
                            _tmpLastFailureReason = null;
                        } else {
                            _tmpLastFailureReason = _stmt.getText(_columnIndexOfLastFailureReason);
                        }
                        final long _tmpWatchedMs;
                        // watchedMs and updatedAt keep the full long range and are read without an
                        // isNull check.
                        _tmpWatchedMs = _stmt.getLong(_columnIndexOfWatchedMs);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                        // Arguments follow the order of the locals above. The three adjacent int
                        // counters or the two adjacent Long timestamps would swap without a
                        // compile error if reordered on only one side.
                        _result.add(
                                new StreamHealthEntity(
                                        _tmpItemId,
                                        _tmpSuccessCount,
                                        _tmpFailureCount,
                                        _tmpConsecutiveFailures,
                                        _tmpLastSuccessAt,
                                        _tmpLastFailureAt,
                                        _tmpLastFailureReason,
                                        _tmpWatchedMs,
                                        _tmpUpdatedAt
                                )
                        );
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        }
    }
}
