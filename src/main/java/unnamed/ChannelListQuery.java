package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import tv.solvirio.core.database.entity.ChannelEntity;
import kotlin.jvm.functions.Function1;

public final class ChannelListQuery implements Function1 {
    public final String sql;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final List sourceIds;
    public final int sourceIdCount;
    public final boolean fourthFlag;
    public final int limit;
    public final int offset;

    public ChannelListQuery(String sql, boolean firstFlag, boolean secondFlag, boolean thirdFlag, List sourceIds, int sourceIdCount, boolean fourthFlag, int limit, int offset) {
        this.sql = sql;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.sourceIds = sourceIds;
        this.sourceIdCount = sourceIdCount;
        this.fourthFlag = fourthFlag;
        this.limit = limit;
        this.offset = offset;
    }

    @Override // unnamed.SuspendFunction
    public final Object invoke(Object connection) {
        SQLiteConnection databaseConnection = (SQLiteConnection) connection;
        SQLiteStatement statement = databaseConnection.prepare(this.sql);
        ArrayList arrayList;
        try {
            statement.bindLong(1, this.firstFlag ? 1 : 0);
            statement.bindLong(2, this.secondFlag ? 1 : 0);
            statement.bindLong(3, this.thirdFlag ? 1 : 0);
            // the source ids take the placeholders from index 4 on
            int bindIndex = 4;
            for (Object sourceId : this.sourceIds) {
                statement.bindText(bindIndex, (String) sourceId);
                bindIndex++;
            }
            statement.bindLong(this.sourceIdCount + 4, this.fourthFlag ? 1 : 0);
            statement.bindLong(this.sourceIdCount + 5, this.limit);
            statement.bindLong(this.sourceIdCount + 6, this.offset);
            int keyIndex = CursorUtil.columnIndexOf(statement, "");
            int sourceIdIndex = CursorUtil.columnIndexOf(statement, "sourceId");
            int streamIdIndex = CursorUtil.columnIndexOf(statement, "streamId");
            int nameIndex = CursorUtil.columnIndexOf(statement, "name");
            int cleanNameIndex = CursorUtil.columnIndexOf(statement, "cleanName");
            int numberIndex = CursorUtil.columnIndexOf(statement, "number");
            int logoUrlIndex = CursorUtil.columnIndexOf(statement, "logoUrl");
            int categoryIdIndex = CursorUtil.columnIndexOf(statement, "categoryId");
            int groupTitleIndex = CursorUtil.columnIndexOf(statement, "groupTitle");
            int labelIndex = CursorUtil.columnIndexOf(statement, "");
            int countryIndex = CursorUtil.columnIndexOf(statement, "country");
            int urlIndex = CursorUtil.columnIndexOf(statement, "url");
            int cmdIndex = CursorUtil.columnIndexOf(statement, "cmd");
            int archiveDaysIndex = CursorUtil.columnIndexOf(statement, "archiveDays");
            int catchupModeIndex = CursorUtil.columnIndexOf(statement, "catchupMode");
            int catchupSourceIndex = CursorUtil.columnIndexOf(statement, "catchupSource");
            int isAdultIndex = CursorUtil.columnIndexOf(statement, "isAdult");
            int isJunkIndex = CursorUtil.columnIndexOf(statement, "isJunk");
            int variantKeyIndex = CursorUtil.columnIndexOf(statement, "variantKey");
            int variantRankIndex = CursorUtil.columnIndexOf(statement, "variantRank");
            int eventKeyIndex = CursorUtil.columnIndexOf(statement, "eventKey");
            int networkKeyIndex = CursorUtil.columnIndexOf(statement, "networkKey");
            int sortOrderIndex = CursorUtil.columnIndexOf(statement, "sortOrder");
            int addedAtIndex = CursorUtil.columnIndexOf(statement, "addedAt");
            int syncedAtIndex = CursorUtil.columnIndexOf(statement, "syncedAt");
            int userAgentIndex = CursorUtil.columnIndexOf(statement, "userAgent");
            int refererIndex = CursorUtil.columnIndexOf(statement, "referer");
            int contentHashIndex = CursorUtil.columnIndexOf(statement, "contentHash");
            arrayList = new ArrayList();
            while (statement.step()) {
                String key = statement.getText(keyIndex);
                long sourceId = statement.getLong(sourceIdIndex);
                String streamId = statement.getText(streamIdIndex);
                String name = statement.getText(nameIndex);
                String cleanName = statement.getText(cleanNameIndex);
                Integer number = statement.isNull(numberIndex) ? null : (int) statement.getLong(numberIndex);
                String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex);
                String categoryId = statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex);
                String groupTitle = statement.isNull(groupTitleIndex) ? null : statement.getText(groupTitleIndex);
                String label = statement.isNull(labelIndex) ? null : statement.getText(labelIndex);
                String country = statement.isNull(countryIndex) ? null : statement.getText(countryIndex);
                String url = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
                String cmd = statement.isNull(cmdIndex) ? null : statement.getText(cmdIndex);
                int archiveDays = (int) statement.getLong(archiveDaysIndex);
                String catchupMode = statement.isNull(catchupModeIndex) ? null : statement.getText(catchupModeIndex);
                String catchupSource = statement.isNull(catchupSourceIndex) ? null : statement.getText(catchupSourceIndex);
                boolean isAdult = (int) statement.getLong(isAdultIndex) != 0;
                boolean isJunk = (int) statement.getLong(isJunkIndex) != 0;
                String variantKey = statement.isNull(variantKeyIndex) ? null : statement.getText(variantKeyIndex);
                int variantRank = (int) statement.getLong(variantRankIndex);
                String eventKey = statement.isNull(eventKeyIndex) ? null : statement.getText(eventKeyIndex);
                String networkKey = statement.isNull(networkKeyIndex) ? null : statement.getText(networkKeyIndex);
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                long addedAt = statement.getLong(addedAtIndex);
                long syncedAt = statement.getLong(syncedAtIndex);
                String userAgent = statement.isNull(userAgentIndex) ? null : statement.getText(userAgentIndex);
                String referer = statement.isNull(refererIndex) ? null : statement.getText(refererIndex);
                int contentHash = (int) statement.getLong(contentHashIndex);
                arrayList.add(new ChannelEntity(key, sourceId, streamId, name, cleanName, number, logoUrl, categoryId, groupTitle, label, country, url, cmd, archiveDays, catchupMode, catchupSource, isAdult, isJunk, variantKey, variantRank, eventKey, networkKey, sortOrder, addedAt, syncedAt, userAgent, referer, contentHash));
            }
        } finally {
            statement.close();
        }
        return arrayList;
    }
}
