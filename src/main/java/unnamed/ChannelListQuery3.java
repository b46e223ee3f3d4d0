/*
 * Binds a fixed sequence of flag, key and text parameters to a caller-supplied SQL string on the
 * connection passed to invoke, then reads every result row into a ChannelWithBadge that wraps a
 * ChannelEntity together with a member count. Every parameter position is computed from keyCount,
 * so the SQL must declare exactly 5 × keyCount + 29 placeholders in the order invoke binds them.
 * Column positions are looked up by name once, before the row loop. The statement is closed in a
 * finally block whether binding, stepping or mapping succeeds or throws, and the result is a new
 * ArrayList that is empty when no row matches.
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
 * Runs one prepared SQLite query with the same flag and key set bound in five repeated blocks, and
 * maps each row to a ChannelWithBadge.
 */
public final class ChannelListQuery3 implements Function1 {
    public final String sql;
    /**
     * Each flag is bound as 1 for true and 0 for false; fifthFlag closes every key run, while
     * sixthFlag is bound only after the first and the fourth runs.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    /**
     * Bound as text in five separate runs; each element is cast to String, so a non-String element
     * throws ClassCastException during binding.
     */
    public final List keys;
    /**
     * Used only to compute positions and must equal keys.size(), otherwise the positions after
     * each key run no longer line up with the keys actually bound.
     */
    public final int keyCount;
    public final boolean fifthFlag;
    public final boolean sixthFlag;
    /**
     * Bound once, at position 2 × keyCount + 12, between the second and third key runs.
     */
    public final String textArgument;

    public ChannelListQuery3(String sql, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, List keys, int keyCount, boolean fifthFlag, boolean sixthFlag, String textArgument) {
        this.sql = sql;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.keys = keys;
        this.keyCount = keyCount;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.textArgument = textArgument;
    }

