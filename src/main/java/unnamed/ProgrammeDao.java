/*
 * Runs programme queries on the Room database for a list of channel ids. Each SQL string is built
 * with placeholders for the ids, then handed to CoroutineUtils.execute inside a query object that
 * carries the ids, count and times.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.List;

import kotlin.coroutines.Continuation;

import tv.solvirio.core.database.SolviRioDatabase_Impl;

public abstract class ProgrammeDao implements IoDispatchers {
    public static final ProgrammeDaoCompanion Companion = new ProgrammeDaoCompanion();

    public final AnimationSpecs cache;
    public final RoomDatabase database;

    public ProgrammeDao(SolviRioDatabase_Impl database) {
        // Throws NullPointerException at once for a null database.
        database.getClass();
        this.database = database;
        this.cache = new AnimationSpecs(3);
    }

    public final Object getCurrentProgrammes(List channelIds, long now, Continuation $completion) {
        // Selects programmes airing at now: started at or before it and ending after it.
        StringBuilder placeholders = LayoutUtils.newBuilder("\n        SELECT * FROM programmes\n        WHERE channelEpgId IN (");
        int n = ChannelSyncUtil.appendPlaceholdersAndCount(channelIds, placeholders, ") AND startAt <= ", "?", " AND endAt > ");
        String encodeNibble = DatabaseOpsKt.appendThreeAndBuild(placeholders, "?", "\n", "        ");
        return CoroutineUtils.execute($completion, this.database, true, false, new ProgrammeQuery(encodeNibble, channelIds, n, now, 1));
    }

    public final Object getNextProgrammes(List channelIds, long now, Continuation entry) {
        StringBuilder byteString = LayoutUtils.newBuilder("\n        SELECT * FROM programmes\n        WHERE channelEpgId IN (");
        int count = ChannelSyncUtil.appendPlaceholdersAndCount(channelIds, byteString, ") AND startAt > ", "?", "\n");
        // Keeps programmes starting after now, then groups by channel and keeps the row whose
        // start equals that channel's earliest such start, giving the next programme.
        String result = DatabaseOpsKt.appendThreeAndBuild(byteString, "        GROUP BY channelEpgId HAVING startAt = MIN(startAt)", "\n", "        ");
        return CoroutineUtils.execute(entry, this.database, true, false, new ProgrammeQuery(result, channelIds, count, now, 0));
    }

    public final Object getProgrammesBetween(List channelIds, long startEpochMillis, long endEpochMillis, Continuation cont) {
        StringBuilder sqlBuffer = LayoutUtils.newBuilder("\n        SELECT * FROM programmes\n        WHERE channelEpgId IN (");
        // Overlap test: a programme from 10:00 to 11:00 matches a window of 10:30 to 12:00, since
        // it ends after the window start and starts before its end. Results are ordered by
        // channel, then start.
        int count = ChannelSyncUtil.appendPlaceholdersAndCount(channelIds, sqlBuffer, ") AND endAt > ", "?", " AND startAt < ");
        DatabaseOpsKt.appendFour(sqlBuffer, "?", "\n", "        ORDER BY channelEpgId ASC, startAt ASC", "\n");
        sqlBuffer.append("        ");
        String sql = sqlBuffer.toString();
        return CoroutineUtils.execute(cont, this.database, true, false, new BetweenProgrammesQuery(sql, channelIds, count, startEpochMillis, endEpochMillis));
    }
}
