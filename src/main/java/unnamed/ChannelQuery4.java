/*
 * Binds filter flags, source ids, a keyword and a row limit to one prepared SQL statement on the
 * connection given to invoke, steps through every result row and wraps each row's ChannelEntity
 * with its member count in a ChannelWithBadge. The constructor only stores the inputs, and all the
 * work happens in invoke. invoke prepares the statement, binds values by numbered position,
 * resolves the result columns by name, reads each row and closes the statement before it returns
 * the list. Any throwable, checked or not, leaves invoke as the same object through rethrow.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import tv.solvirio.core.database.entity.ChannelEntity;
import kotlin.jvm.functions.Function1;

/**
 * Runs one prepared channel query and maps every row to a ChannelWithBadge. The SQL text must
 * repeat the source-id list five times, in the parameter layout bound below.
 */
public final class ChannelQuery4 implements Function1 {
   /**
    * SQL text prepared on each invoke; its placeholders must match the 5 * count + 29 positions
    * bound there.
    */
   public final String sql;
   public final boolean enabledOnly;
   public final boolean hideAdult;
   public final boolean hideJunk;
   public final boolean sortByNumber;
   public final List sourceIds;
   /**
    * Number of source ids. Every position after the first id block is offset by it, so it must
    * equal sourceIds.size() or the bound values land on the wrong placeholders.
    */
   public final int count;
   public final boolean favoriteOnly;
   public final boolean includeArchived;
   /**
    * Bound once, as text, at position 2 * count + 12.
    */
   public final String keyword;
   /**
    * Bound last, at position 5 * count + 29.
    */
   public final int limit;