    @Override
    public final Object invoke(Object obj) {
        long first = this.firstFlag ? 1L : 0L;
        long second = this.secondFlag ? 1L : 0L;
        long third = this.thirdFlag ? 1L : 0L;
        long fourth = this.fourthFlag ? 1L : 0L;
        List keys = this.keys;
        int keyCount = this.keyCount;
        long fifth = this.fifthFlag ? 1L : 0L;
        long sixth = this.sixthFlag ? 1L : 0L;
        String text = this.textArgument;
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare(this.sql);
        try {
            // Block one: positions 1 to 4 hold the first four flags, keys fill 5 to keyCount + 4,
            // then fifth and sixth follow; with keyCount 2 that puts keys at 5 and 6, fifth at 7
            // and sixth at 8.
            statement.bindLong(1, first);
            statement.bindLong(2, second);
            statement.bindLong(3, third);
            statement.bindLong(4, fourth);
            int index = 0;
            for (Object key : keys) {
                statement.bindText(index + 5, (String) key);
                index++;
            }
            statement.bindLong(keyCount + 5, fifth);
            statement.bindLong(keyCount + 6, sixth);
            // Block two starts right after sixth: with keyCount 2 the four flags land on 9 to 12
            // and keys start at secondStart, which is 13.
            statement.bindLong(keyCount + 7, first);
            statement.bindLong(keyCount + 8, second);
            statement.bindLong(keyCount + 9, third);
            statement.bindLong(keyCount + 10, fourth);
            int secondStart = keyCount + 11;
            index = 0;
            for (Object key : keys) {
                statement.bindText(index + secondStart, (String) key);
                index++;
            }
            // secondStart + keyCount is the slot right after the second key run (15 for keyCount
            // 2); the text follows at 16, and the third block then binds only the second to fourth
            // flags, at 17 to 19.
            statement.bindLong(secondStart + keyCount, fifth);
            statement.bindText(keyCount + 12 + keyCount, text);
            statement.bindLong(keyCount + 13 + keyCount, second);
            statement.bindLong(keyCount + 14 + keyCount, third);
            statement.bindLong(keyCount + 15 + keyCount, fourth);
            // The third key run begins at 2 × keyCount + 16, which is 20 for keyCount 2, so its
            // keys take 20 and 21 and fifth goes to 22.
            int thirdStart = keyCount + 16 + keyCount;
            index = 0;
            for (Object key : keys) {
                statement.bindText(index + thirdStart, (String) key);
                index++;
            }
            statement.bindLong(thirdStart + keyCount, fifth);
            // Block four uses 3 × keyCount offsets: with keyCount 2 the flags take 23 to 26, the
            // keys 27 and 28, and fifth 29.
            statement.bindLong(keyCount + 17 + keyCount + keyCount, first);
            statement.bindLong(keyCount + 18 + keyCount + keyCount, second);
            statement.bindLong(keyCount + 19 + keyCount + keyCount, third);
            statement.bindLong(keyCount + 20 + keyCount + keyCount, fourth);
            int fourthStart = keyCount + 21 + keyCount + keyCount;
            index = 0;
            for (Object key : keys) {
                statement.bindText(index + fourthStart, (String) key);
                index++;
            }
            statement.bindLong(fourthStart + keyCount, fifth);
            // After block four, sixth and then first are bound, and block five binds first again
            // before second to fourth; for keyCount 2 these are 30, 31, 32 and then 33 to 35.
            statement.bindLong((keyCount + 22 + keyCount + keyCount + keyCount), sixth);
            statement.bindLong((keyCount + 23 + keyCount + keyCount + keyCount), first);
            statement.bindLong((keyCount + 24 + keyCount + keyCount + keyCount), first);
            statement.bindLong((keyCount + 25 + keyCount + keyCount + keyCount), second);
            statement.bindLong((keyCount + 26 + keyCount + keyCount + keyCount), third);
            statement.bindLong((keyCount + 27 + keyCount + keyCount + keyCount), fourth);
            // The fifth key run starts at 4 × keyCount + 28 (36 for keyCount 2), fifth follows at
            // 38, and the last position, 5 × keyCount + 29 (39), receives the constant 2000.
            int fifthStart = (keyCount + 28 + keyCount + keyCount + keyCount);
            index = 0;
            for (Object key : keys) {
                statement.bindText(index + fifthStart, (String) key);
                index++;
            }
            statement.bindLong(fifthStart + keyCount, fifth);
            statement.bindLong(keyCount + 29 + keyCount + keyCount + keyCount + keyCount, 2000L);
            // Each column's position is resolved by name once, after binding and before the first
            // step; getColumnIndexOrThrow fails for a name absent from the result, so the select
            // list must expose all of these columns.
            int idIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
            int sourceIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "sourceId");
            int streamIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "streamId");
            int nameIndex = StatementUtil.getColumnIndexOrThrow(statement, "name");
            int cleanNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "cleanName");
            int numberIndex = StatementUtil.getColumnIndexOrThrow(statement, "number");
            int logoUrlIndex = StatementUtil.getColumnIndexOrThrow(statement, "logoUrl");
            int categoryIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "categoryId");
            int groupTitleIndex = StatementUtil.getColumnIndexOrThrow(statement, "groupTitle");
            int epgChannelIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "epgChannelId");
            int countryIndex = StatementUtil.getColumnIndexOrThrow(statement, "country");
            int urlIndex = StatementUtil.getColumnIndexOrThrow(statement, "url");
            int cmdIndex = StatementUtil.getColumnIndexOrThrow(statement, "cmd");
            int archiveDaysIndex = StatementUtil.getColumnIndexOrThrow(statement, "archiveDays");
            int catchupModeIndex = StatementUtil.getColumnIndexOrThrow(statement, "catchupMode");
            int catchupSourceIndex = StatementUtil.getColumnIndexOrThrow(statement, "catchupSource");
            int isAdultIndex = StatementUtil.getColumnIndexOrThrow(statement, "isAdult");
            int isJunkIndex = StatementUtil.getColumnIndexOrThrow(statement, "isJunk");
            int variantKeyIndex = StatementUtil.getColumnIndexOrThrow(statement, "variantKey");
            int variantRankIndex = StatementUtil.getColumnIndexOrThrow(statement, "variantRank");
            int eventKeyIndex = StatementUtil.getColumnIndexOrThrow(statement, "eventKey");
            int networkKeyIndex = StatementUtil.getColumnIndexOrThrow(statement, "networkKey");
            int sortOrderIndex = StatementUtil.getColumnIndexOrThrow(statement, "sortOrder");
            int addedAtIndex = StatementUtil.getColumnIndexOrThrow(statement, "addedAt");
            int syncedAtIndex = StatementUtil.getColumnIndexOrThrow(statement, "syncedAt");
            int userAgentIndex = StatementUtil.getColumnIndexOrThrow(statement, "userAgent");
            int refererIndex = StatementUtil.getColumnIndexOrThrow(statement, "referer");
            int contentHashIndex = StatementUtil.getColumnIndexOrThrow(statement, "contentHash");
            int memberCountIndex = StatementUtil.getColumnIndexOrThrow(statement, "memberCount");
            ArrayList arrayList = new ArrayList();
            // Each step builds one entity: nullable columns are checked with isNull and become
            // null, other columns are read directly, integer fields are narrowed from long by a
            // cast, isAdult and isJunk are true for any nonzero value, and memberCount goes beside
            // the entity into ChannelWithBadge.
            while (statement.step()) {
                arrayList.add(new ChannelWithBadge(new ChannelEntity(statement.getText(idIndex), statement.getLong(sourceIdIndex), statement.getText(streamIdIndex), statement.getText(nameIndex), statement.getText(cleanNameIndex), statement.isNull(numberIndex) ? null : Integer.valueOf((int) statement.getLong(numberIndex)), statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex), statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex), statement.isNull(groupTitleIndex) ? null : statement.getText(groupTitleIndex), statement.isNull(epgChannelIdIndex) ? null : statement.getText(epgChannelIdIndex), statement.isNull(countryIndex) ? null : statement.getText(countryIndex), statement.isNull(urlIndex) ? null : statement.getText(urlIndex), statement.isNull(cmdIndex) ? null : statement.getText(cmdIndex), (int) statement.getLong(archiveDaysIndex), statement.isNull(catchupModeIndex) ? null : statement.getText(catchupModeIndex), statement.isNull(catchupSourceIndex) ? null : statement.getText(catchupSourceIndex), (int) statement.getLong(isAdultIndex) != 0, (int) statement.getLong(isJunkIndex) != 0, statement.isNull(variantKeyIndex) ? null : statement.getText(variantKeyIndex), (int) statement.getLong(variantRankIndex), statement.isNull(eventKeyIndex) ? null : statement.getText(eventKeyIndex), statement.isNull(networkKeyIndex) ? null : statement.getText(networkKeyIndex), (int) statement.getLong(sortOrderIndex), statement.getLong(addedAtIndex), statement.getLong(syncedAtIndex), statement.isNull(userAgentIndex) ? null : statement.getText(userAgentIndex), statement.isNull(refererIndex) ? null : statement.getText(refererIndex), (int) statement.getLong(contentHashIndex)), (int) statement.getLong(memberCountIndex)));
            }
            return arrayList;
        } finally {
            // Runs even when a bind, a step or a constructor throws, so the prepared statement is
            // released on every path.
            statement.close();
        }
    }
}
