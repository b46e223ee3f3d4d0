/*
 * Database access methods over a Room database. Most methods build a small query or action object
 * and run it through CoroutineUtils.runDatabase with the held database and two flags. findByKey,
 * findByName, getEpisodesForSeries, findById and deleteById pass true then false and return
 * whatever runDatabase yields. deleteByIds, markGenresSynced and updateEpisodeProgress pass false
 * then true and turn a finished run into Unit. Two methods build their SQL text at call time so
 * that the IN clause is sized to the given list.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import tv.solvirio.core.database.SolviRioDatabase_Impl;

public abstract class EpisodeDao implements QueryDatabase {
    public static final EpisodeDaoCompanion Companion;
    public final RoomDatabase database;
    public final AnimationSpecs insertAdapter;
    public final AnimationSpecs updateAdapter;
    public final AnimationSpecs deleteAdapter;
    public final AnimationSpecs clearAdapter;
    public final AnimationSpecs lookupAdapter;
    public final AnimationSpecs countAdapter;

    static {
        Companion = new EpisodeDaoCompanion();
    }

    public EpisodeDao(final SolviRioDatabase_Impl solviRioDatabase_Impl) {
        // getClass() throws a NullPointerException on a null database, so a missing database fails
        // at construction rather than at the first query.
        solviRioDatabase_Impl.getClass();
        this.database = solviRioDatabase_Impl;
        this.insertAdapter = new AnimationSpecs(18);
        this.updateAdapter = new AnimationSpecs(19);
        this.deleteAdapter = new AnimationSpecs(20);
        this.clearAdapter = new AnimationSpecs(21);
        this.lookupAdapter = new AnimationSpecs(22);
        this.countAdapter = new AnimationSpecs(23);
    }

    /**
     * Hands the list to DeleteByIdsAction with selector 2 and runs it with flags false, true;
     * insertGenres reaches the same path.
     */
    public final Object deleteByIds(final List list, final Continuation continuationBase) {
        final DeleteByIdsAction deleteByIdsAction = new DeleteByIdsAction(this, list, 2);
        final Object runDatabase = CoroutineUtils.runDatabase(continuationBase, this.database, false, true, deleteByIdsAction);
        // COROUTINE_SUSPENDED must be returned as is so that the caller suspends and is resumed
        // later; only a completed run is replaced by Unit, which discards its value.
        if (runDatabase == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runDatabase;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns runDatabase's value unchanged, so the caller gets either the lookup result or the
     * suspended marker.
     */
    public final Object findByKey(final String s, final Continuation continuationBase) {
        final KeyLookup keyLookup = new KeyLookup(s, 2);
        return CoroutineUtils.runDatabase(continuationBase, this.database, true, false, keyLookup);
    }

    public final Object markGenresSynced(final List list, final long n, final Continuation continuationBase) {
        // The SQL is assembled per call. For a list of 3 ids, appendSqlPlaceholders is given 3,
        // then ")" closes the IN clause, and SyncedTimestampUpdate receives that text together
        // with the timestamp n and the list.
        final StringBuilder builder = LayoutUtils.newBuilder("UPDATE item_genres SET syncedAt = ? WHERE itemId IN (");
        AppUtilsKt.appendSqlPlaceholders(list.size(), builder);
        final String string = builder.append(")").toString();
        final SyncedTimestampUpdate syncedTimestampUpdate = new SyncedTimestampUpdate(string, n, list);
        final Object runDatabase = CoroutineUtils.runDatabase(continuationBase, this.database, false, true, syncedTimestampUpdate);
        if (runDatabase == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runDatabase;
        }
        return Unit.INSTANCE;
    }

    public final Object findByName(final String s, final Continuation continuationBase) {
        final DatabaseQuery databaseQuery = new DatabaseQuery(s, 28);
        return CoroutineUtils.runDatabase(continuationBase, this.database, true, false, databaseQuery);
    }

    /**
     * Builds a multi-line SELECT over episodes whose seriesRowId is in the list, sorted by series,
     * then season number, then episode number. appendTwoAndGet is given a newline and eight spaces
     * to produce the final text, and the list goes to SqlQueryFunction with it.
     */
    public final Object getEpisodesForSeries(final ArrayList list, final Continuation continuationBase) {
        final StringBuilder builder = LayoutUtils.newBuilder("\n        SELECT * FROM episodes WHERE seriesRowId IN (");
        AppUtilsKt.appendSqlPlaceholders(list.size(), builder);
        final StringBuilder append = builder.append(")");
        append.append("\n");
        append.append("        ORDER BY seriesRowId ASC, seasonNumber ASC, episodeNumber ASC");
        final String appendTwoAndGet = ChannelSyncUtil.appendTwoAndGet(append, "\n", "        ");
        final SqlQueryFunction sqlQueryFunction = new SqlQueryFunction(appendTwoAndGet, list, 4);
        return CoroutineUtils.runDatabase(continuationBase, this.database, true, false, sqlQueryFunction);
    }

    /**
     * SourceSyncDatabaseAction takes s first, then n, then selector 2, then n2, so its argument
     * order differs from this method's parameter order.
     */
    public final Object updateEpisodeProgress(final long n, final String s, final long n2, final Continuation suspendLambda) {
        final SourceSyncDatabaseAction sourceSyncDatabaseAction = new SourceSyncDatabaseAction(s, n, 2, n2);
        final Object runDatabase = CoroutineUtils.runDatabase(suspendLambda, this.database, false, true, sourceSyncDatabaseAction);
        if (runDatabase == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runDatabase;
        }
        return Unit.INSTANCE;
    }

    /** {@link #deleteByIds} under the name DatabaseOpsKt calls: stores genre rows (item_genres). */
    public final Object insertGenres(final List list, final Continuation continuation) {
        return deleteByIds(list, continuation);
    }

    /**
     * Looks up by numeric id with FavoriteQueryTask selector 6, run with flags true, false.
     */
    public final Object findById(final long n, final Continuation continuationBase) {
        final FavoriteQueryTask favoriteQueryTask = new FavoriteQueryTask(n, 6);
        return CoroutineUtils.runDatabase(continuationBase, this.database, true, false, favoriteQueryTask);
    }

    /**
     * Uses FavoriteQueryTask selector 7 with the same true, false flags as the lookups, and
     * returns runDatabase's value rather than Unit.
     */
    public final Object deleteById(final long n, final Continuation continuationBase) {
        final FavoriteQueryTask favoriteQueryTask = new FavoriteQueryTask(n, 7);
        return CoroutineUtils.runDatabase(continuationBase, this.database, true, false, favoriteQueryTask);
    }
}
