/*
 * Runs one of a fixed set of actions, chosen by an integer opcode set at construction, each time
 * it is invoked with a single object. Most opcodes treat that object as an open SQLite connection.
 * They prepare one statement, bind the stored long as its first parameter, step it, and map any
 * rows into entity objects before closing the statement. A few opcodes treat the object
 * differently: as a drawing scope, a semantics receiver, a pending frame callback, or a parsed
 * programme to be converted without any database access. Both fields are final and no other state
 * is kept, so one instance gives the same action on every call. Any throwable leaves through a
 * helper that rethrows it unchanged, without wrapping.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import tv.solvirio.core.database.entity.ChannelEntity;
import tv.solvirio.core.database.entity.FavoriteEntity;
import tv.solvirio.core.database.entity.ProfileEntity;
import tv.solvirio.core.database.entity.ProgrammeEntity;
import tv.solvirio.core.database.entity.RecentSearchEntity;
import tv.solvirio.core.database.entity.RecordingEntity;
import tv.solvirio.core.database.entity.SourceEntity;
import tv.solvirio.core.database.entity.WatchProgressEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.draw.CacheDrawScope;

/* Single-argument function whose work is chosen by the opcode; most opcodes run a query bound to the long argument. */
public final class DatabaseQuery2 implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 through 28 each have their own case; every other
     * value, including 29 and negatives, falls through to the default sync_marks delete.
     */
    public final int opcode;
    /**
     * Its meaning depends on the opcode: a profile id, source id or row id for most queries, a
     * time bound for the programme and recording cutoffs, or a value handed on unchanged to the
     * frame callback and the selection-handle helpers.
     */
    public final long argument;

    /**
     * Argument comes first and opcode second. Swapping them silently picks another branch: calling
     * it as (3, 5) instead of (5, 3) runs the categories delete with 5 as the source id.
     */
    public DatabaseQuery2(long argument, int opcode) {
        this.opcode = opcode;
        this.argument = argument;
    }

    /**
     * Always selects opcode 10, the parsed-programme conversion. Here argument is the start-time
     * cutoff that decides whether a description is kept.
     */
    public DatabaseQuery2(EpgImporter importer, long argument) {
        this.opcode = 10;
        this.argument = argument;
    }

    /**
     * Throws the given throwable without wrapping or declaring it. The cast to T is erased at
     * runtime, so the compiler accepts a checked exception here. The RuntimeException return type
     * exists only so callers can write throw rethrow(x) and end the branch. The method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The object passed in must be whatever type the selected branch casts it to. A mismatch
     * raises ClassCastException, which leaves through the outer catch. Writes return Unit, counts
     * return an Integer, multi-row reads return an ArrayList, and single-row lookups return an
     * entity or null when no row matches.
     */
    @Override
    public final Object invoke(Object obj) {
        // Covers every branch, including the private loaders that declare throws Exception.
        // Without this, invoke, which declares nothing, could not call them.
        try {
            int opcode = this.opcode;
            // Shared return value for branches that only have a side effect or that skip their
            // work.
            Unit unit = Unit.INSTANCE;
            // Read once into a local and used as the bound parameter or passed-through value in
            // the inline cases. The loaders read the field directly.
            long argument = this.argument;
            switch (opcode) {
                case 0: {
                    // Here the object is a drawing-cache scope rather than a connection, and the
                    // helper's result is returned as it is.
                    CacheDrawScope scope = (CacheDrawScope) obj;
                    // the width sits in the high 32 bits of the packed size
                    // halfWidth is the unpacked width halved: a width of 120.0 gives 60.0. The
                    // same value feeds both the dependencies and the draw.
                    // Here the argument is read as a packed colour value rather than as a row id.
                    return SelectionHandleSemantics.drawCursorHandle(scope, argument);
                }
                case 1: {
                    // Resumes a suspended caller with whatever the frame callback returns for this
                    // argument.
                    PendingFrameCallback pending = (PendingFrameCallback) obj;
                    Function1 callback = pending.onFrame;
                    // If there is no callback, or no continuation to resume, nothing is invoked
                    // and Unit is returned. The pending object is left as it was.
                    if (callback != null) {
                        Continuation continuation = pending.continuation;
                        if (continuation == null) {
                            return unit;
                        }
                        Object result = null;
                        // A throwing callback does not escape invoke. The error is wrapped in
                        // Result.Failure, so resumeWith delivers it to the waiting coroutine as an
                        // exception instead of to whoever called invoke.
                        try {
                            result = callback.invoke(Long.valueOf(argument));
                        } catch (Throwable error) {
                            result = new Result.Failure(error);
                        }
                        // A successful value is passed raw, because that is how Kotlin's Result
                        // represents success when seen from Java. Only failures are wrapped.
                        continuation.resumeWith(result);
                        return unit;
                    }
                    return unit;
                }
                case 2: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // Dereferences the connection so that a null object fails with
                    // NullPointerException before any statement is prepared. Every connection
                    // branch and loader below does the same.
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM channels WHERE sourceId = ?");
                    try {
                        statement.bindLong(1, argument);
                        // COUNT(*) returns exactly one row even when no channel matches, so the
                        // count is normally read from that row. The zero default only applies if
                        // step reports no row at all.
                        boolean hasRow = statement.step();
                        int count = 0;
                        if (hasRow) {
                            // Narrowed from long to int, so a count above Integer.MAX_VALUE would
                            // wrap to a negative number.
                            count = (int) statement.getLong(0);
                        }
                        // Boxed to Integer, because invoke returns Object.
                        return count;
                    } finally {
                        statement.close();
                    }
                }
                case 3: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Removes every category row for the source. The number of deleted rows is not
                    // reported; callers only get Unit.
                    SQLiteStatement statement = connection.prepare("DELETE FROM categories WHERE sourceId = ?");
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 4: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Returns only favorites of kind LIVE that join to an existing channel. The
                    // order comes from the favorite's sortOrder and then its addedAt, not from the
                    // channel's own sortOrder column. A favorite whose itemId matches no channel
                    // is dropped by the inner join.
                    SQLiteStatement statement = connection.prepare("\n        SELECT c.* FROM channels c\n        INNER JOIN favorites f ON f.itemId = c.id\n        WHERE f.profileId = ? AND f.kind = 'LIVE'\n        ORDER BY f.sortOrder ASC, f.addedAt ASC\n        ");
                    try {
                        statement.bindLong(1, argument);
                        // Column positions are resolved by name once, before stepping. If the
                        // table lacks any listed column, this throws before a single row is read,
                        // and the catch below closes the statement.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                        int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
                        int streamIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "streamId");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                        int cleanNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "cleanName");
                        int numberIndex = CursorUtil.getColumnIndexOrThrow(statement, "number");
                        int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "logoUrl");
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "categoryId");
                        int groupTitleIndex = CursorUtil.getColumnIndexOrThrow(statement, "groupTitle");
                        int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "epgChannelId");
                        int countryIndex = CursorUtil.getColumnIndexOrThrow(statement, "country");
                        int urlIndex = CursorUtil.getColumnIndexOrThrow(statement, "url");
                        int cmdIndex = CursorUtil.getColumnIndexOrThrow(statement, "cmd");
                        int archiveDaysIndex = CursorUtil.getColumnIndexOrThrow(statement, "archiveDays");
                        int catchupModeIndex = CursorUtil.getColumnIndexOrThrow(statement, "catchupMode");
                        int catchupSourceIndex = CursorUtil.getColumnIndexOrThrow(statement, "catchupSource");
                        int isAdultIndex = CursorUtil.getColumnIndexOrThrow(statement, "isAdult");
                        int isJunkIndex = CursorUtil.getColumnIndexOrThrow(statement, "isJunk");
                        int variantKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "variantKey");
                        int variantRankIndex = CursorUtil.getColumnIndexOrThrow(statement, "variantRank");
                        int eventKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "eventKey");
                        int networkKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "networkKey");
                        int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(statement, "sortOrder");
                        int addedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "addedAt");
                        int syncedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "syncedAt");
                        int userAgentIndex = CursorUtil.getColumnIndexOrThrow(statement, "userAgent");
                        int refererIndex = CursorUtil.getColumnIndexOrThrow(statement, "referer");
                        int contentHashIndex = CursorUtil.getColumnIndexOrThrow(statement, "contentHash");
                        ArrayList channels = new ArrayList();
                        while (statement.step()) {
                            // Nullable text and number columns are guarded with isNull. The id,
                            // streamId, name and cleanName columns and the plain integer columns
                            // are read without a guard. Flags become booleans by comparing with
                            // zero, so an isAdult value of 2 reads as true. Long columns narrowed
                            // to int wrap if they exceed the int range.
                            channels.add(new ChannelEntity(statement.getText(idIndex), statement.getLong(sourceIdIndex), statement.getText(streamIdIndex), statement.getText(nameIndex), statement.getText(cleanNameIndex), statement.isNull(numberIndex) ? null : Integer.valueOf((int) statement.getLong(numberIndex)), statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex), statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex), statement.isNull(groupTitleIndex) ? null : statement.getText(groupTitleIndex), statement.isNull(epgChannelIdIndex) ? null : statement.getText(epgChannelIdIndex), statement.isNull(countryIndex) ? null : statement.getText(countryIndex), statement.isNull(urlIndex) ? null : statement.getText(urlIndex), statement.isNull(cmdIndex) ? null : statement.getText(cmdIndex), (int) statement.getLong(archiveDaysIndex), statement.isNull(catchupModeIndex) ? null : statement.getText(catchupModeIndex), statement.isNull(catchupSourceIndex) ? null : statement.getText(catchupSourceIndex), ((int) statement.getLong(isAdultIndex)) != 0, ((int) statement.getLong(isJunkIndex)) != 0, statement.isNull(variantKeyIndex) ? null : statement.getText(variantKeyIndex), (int) statement.getLong(variantRankIndex), statement.isNull(eventKeyIndex) ? null : statement.getText(eventKeyIndex), statement.isNull(networkKeyIndex) ? null : statement.getText(networkKeyIndex), (int) statement.getLong(sortOrderIndex), statement.getLong(addedAtIndex), statement.getLong(syncedAtIndex), statement.isNull(userAgentIndex) ? null : statement.getText(userAgentIndex), statement.isNull(refererIndex) ? null : statement.getText(refererIndex), (int) statement.getLong(contentHashIndex)));
                        }
                        // This branch has no finally, so the statement is closed here on success
                        // and again in the catch on failure. A new return path must close it too.
                        statement.close();
                        return channels;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                }
                case 5: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Removes every channel of the source and returns Unit. Favorites that pointed
                    // at those channels are not touched here; opcode 12 clears such leftovers.
                    SQLiteStatement statement = connection.prepare("DELETE FROM channels WHERE sourceId = ?");
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 6:
                    // The object is a Compose semantics receiver, and the argument is passed on to
                    // the helper unchanged.
                    SelectionHandleSemantics.setCursorHandle((SemanticsPropertyReceiver) obj, argument);
                    return unit;
                case 7: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Deletes programmes whose endAt is strictly below the argument. With argument
                    // 1000, a programme ending at 999 is deleted and one ending at 1000 is kept.
                    SQLiteStatement statement = connection.prepare("DELETE FROM programmes WHERE endAt < ?");
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 8: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Looks up a single programme by its numeric id.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM programmes WHERE id = ?");
                    try {
                        statement.bindLong(1, argument);
                        int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                        int channelEpgIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "channelEpgId");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(statement, "title");
                        int subTitleIndex = CursorUtil.getColumnIndexOrThrow(statement, "subTitle");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(statement, "description");
                        int startAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "startAt");
                        int endAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "endAt");
                        int categoryIndex = CursorUtil.getColumnIndexOrThrow(statement, "category");
                        int iconUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "iconUrl");
                        int seasonNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "seasonNumber");
                        int episodeNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "episodeNumber");
                        int isNewIndex = CursorUtil.getColumnIndexOrThrow(statement, "isNew");
                        int ratingIndex = CursorUtil.getColumnIndexOrThrow(statement, "rating");
                        int isSyntheticIndex = CursorUtil.getColumnIndexOrThrow(statement, "isSynthetic");
                        // Only the first row is read, and null is returned when there is none.
                        // seasonNumber and episodeNumber become boxed Integers or null. isNew and
                        // isSynthetic are true for any non-zero stored value.
                        return statement.step() ? new ProgrammeEntity(statement.getLong(idIndex), statement.getText(channelEpgIdIndex), statement.getText(titleIndex), statement.isNull(subTitleIndex) ? null : statement.getText(subTitleIndex), statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex), statement.getLong(startAtIndex), statement.getLong(endAtIndex), statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex), statement.isNull(iconUrlIndex) ? null : statement.getText(iconUrlIndex), statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex)), statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex)), ((int) statement.getLong(isNewIndex)) != 0, statement.isNull(ratingIndex) ? null : statement.getText(ratingIndex), ((int) statement.getLong(isSyntheticIndex)) != 0) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 9: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Clears the descriptions of programmes starting strictly after the argument.
                    // This is the same boundary opcode 10 uses, so both keep descriptions exactly
                    // for startAt at or below the cutoff. The IS NOT NULL test keeps rows that are
                    // already empty out of the changed-row count.
                    SQLiteStatement statement = connection.prepare("UPDATE programmes SET description = NULL WHERE startAt > ? AND description IS NOT NULL");
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        // The count is read right after step, while the statement is still open
                        // and before any other statement runs on this connection. The caller gets
                        // it as an Integer.
                        return Integer.valueOf(ChangeCountUtil.getChangedRowCount(connection));
                    } finally {
                        statement.close();
                    }
                }
                case 10: {
                    // Converts a parsed programme into a ProgrammeEntity purely in memory. The
                    // object passed in is that parsed programme, not a connection.
                    ParsedProgramme programme = (ParsedProgramme) obj;
                    String channelEpgId = programme.channelEpgId;
                    String title = programme.title;
                    String subTitle = programme.subTitle;
                    String description = programme.description;
                    // descriptions are only kept for programmes starting at or before the cutoff
                    if (description == null || programme.startAt > argument) {
                        description = null;
                    }
                    // The id is fixed at 0 and isSynthetic at false, and every other field is
                    // copied across. With a cutoff of 5000, a programme starting at 5000 keeps its
                    // description and one starting at 5001 gets null.
                    return new ProgrammeEntity(0L, channelEpgId, title, subTitle, description, programme.startAt, programme.endAt, programme.category, programme.iconUrl, programme.seasonNumber, programme.episodeNumber, programme.isNew, programme.rating, false);
                }
                case 11: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Returns one row per distinct query text for the profile, newest first. With
                    // a single MAX aggregate, SQLite takes the bare id and searchedAt columns from
                    // the row that holds the maximum.
                    SQLiteStatement statement = connection.prepare("\n        SELECT * FROM recent_searches WHERE profileId = ?\n        GROUP BY query ORDER BY MAX(searchedAt) DESC LIMIT ?\n        ");
                    try {
                        statement.bindLong(1, argument);
                        // The limit is fixed at ten and bound as the second parameter, so at most
                        // ten distinct queries are returned.
                        statement.bindLong(2, 10L);
                        int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                        int profileIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "profileId");
                        int queryIndex = CursorUtil.getColumnIndexOrThrow(statement, "query");
                        int searchedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "searchedAt");
                        ArrayList searches = new ArrayList();
                        while (statement.step()) {
                            // Every column is read without a null guard, so the query text is
                            // expected to be present in every row.
                            searches.add(new RecentSearchEntity(statement.getLong(idIndex), statement.getLong(profileIdIndex), statement.getText(queryIndex), statement.getLong(searchedAtIndex)));
                        }
                        statement.close();
                        return searches;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                }
                case 12: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Deletes the profile's favorites whose itemId no longer matches any channel,
                    // movie or series id. UNION ALL keeps duplicate ids, which does not affect the
                    // NOT IN test.
                    SQLiteStatement statement = connection.prepare("\n        DELETE FROM favorites\n        WHERE profileId = ? AND itemId NOT IN (\n            SELECT id FROM channels\n            UNION ALL SELECT id FROM movies\n            UNION ALL SELECT id FROM series\n        )\n        ");
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        // Returns how many favorites were removed, as an Integer read from the
                        // same connection right after step.
                        return Integer.valueOf(ChangeCountUtil.getChangedRowCount(connection));
                    } finally {
                        statement.close();
                    }
                }
                case 13: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Removes every favorite of the profile, whatever its kind, and returns Unit.
                    SQLiteStatement statement = connection.prepare("DELETE FROM favorites WHERE profileId = ?");
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 14: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Excludes live entries, and also entries whose durationMs is zero or
                    // negative. Only items with a known positive length are returned, in no
                    // particular order, since the query has no ORDER BY.
                    SQLiteStatement statement = connection.prepare("\n        SELECT * FROM watch_progress\n        WHERE profileId = ? AND kind != 'LIVE' AND durationMs > 0\n        ");
                    try {
                        statement.bindLong(1, argument);
                        int profileIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "profileId");
                        int itemIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "itemId");
                        int kindIndex = CursorUtil.getColumnIndexOrThrow(statement, "kind");
                        int positionMsIndex = CursorUtil.getColumnIndexOrThrow(statement, "positionMs");
                        int durationMsIndex = CursorUtil.getColumnIndexOrThrow(statement, "durationMs");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "seriesId");
                        ArrayList progress = new ArrayList();
                        while (statement.step()) {
                            // seriesId is the only column guarded for null. The position, duration
                            // and update time stay as longs.
                            progress.add(new WatchProgressEntity(statement.getLong(profileIdIndex), statement.getText(itemIdIndex), statement.getText(kindIndex), statement.getLong(positionMsIndex), statement.getLong(durationMsIndex), statement.getLong(updatedAtIndex), statement.isNull(seriesIdIndex) ? null : statement.getText(seriesIdIndex)));
                        }
                        statement.close();
                        return progress;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                }
                case 15: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT itemId FROM favorites WHERE profileId = ?");
                    try {
                        statement.bindLong(1, argument);
                        ArrayList itemIds = new ArrayList();
                        while (statement.step()) {
                            // Index 0 is used directly because the query selects a single column,
                            // so no name lookup is needed.
                            itemIds.add(statement.getText(0));
                        }
                        statement.close();
                        return itemIds;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                }
                case 16: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Returns the profile's favorites of every kind, in the same
                    // sortOrder-then-addedAt order that opcode 4 applies to live favorites.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM favorites WHERE profileId = ? ORDER BY sortOrder ASC, addedAt ASC");
                    try {
                        statement.bindLong(1, argument);
                        int profileIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "profileId");
                        int itemIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "itemId");
                        int kindIndex = CursorUtil.getColumnIndexOrThrow(statement, "kind");
                        int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(statement, "sortOrder");
                        int addedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "addedAt");
                        ArrayList favorites = new ArrayList();
                        while (statement.step()) {
                            // sortOrder is narrowed to int, and addedAt stays a long.
                            favorites.add(new FavoriteEntity(statement.getLong(profileIdIndex), statement.getText(itemIdIndex), statement.getText(kindIndex), (int) statement.getLong(sortOrderIndex), statement.getLong(addedAtIndex)));
                        }
                        statement.close();
                        return favorites;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                }
                case 17: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Languages come back sorted ascending, in SQLite's default text collation.
                    SQLiteStatement statement = connection.prepare("SELECT language FROM profile_languages WHERE profileId = ? ORDER BY language ASC");
                    try {
                        statement.bindLong(1, argument);
                        ArrayList languages = new ArrayList();
                        while (statement.step()) {
                            languages.add(statement.getText(0));
                        }
                        statement.close();
                        return languages;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                }
                case 18: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Countries come back sorted ascending, read from the single selected column.
                    SQLiteStatement statement = connection.prepare("SELECT country FROM profile_countries WHERE profileId = ? ORDER BY country ASC");
                    try {
                        statement.bindLong(1, argument);
                        ArrayList countries = new ArrayList();
                        while (statement.step()) {
                            countries.add(statement.getText(0));
                        }
                        statement.close();
                        return countries;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                }
                case 19: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Removes every country row for the profile and returns Unit.
                    SQLiteStatement statement = connection.prepare("DELETE FROM profile_countries WHERE profileId = ?");
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 20: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Runs the same query with the same mapping as opcode 18, so both give
                    // identical lists for the same profile id.
                    SQLiteStatement statement = connection.prepare("SELECT country FROM profile_countries WHERE profileId = ? ORDER BY country ASC");
                    try {
                        statement.bindLong(1, argument);
                        ArrayList countries = new ArrayList();
                        while (statement.step()) {
                            countries.add(statement.getText(0));
                        }
                        statement.close();
                        return countries;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                }
                case 21: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Runs the same query with the same mapping as opcode 17.
                    SQLiteStatement statement = connection.prepare("SELECT language FROM profile_languages WHERE profileId = ? ORDER BY language ASC");
                    try {
                        statement.bindLong(1, argument);
                        ArrayList languages = new ArrayList();
                        while (statement.step()) {
                            languages.add(statement.getText(0));
                        }
                        statement.close();
                        return languages;
                    } catch (Throwable error) {
                        statement.close();
                        throw error;
                    }
                }
                case 22: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Looks up a single profile by id.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM profiles WHERE id = ?");
                    try {
                        statement.bindLong(1, argument);
                        int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                        int accentColorIndex = CursorUtil.getColumnIndexOrThrow(statement, "accentColor");
                        int isKidsIndex = CursorUtil.getColumnIndexOrThrow(statement, "isKids");
                        int pinHashIndex = CursorUtil.getColumnIndexOrThrow(statement, "pinHash");
                        int hideAdultContentIndex = CursorUtil.getColumnIndexOrThrow(statement, "hideAdultContent");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int lastUsedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "lastUsedAt");
                        // Returns null when no profile has this id. pinHash is the only nullable
                        // column. isKids and hideAdultContent are true for any non-zero stored
                        // value, and accentColor is narrowed to int.
                        return statement.step() ? new ProfileEntity(statement.getLong(idIndex), statement.getText(nameIndex), (int) statement.getLong(accentColorIndex), ((int) statement.getLong(isKidsIndex)) != 0, statement.isNull(pinHashIndex) ? null : statement.getText(pinHashIndex), ((int) statement.getLong(hideAdultContentIndex)) != 0, statement.getLong(createdAtIndex), statement.getLong(lastUsedAtIndex)) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 23: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Removes every language row for the profile and returns Unit.
                    SQLiteStatement statement = connection.prepare("DELETE FROM profile_languages WHERE profileId = ?");
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 24:
                    // Opcodes 24, 25 and 27 delegate to the loaders below, which read
                    // this.argument themselves and get the same outer exception handling.
                    return loadScheduledRecordings(obj);
                case 25:
                    return loadRecordingById(obj);
                case 26: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Deletes the recording row with this id. Only the row is removed; nothing
                    // here touches any file it names.
                    SQLiteStatement statement = connection.prepare("DELETE FROM recordings WHERE id = ?");
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 27:
                    return loadSourceById(obj);
                case 28: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Deletes the source row with this id. Channels, categories and sync marks for
                    // that source have their own delete opcodes.
                    SQLiteStatement statement = connection.prepare("DELETE FROM sources WHERE id = ?");
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                // Reached for opcode 29 and for any value outside 0 to 28, so a mistyped opcode
                // runs this delete rather than failing.
                default: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("DELETE FROM sync_marks WHERE sourceId = ?");
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows exactly what was caught, so callers see the original exception type rather
            // than a wrapper.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns recordings in state SCHEDULED whose startAt is at or before the argument, earliest
     * first. With argument 1000, a recording starting at 1000 is included and one starting at 1001
     * is not.
     */
    private final Object loadScheduledRecordings(Object obj) throws Exception {
        SQLiteConnection connection = (SQLiteConnection) obj;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM recordings WHERE state = 'SCHEDULED' AND startAt <= ? ORDER BY startAt ASC");
        try {
            // Reads the field directly, because this helper is called from invoke without the
            // local copy.
            statement.bindLong(1, this.argument);
            int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
            int channelIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "channelId");
            int channelNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "channelName");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(statement, "description");
            int posterUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "posterUrl");
            int startAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "startAt");
            int endAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "endAt");
            int padStartSecondsIndex = CursorUtil.getColumnIndexOrThrow(statement, "padStartSeconds");
            int padEndSecondsIndex = CursorUtil.getColumnIndexOrThrow(statement, "padEndSeconds");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(statement, "state");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(statement, "filePath");
            int fileSizeBytesIndex = CursorUtil.getColumnIndexOrThrow(statement, "fileSizeBytes");
            int errorMessageIndex = CursorUtil.getColumnIndexOrThrow(statement, "errorMessage");
            int seriesRuleIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "seriesRuleId");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "createdAt");
            ArrayList recordings = new ArrayList();
            while (statement.step()) {
                // Padding seconds are narrowed to int. seriesRuleId becomes a boxed Long or null.
                // description, posterUrl, filePath and errorMessage are the nullable text columns,
                // and state is read without a guard.
                recordings.add(new RecordingEntity(statement.getLong(idIndex), statement.getLong(sourceIdIndex), statement.getText(channelIdIndex), statement.getText(channelNameIndex), statement.getText(titleIndex), statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex), statement.isNull(posterUrlIndex) ? null : statement.getText(posterUrlIndex), statement.getLong(startAtIndex), statement.getLong(endAtIndex), (int) statement.getLong(padStartSecondsIndex), (int) statement.getLong(padEndSecondsIndex), statement.getText(stateIndex), statement.isNull(filePathIndex) ? null : statement.getText(filePathIndex), statement.getLong(fileSizeBytesIndex), statement.isNull(errorMessageIndex) ? null : statement.getText(errorMessageIndex), statement.isNull(seriesRuleIdIndex) ? null : Long.valueOf(statement.getLong(seriesRuleIdIndex)), statement.getLong(createdAtIndex)));
            }
            // Returning from inside try still runs the finally, so the statement is closed after
            // the list is built.
            return recordings;
        } finally {
            statement.close();
        }
    }

    /**
     * Fetches one recording by id with the same column mapping as the scheduled list. Returns null
     * when no row matches.
     */
    private final Object loadRecordingById(Object obj) throws Exception {
        SQLiteConnection connection = (SQLiteConnection) obj;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM recordings WHERE id = ?");
        try {
            statement.bindLong(1, this.argument);
            int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
            int channelIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "channelId");
            int channelNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "channelName");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(statement, "description");
            int posterUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "posterUrl");
            int startAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "startAt");
            int endAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "endAt");
            int padStartSecondsIndex = CursorUtil.getColumnIndexOrThrow(statement, "padStartSeconds");
            int padEndSecondsIndex = CursorUtil.getColumnIndexOrThrow(statement, "padEndSeconds");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(statement, "state");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(statement, "filePath");
            int fileSizeBytesIndex = CursorUtil.getColumnIndexOrThrow(statement, "fileSizeBytes");
            int errorMessageIndex = CursorUtil.getColumnIndexOrThrow(statement, "errorMessage");
            int seriesRuleIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "seriesRuleId");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "createdAt");
            // Only the first row is read, and it is built with the same null guards and int
            // narrowing as the scheduled recordings.
            return statement.step() ? new RecordingEntity(statement.getLong(idIndex), statement.getLong(sourceIdIndex), statement.getText(channelIdIndex), statement.getText(channelNameIndex), statement.getText(titleIndex), statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex), statement.isNull(posterUrlIndex) ? null : statement.getText(posterUrlIndex), statement.getLong(startAtIndex), statement.getLong(endAtIndex), (int) statement.getLong(padStartSecondsIndex), (int) statement.getLong(padEndSecondsIndex), statement.getText(stateIndex), statement.isNull(filePathIndex) ? null : statement.getText(filePathIndex), statement.getLong(fileSizeBytesIndex), statement.isNull(errorMessageIndex) ? null : statement.getText(errorMessageIndex), statement.isNull(seriesRuleIdIndex) ? null : Long.valueOf(statement.getLong(seriesRuleIdIndex)), statement.getLong(createdAtIndex)) : null;
        } finally {
            statement.close();
        }
    }

    /**
     * Fetches one source by id with all of its connection, sync and account columns. Returns null
     * when no row matches.
     */
    private final Object loadSourceById(Object obj) throws Exception {
        SQLiteConnection connection = (SQLiteConnection) obj;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM sources WHERE id = ?");
        try {
            statement.bindLong(1, this.argument);
            int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(statement, "url");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(statement, "username");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(statement, "password");
            int macAddressIndex = CursorUtil.getColumnIndexOrThrow(statement, "macAddress");
            int serialNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "serialNumber");
            int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "deviceId");
            int deviceId2Index = CursorUtil.getColumnIndexOrThrow(statement, "deviceId2");
            int signatureIndex = CursorUtil.getColumnIndexOrThrow(statement, "signature");
            int epgUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "epgUrl");
            int userAgentIndex = CursorUtil.getColumnIndexOrThrow(statement, "userAgent");
            int refererIndex = CursorUtil.getColumnIndexOrThrow(statement, "referer");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(statement, "enabled");
            int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(statement, "sortOrder");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "createdAt");
            int lastSyncAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "lastSyncAt");
            int lastSyncErrorIndex = CursorUtil.getColumnIndexOrThrow(statement, "lastSyncError");
            // The account columns are looked up by snake_case names, unlike the camelCase names
            // used above. The strings must match the table's column names exactly, or the lookup
            // throws.
            int accountStatusIndex = CursorUtil.getColumnIndexOrThrow(statement, "account_status");
            int accountExpiresAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "account_expires_at");
            int accountIsTrialIndex = CursorUtil.getColumnIndexOrThrow(statement, "account_is_trial");
            int accountActiveConsIndex = CursorUtil.getColumnIndexOrThrow(statement, "account_active_cons");
            int accountMaxConsIndex = CursorUtil.getColumnIndexOrThrow(statement, "account_max_cons");
            int accountCreatedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "account_created_at");
            // userAgent is read without the isNull guard given to the other optional text columns
            // nearby. lastSyncAt, account_expires_at and account_created_at become boxed Longs or
            // null, the connection counts become boxed Integers or null, and enabled and
            // account_is_trial are true for any non-zero value.
            return statement.step() ? new SourceEntity(statement.getLong(idIndex), statement.getText(nameIndex), statement.getText(typeIndex), statement.getText(urlIndex), statement.isNull(usernameIndex) ? null : statement.getText(usernameIndex), statement.isNull(passwordIndex) ? null : statement.getText(passwordIndex), statement.isNull(macAddressIndex) ? null : statement.getText(macAddressIndex), statement.isNull(serialNumberIndex) ? null : statement.getText(serialNumberIndex), statement.isNull(deviceIdIndex) ? null : statement.getText(deviceIdIndex), statement.isNull(deviceId2Index) ? null : statement.getText(deviceId2Index), statement.isNull(signatureIndex) ? null : statement.getText(signatureIndex), statement.isNull(epgUrlIndex) ? null : statement.getText(epgUrlIndex), statement.getText(userAgentIndex), statement.isNull(refererIndex) ? null : statement.getText(refererIndex), ((int) statement.getLong(enabledIndex)) != 0, (int) statement.getLong(sortOrderIndex), statement.getLong(createdAtIndex), statement.isNull(lastSyncAtIndex) ? null : Long.valueOf(statement.getLong(lastSyncAtIndex)), statement.isNull(lastSyncErrorIndex) ? null : statement.getText(lastSyncErrorIndex), statement.isNull(accountStatusIndex) ? null : statement.getText(accountStatusIndex), statement.isNull(accountExpiresAtIndex) ? null : Long.valueOf(statement.getLong(accountExpiresAtIndex)), ((int) statement.getLong(accountIsTrialIndex)) != 0, statement.isNull(accountActiveConsIndex) ? null : Integer.valueOf((int) statement.getLong(accountActiveConsIndex)), statement.isNull(accountMaxConsIndex) ? null : Integer.valueOf((int) statement.getLong(accountMaxConsIndex)), statement.isNull(accountCreatedAtIndex) ? null : Long.valueOf(statement.getLong(accountCreatedAtIndex))) : null;
        } finally {
            statement.close();
        }
    }
}