   public ChannelQuery4(String sql, boolean enabledOnly, boolean hideAdult, boolean hideJunk, boolean sortByNumber, List sourceIds, int count, boolean favoriteOnly, boolean includeArchived, String keyword, int limit) {
      this.sql = sql;
      this.enabledOnly = enabledOnly;
      this.hideAdult = hideAdult;
      this.hideJunk = hideJunk;
      this.sortByNumber = sortByNumber;
      this.sourceIds = sourceIds;
      this.count = count;
      this.favoriteOnly = favoriteOnly;
      this.includeArchived = includeArchived;
      this.keyword = keyword;
      this.limit = limit;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         // Each flag becomes 1 or 0 here, once, because SQLite has no boolean type and the same
         // flag is bound several times below.
         int _tmp = this.enabledOnly ? 1 : 0;
         int _tmp_1 = this.hideAdult ? 1 : 0;
         int _tmp_2 = this.hideJunk ? 1 : 0;
         int _tmp_3 = this.sortByNumber ? 1 : 0;
         List<String> _sourceIds = this.sourceIds;
         int _count = this.count;
         int _tmp_4 = this.favoriteOnly ? 1 : 0;
         int _tmp_5 = this.includeArchived ? 1 : 0;
         String _keyword = this.keyword;
         int _limit = this.limit;
         // A connection of another type fails this cast, and the ClassCastException leaves through
         // the outer catch.
         SQLiteConnection _driver = (SQLiteConnection) connection;
         // Prepared before the inner try, so a failure in prepare leaves no statement to close.
         SQLiteStatement _stmt = _driver.prepare(this.sql);

         ArrayList _result;
         try {
            // Positions start at 1, as SQLite numbers its parameters.
            _stmt.bindLong(1, (long) _tmp);
            _stmt.bindLong(2, (long) _tmp_1);
            _stmt.bindLong(3, (long) _tmp_2);
            _stmt.bindLong(4, (long) _tmp_3);
            // The first id block fills positions 5 to count + 4; with count 2 that is 5 and 6.
            int _argIndex = 5;

            for (String _item : _sourceIds) {
               _stmt.bindText(_argIndex, _item);
               ++_argIndex;
            }

            // The second flag group follows the first id block. With count 2, favoriteOnly goes to
            // 7 and includeArchived to 8, then enabledOnly, hideAdult, hideJunk and sortByNumber
            // go to 9 through 12.
            _stmt.bindLong(_count + 5, (long) _tmp_4);
            _stmt.bindLong(_count + 6, (long) _tmp_5);
            _stmt.bindLong(_count + 7, (long) _tmp);
            _stmt.bindLong(_count + 8, (long) _tmp_1);
            _stmt.bindLong(_count + 9, (long) _tmp_2);
            _stmt.bindLong(_count + 10, (long) _tmp_3);
            // The second id block starts at count + 11, which is 13 for count 2, and _start_2
            // keeps that start so favoriteOnly can go right after the block.
            int _argIndex_2 = _count + 11;
            int _start_2 = _argIndex_2;

            for (String _item : _sourceIds) {
               _stmt.bindText(_argIndex_2, _item);
               ++_argIndex_2;
            }

            _stmt.bindLong(_start_2 + _count, (long) _tmp_4);
            // The keyword sits only in the third group, at 2 * count + 12 (16 for count 2), and
            // this group binds neither enabledOnly nor includeArchived.
            _stmt.bindText(_count + 12 + _count, _keyword);
            _stmt.bindLong(_count + 13 + _count, (long) _tmp_1);
            _stmt.bindLong(_count + 14 + _count, (long) _tmp_2);
            _stmt.bindLong(_count + 15 + _count, (long) _tmp_3);
            // The third id block starts at 2 * count + 16, which is 20 for count 2.
            int _start_3 = _count + 16 + _count;
            int _argIndex_3 = _start_3;

            for (String _item : _sourceIds) {
               _stmt.bindText(_argIndex_3, _item);
               ++_argIndex_3;
            }

            _stmt.bindLong(_start_3 + _count, (long) _tmp_4);
            // Fourth group, for count 2: favoriteOnly 22, enabledOnly 23, hideAdult 24, hideJunk
            // 25, sortByNumber 26, then ids from 27.
            _stmt.bindLong(_count + 17 + _count + _count, (long) _tmp);
            _stmt.bindLong(_count + 18 + _count + _count, (long) _tmp_1);
            _stmt.bindLong(_count + 19 + _count + _count, (long) _tmp_2);
            _stmt.bindLong(_count + 20 + _count + _count, (long) _tmp_3);
            int _start_4 = _count + 21 + _count + _count;
            int _argIndex_4 = _start_4;

            for (String _item : _sourceIds) {
               _stmt.bindText(_argIndex_4, _item);
               ++_argIndex_4;
            }

            _stmt.bindLong(_start_4 + _count, (long) _tmp_4);
            // The fifth group binds includeArchived, then enabledOnly at two neighbouring
            // positions, then the other three flags; for count 2 these are 30 through 35, after
            // favoriteOnly at 29.
            _stmt.bindLong((_count + 22 + _count + _count + _count), (long) _tmp_5);
            _stmt.bindLong((_count + 23 + _count + _count + _count), (long) _tmp);
            _stmt.bindLong((_count + 24 + _count + _count + _count), (long) _tmp);
            _stmt.bindLong((_count + 25 + _count + _count + _count), (long) _tmp_1);
            _stmt.bindLong((_count + 26 + _count + _count + _count), (long) _tmp_2);
            _stmt.bindLong((_count + 27 + _count + _count + _count), (long) _tmp_3);
            // The last id block starts at 4 * count + 28, which is 36 for count 2, and
            // favoriteOnly follows it at 38.
            int _start_5 = (_count + 28 + _count + _count + _count);
            int _argIndex_5 = _start_5;

            for (String _item : _sourceIds) {
               _stmt.bindText(_argIndex_5, _item);
               ++_argIndex_5;
            }

            _stmt.bindLong(_start_5 + _count, (long) _tmp_4);
            // With count 2 the limit goes to 39. With an empty id list and count 0 it goes to 29,
            // the smallest placeholder total.
            _stmt.bindLong(_count + 29 + _count + _count + _count + _count, (long) _limit);
            // Column positions are resolved by name once, before the first step, so each row reads
            // by index whatever order the query returns its columns in.
            int _stmtIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
            int _stmtIndex_2 = CursorUtil.getColumnIndexOrThrow(_stmt, "sourceId");
            int _stmtIndex_3 = CursorUtil.getColumnIndexOrThrow(_stmt, "streamId");
            int _stmtIndex_4 = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
            int _stmtIndex_5 = CursorUtil.getColumnIndexOrThrow(_stmt, "cleanName");
            int _stmtIndex_6 = CursorUtil.getColumnIndexOrThrow(_stmt, "number");
            int _stmtIndex_7 = CursorUtil.getColumnIndexOrThrow(_stmt, "logoUrl");
            int _stmtIndex_8 = CursorUtil.getColumnIndexOrThrow(_stmt, "categoryId");
            int _stmtIndex_9 = CursorUtil.getColumnIndexOrThrow(_stmt, "groupTitle");
            int _stmtIndex_10 = CursorUtil.getColumnIndexOrThrow(_stmt, "epgChannelId");
            int _stmtIndex_11 = CursorUtil.getColumnIndexOrThrow(_stmt, "country");
            int _stmtIndex_12 = CursorUtil.getColumnIndexOrThrow(_stmt, "url");
            int _stmtIndex_13 = CursorUtil.getColumnIndexOrThrow(_stmt, "cmd");
            int _stmtIndex_14 = CursorUtil.getColumnIndexOrThrow(_stmt, "archiveDays");
            int _stmtIndex_15 = CursorUtil.getColumnIndexOrThrow(_stmt, "catchupMode");
            int _stmtIndex_16 = CursorUtil.getColumnIndexOrThrow(_stmt, "catchupSource");
            int _stmtIndex_17 = CursorUtil.getColumnIndexOrThrow(_stmt, "isAdult");
            int _stmtIndex_18 = CursorUtil.getColumnIndexOrThrow(_stmt, "isJunk");
            int _stmtIndex_19 = CursorUtil.getColumnIndexOrThrow(_stmt, "variantKey");
            int _stmtIndex_20 = CursorUtil.getColumnIndexOrThrow(_stmt, "variantRank");
            int _stmtIndex_21 = CursorUtil.getColumnIndexOrThrow(_stmt, "eventKey");
            int _stmtIndex_22 = CursorUtil.getColumnIndexOrThrow(_stmt, "networkKey");
            int _stmtIndex_23 = CursorUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
            int _stmtIndex_24 = CursorUtil.getColumnIndexOrThrow(_stmt, "addedAt");
            int _stmtIndex_25 = CursorUtil.getColumnIndexOrThrow(_stmt, "syncedAt");
            int _stmtIndex_26 = CursorUtil.getColumnIndexOrThrow(_stmt, "userAgent");
            int _stmtIndex_27 = CursorUtil.getColumnIndexOrThrow(_stmt, "referer");
            int _stmtIndex_28 = CursorUtil.getColumnIndexOrThrow(_stmt, "contentHash");
            int _stmtIndex_29 = CursorUtil.getColumnIndexOrThrow(_stmt, "memberCount");
            // Stays empty when the query returns no rows.
            _result = new ArrayList<>();

            // step moves to the next row and returns false after the last one.
            while (_stmt.step()) {
               // The member count is not part of ChannelEntity. It is carried beside the entity in
               // ChannelWithBadge.
               int _tmpMemberCount = (int) _stmt.getLong(_stmtIndex_29);
               String _tmpId = _stmt.getText(_stmtIndex);
               long _tmpSourceId = _stmt.getLong(_stmtIndex_2);
               String _tmpStreamId = _stmt.getText(_stmtIndex_3);
               String _tmpName = _stmt.getText(_stmtIndex_4);
               String _tmpCleanName = _stmt.getText(_stmtIndex_5);
               Integer _tmpNumber;
               // Columns that may be NULL are tested first so that NULL comes out as null and not
               // as a number or text; number is boxed as Integer for the same reason.
               if (_stmt.isNull(_stmtIndex_6)) {
                  _tmpNumber = null;
               } else {
                  _tmpNumber = (int) _stmt.getLong(_stmtIndex_6);
               }

               String _tmpLogoUrl;
               if (_stmt.isNull(_stmtIndex_7)) {
                  _tmpLogoUrl = null;
               } else {
                  _tmpLogoUrl = _stmt.getText(_stmtIndex_7);
               }

               String _tmpCategoryId;
               if (_stmt.isNull(_stmtIndex_8)) {
                  _tmpCategoryId = null;
               } else {
                  _tmpCategoryId = _stmt.getText(_stmtIndex_8);
               }

               String _tmpGroupTitle;
               if (_stmt.isNull(_stmtIndex_9)) {
                  _tmpGroupTitle = null;
               } else {
                  _tmpGroupTitle = _stmt.getText(_stmtIndex_9);
               }

               String _tmpEpgChannelId;
               if (_stmt.isNull(_stmtIndex_10)) {
                  _tmpEpgChannelId = null;
               } else {
                  _tmpEpgChannelId = _stmt.getText(_stmtIndex_10);
               }

               String _tmpCountry;
               if (_stmt.isNull(_stmtIndex_11)) {
                  _tmpCountry = null;
               } else {
                  _tmpCountry = _stmt.getText(_stmtIndex_11);
               }

               String _tmpUrl;
               if (_stmt.isNull(_stmtIndex_12)) {
                  _tmpUrl = null;
               } else {
                  _tmpUrl = _stmt.getText(_stmtIndex_12);
               }

               String _tmpCmd;
               if (_stmt.isNull(_stmtIndex_13)) {
                  _tmpCmd = null;
               } else {
                  _tmpCmd = _stmt.getText(_stmtIndex_13);
               }

               // Non-null integer columns are read without a test; the cast to int keeps the low
               // 32 bits of the stored long.
               int _tmpArchiveDays = (int) _stmt.getLong(_stmtIndex_14);
               String _tmpCatchupMode;
               if (_stmt.isNull(_stmtIndex_15)) {
                  _tmpCatchupMode = null;
               } else {
                  _tmpCatchupMode = _stmt.getText(_stmtIndex_15);
               }

               String _tmpCatchupSource;
               if (_stmt.isNull(_stmtIndex_16)) {
                  _tmpCatchupSource = null;
               } else {
                  _tmpCatchupSource = _stmt.getText(_stmtIndex_16);
               }

               // Flags are stored as integers, so any value other than 0 reads as true.
               boolean _tmpIsAdult = (int) _stmt.getLong(_stmtIndex_17) != 0;
               boolean _tmpIsJunk = (int) _stmt.getLong(_stmtIndex_18) != 0;
               String _tmpVariantKey;
               if (_stmt.isNull(_stmtIndex_19)) {
                  _tmpVariantKey = null;
               } else {
                  _tmpVariantKey = _stmt.getText(_stmtIndex_19);
               }

               int _tmpVariantRank = (int) _stmt.getLong(_stmtIndex_20);
               String _tmpEventKey;
               if (_stmt.isNull(_stmtIndex_21)) {
                  _tmpEventKey = null;
               } else {
                  _tmpEventKey = _stmt.getText(_stmtIndex_21);
               }

               String _tmpNetworkKey;
               if (_stmt.isNull(_stmtIndex_22)) {
                  _tmpNetworkKey = null;
               } else {
                  _tmpNetworkKey = _stmt.getText(_stmtIndex_22);
               }

               int _tmpSortOrder = (int) _stmt.getLong(_stmtIndex_23);
               long _tmpAddedAt = _stmt.getLong(_stmtIndex_24);
               long _tmpSyncedAt = _stmt.getLong(_stmtIndex_25);
               String _tmpUserAgent;
               if (_stmt.isNull(_stmtIndex_26)) {
                  _tmpUserAgent = null;
               } else {
                  _tmpUserAgent = _stmt.getText(_stmtIndex_26);
               }

               String _tmpReferer;
               if (_stmt.isNull(_stmtIndex_27)) {
                  _tmpReferer = null;
               } else {
                  _tmpReferer = _stmt.getText(_stmtIndex_27);
               }

               int _tmpContentHash = (int) _stmt.getLong(_stmtIndex_28);
               // Arguments are passed by position, so their order must match the 28 parameters of
               // the ChannelEntity constructor.
               ChannelEntity _tmpEntity = new ChannelEntity(_tmpId, _tmpSourceId, _tmpStreamId, _tmpName, _tmpCleanName, _tmpNumber, _tmpLogoUrl, _tmpCategoryId, _tmpGroupTitle, _tmpEpgChannelId, _tmpCountry, _tmpUrl, _tmpCmd, _tmpArchiveDays, _tmpCatchupMode, _tmpCatchupSource, _tmpIsAdult, _tmpIsJunk, _tmpVariantKey, _tmpVariantRank, _tmpEventKey, _tmpNetworkKey, _tmpSortOrder, _tmpAddedAt, _tmpSyncedAt, _tmpUserAgent, _tmpReferer, _tmpContentHash);
               _result.add(new ChannelWithBadge(_tmpEntity, _tmpMemberCount));
            }
         } finally {
            // Also runs when binding, column lookup or stepping throws, so the statement is closed
            // on every path out of the block.
            _stmt.close();
         }

         return _result;
      } catch (Throwable undeclared) {
         // rethrow never returns; the throw only tells the compiler that this path ends.
         throw rethrow(undeclared);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased and checks nothing at run time, so the same throwable object
      // propagates while the compiler infers an unchecked type at the call site.
      throw (T) thrown;
   }
}
