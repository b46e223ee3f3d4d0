/*
 * Executes one SQL string on the SQLiteConnection handed to invoke and turns the rows into Java
 * objects. The constructor fixes the text, the string arguments and the kind. Each invoke prepares
 * the statement, binds every argument as text starting at position 1, steps through the rows and
 * closes the statement in a finally block. Kinds 0, 2 and 5 build RowHash pairs from the first two
 * columns, kind 3 builds strings, kind 6 builds SeasonEntity rows, and kind 4 and every other
 * value build EpisodeEntity rows. Fields are never changed after construction, so the same object
 * can be invoked repeatedly.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import tv.solvirio.core.database.entity.EpisodeEntity;
import tv.solvirio.core.database.entity.SeasonEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs a prepared statement bound with the string arguments and maps its rows;
// queryKind selects which mapping is used.
public final class SqlQueryFunction implements Function1 {
    /**
     * Prepared again on every invoke. Its placeholders are filled from args in list order.
     */
    public final String sql;
    /**
     * Each element is cast to String before binding, so a non-String element throws
     * ClassCastException before any row is read. Under the ArrayList constructor this is the
     * caller's own list, so changes made to it before invoke change what is bound.
     */
    public final ArrayList args;
    /**
     * Every value outside 0 to 6, negative ones included, reaches the default branch and yields
     * EpisodeEntity rows.
     */
    public final int queryKind;

    /**
     * Takes the open SQLiteConnection as obj and returns a List of mapped rows, or Unit for
     * queryKind 1. Each branch prepares its own statement and closes it before returning, so
     * nothing stays open between calls.
     */
    @Override
    public final Object invoke(Object obj) {
        // A non-connection argument fails this cast before any statement is prepared.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (queryKind) {
            case 0:
                // prepare sits outside the try. If it throws, no statement exists, and the finally
                // block, which would close one, is never entered.
                SQLiteStatement _stmt = _connection.prepare(sql);
                try {
                    // Parameter positions start at 1, so two ids bind to positions 1 and 2, and
                    // args element 0 goes to position 1.
                    int _argIndex = 1;
                    for (final Object _item : args) {
                        _stmt.bindText(_argIndex, (String) _item);
                        _argIndex++;
                    }
                    ArrayList _result = new ArrayList();
                    // Each true result from step exposes one row to read, and the first false
                    // result ends the loop. No matching rows yields an empty list, never null.
                    while (_stmt.step()) {
                        String _tmpKey;
                        // The columns are read by position, not by name, so the query must return
                        // the key text first and the integer second.
                        _tmpKey = _stmt.getText(0);
                        int _tmpHeaderHash;
                        // The cast keeps the low 32 bits of the long: 4294967297 becomes 1, and
                        // 2147483648 becomes -2147483648.
                        _tmpHeaderHash = (int) _stmt.getLong(1);
                        final RowHash _item_1 = new RowHash(_tmpKey, _tmpHeaderHash);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // This runs after the return value is built and also when a bind, step or
                    // getter throws, so every path that gets past prepare closes the statement.
                    _stmt.close();
                }
            case 1:
                SQLiteStatement _stmt_1 = _connection.prepare(sql);
                try {
                    int _argIndex_1 = 1;
                    for (final Object _item_2 : args) {
                        _stmt_1.bindText(_argIndex_1, (String) _item_2);
                        _argIndex_1++;
                    }
                    // A single step executes the statement. Neither its boolean result nor any row
                    // it produces is read.
                    _stmt_1.step();
                    // Callers of kind 1 get Unit rather than a list, so they must not cast the
                    // result to List.
                    return Unit.INSTANCE;
                } finally {
                    _stmt_1.close();
                }
            case 2:
                SQLiteStatement _stmt_2 = _connection.prepare(sql);
                try {
                    int _argIndex_2 = 1;
                    for (final Object _item_3 : args) {
                        _stmt_2.bindText(_argIndex_2, (String) _item_3);
                        _argIndex_2++;
                    }
                    ArrayList _result_2 = new ArrayList();
                    // This reads rows the same way as kind 0: column 0 as text and column 1
                    // narrowed to int, stored in a RowHash.
                    while (_stmt_2.step()) {
                        String _tmpKey_1;
                        _tmpKey_1 = _stmt_2.getText(0);
                        int _tmpPosition;
                        _tmpPosition = (int) _stmt_2.getLong(1);
                        final RowHash _item_4 = new RowHash(_tmpKey_1, _tmpPosition);
                        _result_2.add(_item_4);
                    }
                    return _result_2;
                } finally {
                    _stmt_2.close();
                }
            case 3:
                SQLiteStatement _stmt_3 = _connection.prepare(sql);
                try {
                    int _argIndex_3 = 1;
                    for (Object _item_5 : args) {
                        _stmt_3.bindText(_argIndex_3, (String) _item_5);
                        _argIndex_3++;
                    }
                    ArrayList _result_3 = new ArrayList();
                    while (_stmt_3.step()) {
                        String _item_6;
                        // Only column 0 is read, giving one string per row. Duplicates are kept in
                        // the order the rows arrive.
                        _item_6 = _stmt_3.getText(0);
                        _result_3.add(_item_6);
                    }
                    return _result_3;
                } finally {
                    _stmt_3.close();
                }
            case 4:
                SQLiteStatement _stmt_4 = _connection.prepare(sql);
                try {
                    int _argIndex_4 = 1;
                    for (Object _item_7 : args) {
                        _stmt_4.bindText(_argIndex_4, (String) _item_7);
                        _argIndex_4++;
                    }
                    int _columnIndexOfId;
                    // The column indexes are looked up by name once, before the loop, and every
                    // row reuses them. The query's column order therefore does not matter here,
                    // unlike kinds 0, 2, 3 and 5.
                    _columnIndexOfId = CursorUtil.getColumnIndex(_stmt_4, "id");
                    int _columnIndexOfSeriesRowId;
                    _columnIndexOfSeriesRowId = CursorUtil.getColumnIndex(_stmt_4, "seriesRowId");
                    int _columnIndexOfSourceId;
                    _columnIndexOfSourceId = CursorUtil.getColumnIndex(_stmt_4, "sourceId");
                    int _columnIndexOfStreamId;
                    _columnIndexOfStreamId = CursorUtil.getColumnIndex(_stmt_4, "streamId");
                    int _columnIndexOfSeasonNumber;
                    _columnIndexOfSeasonNumber = CursorUtil.getColumnIndex(_stmt_4, "seasonNumber");
                    int _columnIndexOfEpisodeNumber;
                    _columnIndexOfEpisodeNumber = CursorUtil.getColumnIndex(_stmt_4, "episodeNumber");
                    int _columnIndexOfTitle;
                    _columnIndexOfTitle = CursorUtil.getColumnIndex(_stmt_4, "title");
                    int _columnIndexOfPlot;
                    _columnIndexOfPlot = CursorUtil.getColumnIndex(_stmt_4, "plot");
                    int _columnIndexOfStillUrl;
                    _columnIndexOfStillUrl = CursorUtil.getColumnIndex(_stmt_4, "stillUrl");
                    int _columnIndexOfDurationSeconds;
                    _columnIndexOfDurationSeconds = CursorUtil.getColumnIndex(_stmt_4, "durationSeconds");
                    int _columnIndexOfContainerExtension;
                    _columnIndexOfContainerExtension = CursorUtil.getColumnIndex(_stmt_4, "containerExtension");
                    int _columnIndexOfUrl;
                    _columnIndexOfUrl = CursorUtil.getColumnIndex(_stmt_4, "url");
                    int _columnIndexOfCmd;
                    _columnIndexOfCmd = CursorUtil.getColumnIndex(_stmt_4, "cmd");
                    int _columnIndexOfAirDate;
                    _columnIndexOfAirDate = CursorUtil.getColumnIndex(_stmt_4, "airDate");
                    int _columnIndexOfRating;
                    _columnIndexOfRating = CursorUtil.getColumnIndex(_stmt_4, "rating");
                    ArrayList _result_4 = new ArrayList();
                    while (_stmt_4.step()) {
                        String _tmpId;
                        // id, seriesRowId, sourceId, streamId, the season and episode numbers,
                        // title, durationSeconds and containerExtension are read with no isNull
                        // check. plot, stillUrl, url, cmd, airDate and rating are checked first.
                        _tmpId = _stmt_4.getText(_columnIndexOfId);
                        String _tmpSeriesRowId;
                        _tmpSeriesRowId = _stmt_4.getText(_columnIndexOfSeriesRowId);
                        long _tmpSourceId;
                        // sourceId keeps the full 64-bit value, while the season number, the
                        // episode number and durationSeconds below are narrowed to int.
                        _tmpSourceId = _stmt_4.getLong(_columnIndexOfSourceId);
                        String _tmpStreamId;
                        _tmpStreamId = _stmt_4.getText(_columnIndexOfStreamId);
                        int _tmpSeasonNumber;
                        _tmpSeasonNumber = (int) _stmt_4.getLong(_columnIndexOfSeasonNumber);
                        int _tmpEpisodeNumber;
                        _tmpEpisodeNumber = (int) _stmt_4.getLong(_columnIndexOfEpisodeNumber);
                        String _tmpTitle;
                        _tmpTitle = _stmt_4.getText(_columnIndexOfTitle);
                        String _tmpPlot;
                        // Testing isNull first turns a SQL NULL into a Java null instead of
                        // reading it as text.
                        if (!_stmt_4.isNull(_columnIndexOfPlot)) _tmpPlot = _stmt_4.getText(_columnIndexOfPlot);
                        else _tmpPlot = null;
                        String _tmpStillUrl;
                        if (!_stmt_4.isNull(_columnIndexOfStillUrl)) _tmpStillUrl = _stmt_4.getText(_columnIndexOfStillUrl);
                        else _tmpStillUrl = null;
                        int _tmpDurationSeconds;
                        _tmpDurationSeconds = (int) _stmt_4.getLong(_columnIndexOfDurationSeconds);
                        String _tmpContainerExtension;
                        _tmpContainerExtension = _stmt_4.getText(_columnIndexOfContainerExtension);
                        String _tmpUrl;
                        if (!_stmt_4.isNull(_columnIndexOfUrl)) _tmpUrl = _stmt_4.getText(_columnIndexOfUrl);
                        else _tmpUrl = null;
                        String _tmpCmd;
                        if (!_stmt_4.isNull(_columnIndexOfCmd)) _tmpCmd = _stmt_4.getText(_columnIndexOfCmd);
                        else _tmpCmd = null;
                        Long _tmpAirDate;
                        // airDate is boxed as a Long, so a missing date stays null and is not
                        // confused with 0.
                        if (!_stmt_4.isNull(_columnIndexOfAirDate)) _tmpAirDate = _stmt_4.getLong(_columnIndexOfAirDate);
                        else _tmpAirDate = null;
                        Float _tmpRating;
                        // The value is read as a double and then narrowed to float. For example,
                        // 7.3 is stored as the nearest float, about 7.30000019.
                        if (!_stmt_4.isNull(_columnIndexOfRating)) _tmpRating = Float.valueOf((float) _stmt_4.getDouble(_columnIndexOfRating));
                        else _tmpRating = null;
                        // The arguments are matched by position. Swapping two String arguments
                        // such as url and cmd would still compile and would put each value in the
                        // other's field.
                        final EpisodeEntity _item_8 = new EpisodeEntity(_tmpId, _tmpSeriesRowId, _tmpSourceId, _tmpStreamId, _tmpSeasonNumber, _tmpEpisodeNumber, _tmpTitle, _tmpPlot, _tmpStillUrl, _tmpDurationSeconds, _tmpContainerExtension, _tmpUrl, _tmpCmd, _tmpAirDate, _tmpRating);
                        _result_4.add(_item_8);
                    }
                    return _result_4;
                } finally {
                    _stmt_4.close();
                }
            case 5:
                SQLiteStatement _stmt_5 = _connection.prepare(sql);
                try {
                    int _argIndex_5 = 1;
                    for (final Object _item_9 : args) {
                        _stmt_5.bindText(_argIndex_5, (String) _item_9);
                        _argIndex_5++;
                    }
                    ArrayList _result_5 = new ArrayList();
                    // Same two-column RowHash mapping as kind 0: text from column 0 and column 1
                    // narrowed to int.
                    while (_stmt_5.step()) {
                        String _tmpKey_2;
                        _tmpKey_2 = _stmt_5.getText(0);
                        int _tmpHeaderHash_1;
                        _tmpHeaderHash_1 = (int) _stmt_5.getLong(1);
                        final RowHash _item_10 = new RowHash(_tmpKey_2, _tmpHeaderHash_1);
                        _result_5.add(_item_10);
                    }
                    return _result_5;
                } finally {
                    _stmt_5.close();
                }
            case 6:
                SQLiteStatement _stmt_6 = _connection.prepare(sql);
                try {
                    int _argIndex_6 = 1;
                    for (final Object _item_11 : args) {
                        _stmt_6.bindText(_argIndex_6, (String) _item_11);
                        _argIndex_6++;
                    }
                    int _columnIndexOfId_1;
                    // Eight season columns are resolved by name once per invoke, before any row is
                    // stepped.
                    _columnIndexOfId_1 = CursorUtil.getColumnIndex(_stmt_6, "id");
                    int _columnIndexOfSeriesRowId_1;
                    _columnIndexOfSeriesRowId_1 = CursorUtil.getColumnIndex(_stmt_6, "seriesRowId");
                    int _columnIndexOfNumber;
                    _columnIndexOfNumber = CursorUtil.getColumnIndex(_stmt_6, "number");
                    int _columnIndexOfName;
                    _columnIndexOfName = CursorUtil.getColumnIndex(_stmt_6, "name");
                    int _columnIndexOfOverview;
                    _columnIndexOfOverview = CursorUtil.getColumnIndex(_stmt_6, "overview");
                    int _columnIndexOfPosterUrl;
                    _columnIndexOfPosterUrl = CursorUtil.getColumnIndex(_stmt_6, "posterUrl");
                    int _columnIndexOfEpisodeCount;
                    _columnIndexOfEpisodeCount = CursorUtil.getColumnIndex(_stmt_6, "episodeCount");
                    int _columnIndexOfAirDate_1;
                    _columnIndexOfAirDate_1 = CursorUtil.getColumnIndex(_stmt_6, "airDate");
                    ArrayList _result_6 = new ArrayList();
                    while (_stmt_6.step()) {
                        String _tmpId_1;
                        _tmpId_1 = _stmt_6.getText(_columnIndexOfId_1);
                        String _tmpSeriesRowId_1;
                        _tmpSeriesRowId_1 = _stmt_6.getText(_columnIndexOfSeriesRowId_1);
                        int _tmpNumber;
                        // number and episodeCount are narrowed to int. overview, posterUrl and
                        // airDate below may be null, while id, seriesRowId and name are read
                        // without a check.
                        _tmpNumber = (int) _stmt_6.getLong(_columnIndexOfNumber);
                        String _tmpName;
                        _tmpName = _stmt_6.getText(_columnIndexOfName);
                        String _tmpOverview;
                        if (!_stmt_6.isNull(_columnIndexOfOverview)) _tmpOverview = _stmt_6.getText(_columnIndexOfOverview);
                        else _tmpOverview = null;
                        String _tmpPosterUrl;
                        if (!_stmt_6.isNull(_columnIndexOfPosterUrl)) _tmpPosterUrl = _stmt_6.getText(_columnIndexOfPosterUrl);
                        else _tmpPosterUrl = null;
                        int _tmpEpisodeCount;
                        _tmpEpisodeCount = (int) _stmt_6.getLong(_columnIndexOfEpisodeCount);
                        Long _tmpAirDate_1;
                        if (!_stmt_6.isNull(_columnIndexOfAirDate_1)) _tmpAirDate_1 = _stmt_6.getLong(_columnIndexOfAirDate_1);
                        else _tmpAirDate_1 = null;
                        // The arguments are positional. The two nullable Strings, overview and
                        // posterUrl, would compile in either order.
                        final SeasonEntity _item_12 = new SeasonEntity(_tmpId_1, _tmpSeriesRowId_1, _tmpNumber, _tmpName, _tmpOverview, _tmpPosterUrl, _tmpEpisodeCount, _tmpAirDate_1);
                        _result_6.add(_item_12);
                    }
                    return _result_6;
                } finally {
                    _stmt_6.close();
                }
            default:
                // Gives the same EpisodeEntity mapping as kind 4 for every kind not handled above,
                // with its own statement and index lookups.
                SQLiteStatement _stmt_7 = _connection.prepare(sql);
                try {
                    int _argIndex_7 = 1;
                    for (Object _item_13 : args) {
                        _stmt_7.bindText(_argIndex_7, (String) _item_13);
                        _argIndex_7++;
                    }
                    int _columnIndexOfId_2;
                    _columnIndexOfId_2 = CursorUtil.getColumnIndex(_stmt_7, "id");
                    int _columnIndexOfSeriesRowId_2;
                    _columnIndexOfSeriesRowId_2 = CursorUtil.getColumnIndex(_stmt_7, "seriesRowId");
                    int _columnIndexOfSourceId_1;
                    _columnIndexOfSourceId_1 = CursorUtil.getColumnIndex(_stmt_7, "sourceId");
                    int _columnIndexOfStreamId_1;
                    _columnIndexOfStreamId_1 = CursorUtil.getColumnIndex(_stmt_7, "streamId");
                    int _columnIndexOfSeasonNumber_1;
                    _columnIndexOfSeasonNumber_1 = CursorUtil.getColumnIndex(_stmt_7, "seasonNumber");
                    int _columnIndexOfEpisodeNumber_1;
                    _columnIndexOfEpisodeNumber_1 = CursorUtil.getColumnIndex(_stmt_7, "episodeNumber");
                    int _columnIndexOfTitle_1;
                    _columnIndexOfTitle_1 = CursorUtil.getColumnIndex(_stmt_7, "title");
                    int _columnIndexOfPlot_1;
                    _columnIndexOfPlot_1 = CursorUtil.getColumnIndex(_stmt_7, "plot");
                    int _columnIndexOfStillUrl_1;
                    _columnIndexOfStillUrl_1 = CursorUtil.getColumnIndex(_stmt_7, "stillUrl");
                    int _columnIndexOfDurationSeconds_1;
                    _columnIndexOfDurationSeconds_1 = CursorUtil.getColumnIndex(_stmt_7, "durationSeconds");
                    int _columnIndexOfContainerExtension_1;
                    _columnIndexOfContainerExtension_1 = CursorUtil.getColumnIndex(_stmt_7, "containerExtension");
                    int _columnIndexOfUrl_1;
                    _columnIndexOfUrl_1 = CursorUtil.getColumnIndex(_stmt_7, "url");
                    int _columnIndexOfCmd_1;
                    _columnIndexOfCmd_1 = CursorUtil.getColumnIndex(_stmt_7, "cmd");
                    int _columnIndexOfAirDate_2;
                    _columnIndexOfAirDate_2 = CursorUtil.getColumnIndex(_stmt_7, "airDate");
                    int _columnIndexOfRating_1;
                    _columnIndexOfRating_1 = CursorUtil.getColumnIndex(_stmt_7, "rating");
                    ArrayList _result_7 = new ArrayList();
                    // Each true step yields one EpisodeEntity, so no matching rows returns an
                    // empty list, never null.
                    while (_stmt_7.step()) {
                        String _tmpId_2;
                        _tmpId_2 = _stmt_7.getText(_columnIndexOfId_2);
                        String _tmpSeriesRowId_2;
                        _tmpSeriesRowId_2 = _stmt_7.getText(_columnIndexOfSeriesRowId_2);
                        long _tmpSourceId_1;
                        _tmpSourceId_1 = _stmt_7.getLong(_columnIndexOfSourceId_1);
                        String _tmpStreamId_1;
                        _tmpStreamId_1 = _stmt_7.getText(_columnIndexOfStreamId_1);
                        int _tmpSeasonNumber_1;
                        _tmpSeasonNumber_1 = (int) _stmt_7.getLong(_columnIndexOfSeasonNumber_1);
                        int _tmpEpisodeNumber_1;
                        _tmpEpisodeNumber_1 = (int) _stmt_7.getLong(_columnIndexOfEpisodeNumber_1);
                        String _tmpTitle_1;
                        _tmpTitle_1 = _stmt_7.getText(_columnIndexOfTitle_1);
                        String _tmpPlot_1;
                        if (!_stmt_7.isNull(_columnIndexOfPlot_1)) _tmpPlot_1 = _stmt_7.getText(_columnIndexOfPlot_1);
                        else _tmpPlot_1 = null;
                        String _tmpStillUrl_1;
                        if (!_stmt_7.isNull(_columnIndexOfStillUrl_1)) _tmpStillUrl_1 = _stmt_7.getText(_columnIndexOfStillUrl_1);
                        else _tmpStillUrl_1 = null;
                        int _tmpDurationSeconds_1;
                        _tmpDurationSeconds_1 = (int) _stmt_7.getLong(_columnIndexOfDurationSeconds_1);
                        String _tmpContainerExtension_1;
                        _tmpContainerExtension_1 = _stmt_7.getText(_columnIndexOfContainerExtension_1);
                        String _tmpUrl_1;
                        if (!_stmt_7.isNull(_columnIndexOfUrl_1)) _tmpUrl_1 = _stmt_7.getText(_columnIndexOfUrl_1);
                        else _tmpUrl_1 = null;
                        String _tmpCmd_1;
                        if (!_stmt_7.isNull(_columnIndexOfCmd_1)) _tmpCmd_1 = _stmt_7.getText(_columnIndexOfCmd_1);
                        else _tmpCmd_1 = null;
                        Long _tmpAirDate_2;
                        if (!_stmt_7.isNull(_columnIndexOfAirDate_2)) _tmpAirDate_2 = _stmt_7.getLong(_columnIndexOfAirDate_2);
                        else _tmpAirDate_2 = null;
                        Float _tmpRating_1;
                        if (!_stmt_7.isNull(_columnIndexOfRating_1)) _tmpRating_1 = Float.valueOf((float) _stmt_7.getDouble(_columnIndexOfRating_1));
                        else _tmpRating_1 = null;
                        final EpisodeEntity _item_14 = new EpisodeEntity(_tmpId_2, _tmpSeriesRowId_2, _tmpSourceId_1, _tmpStreamId_1, _tmpSeasonNumber_1, _tmpEpisodeNumber_1, _tmpTitle_1, _tmpPlot_1, _tmpStillUrl_1, _tmpDurationSeconds_1, _tmpContainerExtension_1, _tmpUrl_1, _tmpCmd_1, _tmpAirDate_2, _tmpRating_1);
                        _result_7.add(_item_14);
                    }
                    // The list is returned before the finally block closes the statement. Every
                    // value has already been copied out of the row by then.
                    return _result_7;
                } finally {
                    _stmt_7.close();
                }
        }
    }

    /**
     * Stores the given list itself without copying it. Java overload resolution picks this more
     * specific constructor for any ArrayList argument, so ArrayList callers get no copy.
     */
    public SqlQueryFunction(final String sql, final ArrayList dto, final int queryKind) {
        this.queryKind = queryKind;
        this.sql = sql;
        this.args = dto;
    }

    /** DatabaseOpsKt's callers (syncMovies kind 5, syncSeries kind 2) hand over any list of ids: a copy is stored. */
    public SqlQueryFunction(final String sql, final java.util.List dto, final int queryKind) {
        // new ArrayList throws NullPointerException when dto is null. The copy keeps dto's
        // iteration order, which is also the binding order.
        this(sql, new ArrayList(dto), queryKind);
    }
}
