/*
 * Wraps one parameterised database lookup or delete, or one media codec check, as a Kotlin
 * single-argument function. The selector picked at construction decides which branch invoke runs,
 * and argument is the single string that branch binds or compares. Database branches cast the
 * invoke argument to an SQLiteConnection, prepare a statement and bind argument as parameter 1.
 * They then step, map the rows into an entity, a list, a Boolean, a Long or Unit, and close the
 * statement in a finally block. Selectors 2 and 3 instead expect a MediaCodecInfo and test type
 * support or read a maximum instance count. An instance holds only its two final fields and keeps
 * no statement open between calls, and any throwable escaping a branch is rethrown as the same
 * object through sneakyThrow.
 */
package unnamed;

import android.media.MediaCodecInfo;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tv.solvirio.core.database.entity.CategoryEntity;
import tv.solvirio.core.database.entity.ChannelEntity;
import tv.solvirio.core.database.entity.EpisodeEntity;
import tv.solvirio.core.database.entity.SeasonEntity;
import tv.solvirio.core.database.entity.SeriesEntity;
import tv.solvirio.core.database.entity.StreamHealthEntity;
import tv.solvirio.core.database.entity.SyncMarkEntity;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1, so invoke takes and returns Object. Callers must pass the type
 * that the selector's branch casts to, or the cast throws ClassCastException, which leaves through
 * the same rethrow path as every other error.
 */
public final class DatabaseQuery implements Function1 {
    /**
     * Picks the switch branch in invoke. Any value with no case of its own, such as 7 or 100, runs
     * the seasons query in the default branch.
     */
    public final int selector;
    /**
     * The only input the branches use. Depending on selector it is an id, kind, name, key,
     * prerequisite id, work spec id or codec type, and database branches bind it with bindText.
     */
    public final String argument;

    /**
     * Selector comes second in this constructor, while the codec constructor takes argument
     * second, so the two parameter orders differ.
     */
    public DatabaseQuery(String str, int i) {
        this.selector = i;
        this.argument = str;
    }

    /**
     * Fixes selector at 3, so invoke reads the maximum supported instance count for argument's
     * type from the MediaCodecInfo it is handed.
     */
    public DatabaseQuery(MediaCodecInfo[] infos, String argument) {
        this.selector = 3;
        this.argument = argument;
    }

    /**
     * Backs selector 26. It returns the series row whose id equals argument as a SeriesEntity, or
     * null when no row matches. Column positions are resolved by name before the first step, so
     * the order of the SELECT * columns doesn't matter, and the 28 values are then passed to the
     * constructor in its own fixed order.
     */
    private final Object loadSeries(Object obj) throws Exception {
        String seriesKey = this.argument;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // getClass throws NullPointerException on a null connection before any statement is
        // prepared.
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM series WHERE id = ?");
        // The finally block closes the statement on every path: both returns, and any exception
        // from binding, column lookup or stepping.
        try {
            // Parameter positions are 1-based, and id is compared as text.
            statement.bindText(1, seriesKey);
            int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
            int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "seriesId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
            int cleanNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "cleanName");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(statement, "year");
            int posterUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "posterUrl");
            int backdropUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "backdropUrl");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "logoUrl");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int plotIndex = CursorUtil.getColumnIndexOrThrow(statement, "plot");
            int genresIndex = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int castNamesIndex = CursorUtil.getColumnIndexOrThrow(statement, "castNames");
            int directorIndex = CursorUtil.getColumnIndexOrThrow(statement, "director");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "categoryId");
            int countryIndex = CursorUtil.getColumnIndexOrThrow(statement, "country");
            int seasonCountIndex = CursorUtil.getColumnIndexOrThrow(statement, "seasonCount");
            int episodeCountIndex = CursorUtil.getColumnIndexOrThrow(statement, "episodeCount");
            int trailerKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "trailerKey");
            int isAdultIndex = CursorUtil.getColumnIndexOrThrow(statement, "isAdult");
            int languageIndex = CursorUtil.getColumnIndexOrThrow(statement, "language");
            int stitchKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "stitchKey");
            int addedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "addedAt");
            int syncedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "syncedAt");
            int lastAirDateIndex = CursorUtil.getColumnIndexOrThrow(statement, "lastAirDate");
            int episodesLoadedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "episodesLoadedAt");
            int contentHashIndex = CursorUtil.getColumnIndexOrThrow(statement, "contentHash");
            int firstSeenAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "firstSeenAt");
            // Only one step is taken, so at most the first matching row becomes a SeriesEntity.
            if (statement.step()) {
                String id = statement.getText(idIndex);
                long sourceId = statement.getLong(sourceIdIndex);
                String seriesId = statement.getText(seriesIdIndex);
                String name = statement.getText(nameIndex);
                String cleanName = statement.getText(cleanNameIndex);
                // Nullable columns are tested with isNull before reading and become null boxed
                // values. For example, a NULL year yields a null Integer, while a stored 2019
                // yields Integer 2019 after narrowing from long.
                Integer year = statement.isNull(yearIndex) ? null : (int) statement.getLong(yearIndex);
                String posterUrl = statement.isNull(posterUrlIndex) ? null : statement.getText(posterUrlIndex);
                String backdropUrl = statement.isNull(backdropUrlIndex) ? null : statement.getText(backdropUrlIndex);
                String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex);
                // Ratings are read as doubles and narrowed to float, so 7.25 survives exactly but
                // long decimals lose precision.
                Float rating = statement.isNull(ratingIndex) ? null : (float) statement.getDouble(ratingIndex);
                String plot = statement.isNull(plotIndex) ? null : statement.getText(plotIndex);
                String genres = statement.isNull(genresIndex) ? null : statement.getText(genresIndex);
                String castNames = statement.isNull(castNamesIndex) ? null : statement.getText(castNamesIndex);
                String director = statement.isNull(directorIndex) ? null : statement.getText(directorIndex);
                String categoryId = statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex);
                String country = statement.isNull(countryIndex) ? null : statement.getText(countryIndex);
                // seasonCount, episodeCount, addedAt, syncedAt, contentHash and firstSeenAt are
                // read without an isNull test, so the entity always gets a primitive for them.
                int seasonCount = (int) statement.getLong(seasonCountIndex);
                int episodeCount = (int) statement.getLong(episodeCountIndex);
                String trailerKey = statement.isNull(trailerKeyIndex) ? null : statement.getText(trailerKeyIndex);
                // Integer flags map nonzero to true: a stored 1 gives true and 0 gives false.
                boolean isAdult = (int) statement.getLong(isAdultIndex) != 0;
                String language = statement.isNull(languageIndex) ? null : statement.getText(languageIndex);
                String stitchKey = statement.isNull(stitchKeyIndex) ? null : statement.getText(stitchKeyIndex);
                long addedAt = statement.getLong(addedAtIndex);
                long syncedAt = statement.getLong(syncedAtIndex);
                Long lastAirDate = statement.isNull(lastAirDateIndex) ? null : (long) statement.getLong(lastAirDateIndex);
                Long episodesLoadedAt = statement.isNull(episodesLoadedAtIndex) ? null : (long) statement.getLong(episodesLoadedAtIndex);
                // contentHash is read as a 64-bit value, and the int cast keeps only its low 32
                // bits.
                int contentHash = (int) statement.getLong(contentHashIndex);
                long firstSeenAt = statement.getLong(firstSeenAtIndex);
                SeriesEntity series = new SeriesEntity(id, sourceId, seriesId, name, cleanName, year, posterUrl, backdropUrl, logoUrl, rating, plot, genres, castNames, director, categoryId, country, seasonCount, episodeCount, trailerKey, isAdult, language, stitchKey, addedAt, syncedAt, lastAirDate, episodesLoadedAt, contentHash, firstSeenAt);
                return series;
            } else {
                // No matching row yields null rather than an exception.
                return null;
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Backs selector 28 and runs the same id lookup and column mapping as loadSeries, returning a
     * SeriesEntity or null. A change to the series columns has to be made in both methods to keep
     * selectors 26 and 28 returning the same shape.
     */
    private final Object findSeries(Object obj) throws Exception {
        String seriesKey = this.argument;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Null check by getClass, as in loadSeries, before prepare is reached.
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM series WHERE id = ?");
        try {
            statement.bindText(1, seriesKey);
            int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
            int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "seriesId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
            int cleanNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "cleanName");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(statement, "year");
            int posterUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "posterUrl");
            int backdropUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "backdropUrl");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "logoUrl");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int plotIndex = CursorUtil.getColumnIndexOrThrow(statement, "plot");
            int genresIndex = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int castNamesIndex = CursorUtil.getColumnIndexOrThrow(statement, "castNames");
            int directorIndex = CursorUtil.getColumnIndexOrThrow(statement, "director");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "categoryId");
            int countryIndex = CursorUtil.getColumnIndexOrThrow(statement, "country");
            int seasonCountIndex = CursorUtil.getColumnIndexOrThrow(statement, "seasonCount");
            int episodeCountIndex = CursorUtil.getColumnIndexOrThrow(statement, "episodeCount");
            int trailerKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "trailerKey");
            int isAdultIndex = CursorUtil.getColumnIndexOrThrow(statement, "isAdult");
            int languageIndex = CursorUtil.getColumnIndexOrThrow(statement, "language");
            int stitchKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "stitchKey");
            int addedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "addedAt");
            int syncedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "syncedAt");
            int lastAirDateIndex = CursorUtil.getColumnIndexOrThrow(statement, "lastAirDate");
            int episodesLoadedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "episodesLoadedAt");
            int contentHashIndex = CursorUtil.getColumnIndexOrThrow(statement, "contentHash");
            int firstSeenAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "firstSeenAt");
            // A single step again, so a second matching row would never be read.
            if (statement.step()) {
                String id = statement.getText(idIndex);
                long sourceId = statement.getLong(sourceIdIndex);
                String seriesId = statement.getText(seriesIdIndex);
                String name = statement.getText(nameIndex);
                String cleanName = statement.getText(cleanNameIndex);
                Integer year = statement.isNull(yearIndex) ? null : (int) statement.getLong(yearIndex);
                String posterUrl = statement.isNull(posterUrlIndex) ? null : statement.getText(posterUrlIndex);
                String backdropUrl = statement.isNull(backdropUrlIndex) ? null : statement.getText(backdropUrlIndex);
                String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex);
                Float rating = statement.isNull(ratingIndex) ? null : (float) statement.getDouble(ratingIndex);
                String plot = statement.isNull(plotIndex) ? null : statement.getText(plotIndex);
                String genres = statement.isNull(genresIndex) ? null : statement.getText(genresIndex);
                String castNames = statement.isNull(castNamesIndex) ? null : statement.getText(castNamesIndex);
                String director = statement.isNull(directorIndex) ? null : statement.getText(directorIndex);
                String categoryId = statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex);
                String country = statement.isNull(countryIndex) ? null : statement.getText(countryIndex);
                int seasonCount = (int) statement.getLong(seasonCountIndex);
                int episodeCount = (int) statement.getLong(episodeCountIndex);
                String trailerKey = statement.isNull(trailerKeyIndex) ? null : statement.getText(trailerKeyIndex);
                boolean isAdult = (int) statement.getLong(isAdultIndex) != 0;
                String language = statement.isNull(languageIndex) ? null : statement.getText(languageIndex);
                String stitchKey = statement.isNull(stitchKeyIndex) ? null : statement.getText(stitchKeyIndex);
                long addedAt = statement.getLong(addedAtIndex);
                long syncedAt = statement.getLong(syncedAtIndex);
                Long lastAirDate = statement.isNull(lastAirDateIndex) ? null : (long) statement.getLong(lastAirDateIndex);
                Long episodesLoadedAt = statement.isNull(episodesLoadedAtIndex) ? null : (long) statement.getLong(episodesLoadedAtIndex);
                int contentHash = (int) statement.getLong(contentHashIndex);
                long firstSeenAt = statement.getLong(firstSeenAtIndex);
                SeriesEntity series = new SeriesEntity(id, sourceId, seriesId, name, cleanName, year, posterUrl, backdropUrl, logoUrl, rating, plot, genres, castNames, director, categoryId, country, seasonCount, episodeCount, trailerKey, isAdult, language, stitchKey, addedAt, syncedAt, lastAirDate, episodesLoadedAt, contentHash, firstSeenAt);
                return series;
            } else {
                // Returns null for a missing id, the same as selector 26.
                return null;
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Dispatches on selector. The whole switch sits in one try, so any throwable, checked or not,
     * leaves through sneakyThrow as the same object. Every case returns from inside its own block,
     * so control never runs past the switch.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.selector;
            // Shared result of the three delete branches, which have nothing else to return.
            Unit unit = Unit.INSTANCE;
            String str = this.argument;
            switch (i) {
                // Channel lookup: returns the channels row whose id equals argument as a
                // ChannelEntity, or null when none matches.
                case 0: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT * FROM channels WHERE id = ?");
                    try {
                        statement.bindText(1, str);
                        // Positions are looked up by name before stepping, as in the series
                        // helpers, and reused for the one row read.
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
                        // One step, so at most one channel is built.
                        if (statement.step()) {
                            String id = statement.getText(idIndex);
                            long sourceId = statement.getLong(sourceIdIndex);
                            String streamId = statement.getText(streamIdIndex);
                            String name = statement.getText(nameIndex);
                            String cleanName = statement.getText(cleanNameIndex);
                            // number is nullable and arrives as a boxed Integer. archiveDays,
                            // variantRank and sortOrder are read as plain ints with no null test.
                            Integer number = statement.isNull(numberIndex) ? null : (int) statement.getLong(numberIndex);
                            String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex);
                            String categoryId = statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex);
                            String groupTitle = statement.isNull(groupTitleIndex) ? null : statement.getText(groupTitleIndex);
                            String epgChannelId = statement.isNull(epgChannelIdIndex) ? null : statement.getText(epgChannelIdIndex);
                            String country = statement.isNull(countryIndex) ? null : statement.getText(countryIndex);
                            String url = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
                            String cmd = statement.isNull(cmdIndex) ? null : statement.getText(cmdIndex);
                            int archiveDays = (int) statement.getLong(archiveDaysIndex);
                            String catchupMode = statement.isNull(catchupModeIndex) ? null : statement.getText(catchupModeIndex);
                            String catchupSource = statement.isNull(catchupSourceIndex) ? null : statement.getText(catchupSourceIndex);
                            // isAdult and isJunk both map nonzero to true.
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
                            // The 28 values are passed in the same order as the column lookups
                            // above, so the two lists have to change together.
                            ChannelEntity channel = new ChannelEntity(id, sourceId, streamId, name, cleanName, number, logoUrl, categoryId, groupTitle, epgChannelId, country, url, cmd, archiveDays, catchupMode, catchupSource, isAdult, isJunk, variantKey, variantRank, eventKey, networkKey, sortOrder, addedAt, syncedAt, userAgent, referer, contentHash);
                            return channel;
                        } else {
                            return null;
                        }
                    } finally {
                        // Closes the statement even when a column lookup throws before any row is
                        // read.
                        statement.close();
                    }
                }
                // Visible categories of one kind: rows whose kind equals argument and whose
                // isHidden is 0, sorted by sortOrder and then by name. For example, News and Kids
                // with sortOrder 1 and Sports with sortOrder 0 come back as Sports, Kids, News.
                case 1: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT * FROM categories WHERE kind = ? AND isHidden = 0 ORDER BY sortOrder ASC, name ASC");
                    try {
                        statement.bindText(1, str);
                        int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                        int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
                        int kindIndex = CursorUtil.getColumnIndexOrThrow(statement, "kind");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "parentId");
                        int itemCountIndex = CursorUtil.getColumnIndexOrThrow(statement, "itemCount");
                        int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(statement, "sortOrder");
                        int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(statement, "isHidden");
                        int isAdultIndex = CursorUtil.getColumnIndexOrThrow(statement, "isAdult");
                        int syncedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "syncedAt");
                        ArrayList categories = new ArrayList();
                        // Steps until no rows remain. No match leaves the list empty rather than
                        // null.
                        while (statement.step()) {
                            String id = statement.getText(idIndex);
                            long sourceId = statement.getLong(sourceIdIndex);
                            String kind = statement.getText(kindIndex);
                            String name = statement.getText(nameIndex);
                            String parentId = statement.isNull(parentIdIndex) ? null : statement.getText(parentIdIndex);
                            int itemCount = (int) statement.getLong(itemCountIndex);
                            int sortOrder = (int) statement.getLong(sortOrderIndex);
                            // The WHERE clause keeps only rows with isHidden = 0, so this is false
                            // for every category returned here.
                            boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                            boolean isAdult = (int) statement.getLong(isAdultIndex) != 0;
                            long syncedAt = statement.getLong(syncedAtIndex);
                            CategoryEntity category = new CategoryEntity(id, sourceId, kind, name, parentId, itemCount, sortOrder, isHidden, isAdult, syncedAt);
                            categories.add(category);
                        }
                        return categories;
                    } finally {
                        statement.close();
                    }
                }
                // Type support check: argument is compared against each type the codec reports.
                case 2: {
                    MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
                    mediaCodecInfo.getClass();
                    String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                    supportedTypes.getClass();
                    // Returns true at the first type that StringMatcher.equals accepts, called
                    // with true as its third argument. An empty array or no match falls through to
                    // false.
                    for (int index = 0, count = supportedTypes.length; index < count; ++index) {
                        if (StringMatcher.equals(supportedTypes[index], str, true)) {
                            return true;
                        }
                    }
                    return false;
                }
                // Maximum concurrent instances for argument's type, or null when the count can't
                // be read or isn't positive.
                case 3: {
                    MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
                    mediaCodecInfo.getClass();
                    Object result;
                    // Any throwable from getCapabilitiesForType or getMaxSupportedInstances is
                    // held in a Kotlin Result.Failure instead of escaping, so failures in these
                    // calls never reach the outer catch.
                    try {
                        result = mediaCodecInfo.getCapabilitiesForType(str).getMaxSupportedInstances();
                    } catch (Throwable th) {
                        result = new Result.Failure(th);
                    }
                    // A failure becomes null, and otherwise the boxed count passes through the
                    // positive test. For example, 16 returns 16, while 0 or a thrown exception
                    // both return null.
                    Number maxInstances = (Integer) (result instanceof Result.Failure ? null : result);
                    return maxInstances != null && maxInstances.intValue() > 0 ? maxInstances : null;
                }
                // Whether any dependency row names argument as its prerequisite.
                case 4: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    try {
                        statement.bindText(1, str);
                        // An aggregate query without GROUP BY yields one row, so step returns true
                        // and the single column holds 0 or 1. Three matching rows give COUNT 3,
                        // then 3>0 is 1, and the result is TRUE; the false branch covers a missing
                        // row.
                        if (statement.step()) {
                            long result = statement.getLong(0);
                            return (Boolean) (((int) result != 0) ? Boolean.TRUE : Boolean.FALSE);
                        } else {
                            return false;
                        }
                    } finally {
                        statement.close();
                    }
                }
                // Ids of the work specs whose prerequisite is argument. The SQL has no ORDER BY,
                // so the list order is whatever the query yields, and the list is empty when
                // nothing matches.
                case 5: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    try {
                        statement.bindText(1, str);
                        ArrayList workSpecIds = new ArrayList();
                        // Each row holds one text column, read at position 0.
                        while (statement.step()) {
                            workSpecIds.add(statement.getText(0));
                        }
                        return workSpecIds;
                    } finally {
                        statement.close();
                    }
                }
                // True when work spec argument has no dependency on a prerequisite whose workspec
                // state differs from 2, which includes having no dependency rows at all.
                case 6: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    try {
                        statement.bindText(1, str);
                        // Same single aggregate row as selector 4. COUNT(*)=0 gives 1 when no
                        // prerequisite qualifies and 0 otherwise; for example, two qualifying
                        // prerequisites give COUNT 2, 2=0 is 0, and the result is FALSE.
                        if (statement.step()) {
                            long result = statement.getLong(0);
                            return (Boolean) (((int) result != 0) ? Boolean.TRUE : Boolean.FALSE);
                        } else {
                            return false;
                        }
                    } finally {
                        statement.close();
                    }
                }
                // Reads long_value of the Preference row whose key equals argument.
                case 9: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT long_value FROM Preference where `key`=?");
                    try {
                        statement.bindText(1, str);
                        // A missing row and a NULL long_value both give null, so callers can't
                        // tell the two apart. A stored 42 returns a boxed Long 42.
                        if (statement.step() && !statement.isNull(0)) {
                            return statement.getLong(0);
                        } else {
                            return null;
                        }
                    } finally {
                        statement.close();
                    }
                }
                // Deletes every search_docs row whose kind equals argument.
                case 10: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("DELETE FROM search_docs WHERE kind = ?");
                    try {
                        statement.bindText(1, str);
                        // One step runs the DELETE. It produces no rows and its result isn't
                        // inspected, so zero deleted rows and many deleted rows both return Unit.
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                // Health record for the stream item whose itemId equals argument, or null when
                // there is none.
                case 19: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT * FROM stream_health WHERE itemId = ?");
                    try {
                        statement.bindText(1, str);
                        int itemIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "itemId");
                        int successCountIndex = CursorUtil.getColumnIndexOrThrow(statement, "successCount");
                        int failureCountIndex = CursorUtil.getColumnIndexOrThrow(statement, "failureCount");
                        int consecutiveFailuresIndex = CursorUtil.getColumnIndexOrThrow(statement, "consecutiveFailures");
                        int lastSuccessAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "lastSuccessAt");
                        int lastFailureAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "lastFailureAt");
                        int lastFailureReasonIndex = CursorUtil.getColumnIndexOrThrow(statement, "lastFailureReason");
                        int watchedMsIndex = CursorUtil.getColumnIndexOrThrow(statement, "watchedMs");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        if (statement.step()) {
                            String itemId = statement.getText(itemIdIndex);
                            int successCount = (int) statement.getLong(successCountIndex);
                            int failureCount = (int) statement.getLong(failureCountIndex);
                            // Counters are narrowed to int. lastSuccessAt and lastFailureAt are
                            // null when their columns are NULL, while watchedMs and updatedAt are
                            // read as plain longs.
                            int consecutiveFailures = (int) statement.getLong(consecutiveFailuresIndex);
                            Long lastSuccessAt = statement.isNull(lastSuccessAtIndex) ? null : (long) statement.getLong(lastSuccessAtIndex);
                            Long lastFailureAt = statement.isNull(lastFailureAtIndex) ? null : (long) statement.getLong(lastFailureAtIndex);
                            String lastFailureReason = statement.isNull(lastFailureReasonIndex) ? null : statement.getText(lastFailureReasonIndex);
                            long watchedMs = statement.getLong(watchedMsIndex);
                            long updatedAt = statement.getLong(updatedAtIndex);
                            StreamHealthEntity streamHealthEntity = new StreamHealthEntity(itemId, successCount, failureCount, consecutiveFailures, lastSuccessAt, lastFailureAt, lastFailureReason, watchedMs, updatedAt);
                            return streamHealthEntity;
                        } else {
                            return null;
                        }
                    } finally {
                        statement.close();
                    }
                }
                // Removes the sync_marks rows named argument and returns Unit whether or not any
                // matched.
                case 23: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("DELETE FROM sync_marks WHERE name = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                // The sync mark named argument, or null.
                case 24: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT * FROM sync_marks WHERE name = ?");
                    try {
                        statement.bindText(1, str);
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(statement, "name");
                        int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
                        int fingerprintIndex = CursorUtil.getColumnIndexOrThrow(statement, "fingerprint");
                        int completedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "completedAt");
                        int etagIndex = CursorUtil.getColumnIndexOrThrow(statement, "etag");
                        int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(statement, "lastModified");
                        int detailIndex = CursorUtil.getColumnIndexOrThrow(statement, "detail");
                        if (statement.step()) {
                            String name = statement.getText(nameIndex);
                            // sourceId is nullable here, so it becomes a boxed Long, unlike the
                            // plain long sourceId read for series, channels, categories and
                            // episodes.
                            Long sourceId = statement.isNull(sourceIdIndex) ? null : (long) statement.getLong(sourceIdIndex);
                            // name, fingerprint and completedAt are read with no isNull test,
                            // while etag, lastModified and detail may be null.
                            String fingerprint = statement.getText(fingerprintIndex);
                            long completedAt = statement.getLong(completedAtIndex);
                            String etag = statement.isNull(etagIndex) ? null : statement.getText(etagIndex);
                            String lastModified = statement.isNull(lastModifiedIndex) ? null : statement.getText(lastModifiedIndex);
                            String detail = statement.isNull(detailIndex) ? null : statement.getText(detailIndex);
                            SyncMarkEntity syncMarkEntity = new SyncMarkEntity(name, sourceId, fingerprint, completedAt, etag, lastModified, detail);
                            return syncMarkEntity;
                        } else {
                            return null;
                        }
                    } finally {
                        statement.close();
                    }
                }
                // Deletes the SystemIdInfo rows for work spec argument and returns Unit.
                case 25: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                // Selectors 26 and 28 hand the connection to the two series helpers, which run the
                // same query.
                case 26:
                    return loadSeries(obj);
                // Episode whose id equals argument, or null.
                case 27: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT * FROM episodes WHERE id = ?");
                    try {
                        statement.bindText(1, str);
                        int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                        int seriesRowIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "seriesRowId");
                        int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
                        int streamIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "streamId");
                        int seasonNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "seasonNumber");
                        int episodeNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "episodeNumber");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(statement, "title");
                        int plotIndex = CursorUtil.getColumnIndexOrThrow(statement, "plot");
                        int stillUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "stillUrl");
                        int durationSecondsIndex = CursorUtil.getColumnIndexOrThrow(statement, "durationSeconds");
                        int containerExtensionIndex = CursorUtil.getColumnIndexOrThrow(statement, "containerExtension");
                        int urlIndex = CursorUtil.getColumnIndexOrThrow(statement, "url");
                        int cmdIndex = CursorUtil.getColumnIndexOrThrow(statement, "cmd");
                        int airDateIndex = CursorUtil.getColumnIndexOrThrow(statement, "airDate");
                        int ratingIndex = CursorUtil.getColumnIndexOrThrow(statement, "rating");
                        if (statement.step()) {
                            String id = statement.getText(idIndex);
                            // title and containerExtension are read with no isNull test. plot,
                            // stillUrl, url, cmd, airDate and rating may be null.
                            String seriesRowId = statement.getText(seriesRowIdIndex);
                            long sourceId = statement.getLong(sourceIdIndex);
                            String streamId = statement.getText(streamIdIndex);
                            int seasonNumber = (int) statement.getLong(seasonNumberIndex);
                            int episodeNumber = (int) statement.getLong(episodeNumberIndex);
                            String title = statement.getText(titleIndex);
                            String plot = statement.isNull(plotIndex) ? null : statement.getText(plotIndex);
                            String stillUrl = statement.isNull(stillUrlIndex) ? null : statement.getText(stillUrlIndex);
                            int durationSeconds = (int) statement.getLong(durationSecondsIndex);
                            String containerExtension = statement.getText(containerExtensionIndex);
                            String url = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
                            String cmd = statement.isNull(cmdIndex) ? null : statement.getText(cmdIndex);
                            Long airDate = statement.isNull(airDateIndex) ? null : (long) statement.getLong(airDateIndex);
                            // rating is narrowed from double to float, as in the series mapping.
                            Float rating = statement.isNull(ratingIndex) ? null : (float) statement.getDouble(ratingIndex);
                            EpisodeEntity episode = new EpisodeEntity(id, seriesRowId, sourceId, streamId, seasonNumber, episodeNumber, title, plot, stillUrl, durationSeconds, containerExtension, url, cmd, airDate, rating);
                            return episode;
                        } else {
                            return null;
                        }
                    } finally {
                        statement.close();
                    }
                }
                case 28:
                    return findSeries(obj);
                // Selectors 7, 8, 11 to 18 and 20 to 22 stand in DatabaseQueryParked.java (out of the build).
                // Every selector outside 0 to 28 lands here. It lists the seasons of the series
                // row whose id is argument, in ascending number order. It returns an empty list
                // when there are none.
                default: {
                    // Reads argument again instead of the local str; both hold the same field
                    // value.
                    String sid = this.argument;
                    SQLiteConnection c = (SQLiteConnection) obj;
                    c.getClass();
                    SQLiteStatement st = c.prepare("SELECT * FROM seasons WHERE seriesRowId = ? ORDER BY number ASC");
                    try {
                        st.bindText(1, sid);
                        // Column positions are resolved by name as in the other branches, and the
                        // SeasonEntity below takes them in this order.
                        int cId = CursorUtil.getColumnIndexOrThrow(st, "id");
                        int cSeries = CursorUtil.getColumnIndexOrThrow(st, "seriesRowId");
                        int cNumber = CursorUtil.getColumnIndexOrThrow(st, "number");
                        int cName = CursorUtil.getColumnIndexOrThrow(st, "name");
                        int cOverview = CursorUtil.getColumnIndexOrThrow(st, "overview");
                        int cPoster = CursorUtil.getColumnIndexOrThrow(st, "posterUrl");
                        int cEpisodeCount = CursorUtil.getColumnIndexOrThrow(st, "episodeCount");
                        int cAirDate = CursorUtil.getColumnIndexOrThrow(st, "airDate");
                        ArrayList dest = new ArrayList();
                        while (st.step()) {
                            // Each row becomes a SeasonEntity in one expression. overview,
                            // posterUrl and airDate may be null, airDate becomes a boxed Long, and
                            // number and episodeCount are narrowed to int.
                            SeasonEntity item = new SeasonEntity(st.getText(cId), st.getText(cSeries), (int) st.getLong(cNumber), st.getText(cName), st.isNull(cOverview) ? null : st.getText(cOverview), st.isNull(cPoster) ? null : st.getText(cPoster), (int) st.getLong(cEpisodeCount), st.isNull(cAirDate) ? null : st.getLong(cAirDate));
                            dest.add(item);
                        }
                        return dest;
                    } finally {
                        st.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // The throw is there only for the compiler: sneakyThrow throws by itself and never
            // returns a value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check runs at runtime and the original
        // throwable is thrown as it is. At the call site T is inferred as RuntimeException, which
        // is why invoke declares no checked exceptions.
        throw (T) thrown;
    }
}
