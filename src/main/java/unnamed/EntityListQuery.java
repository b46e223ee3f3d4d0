/*
 * Each query prepares its statement, binds its parameters and looks up column positions by name.
 * It then steps through the rows, turning each into an entity, and closes the statement in a
 * finally block. The channel query drops junk rows, ranks variants and is capped at 12 rows. The
 * series query is uncapped and orders rows by the state of each row's source.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import tv.solvirio.core.database.entity.ChannelEntity;
import tv.solvirio.core.database.entity.SeriesEntity;
import kotlin.jvm.functions.Function1;

/**
 * Function object run against a SQLiteConnection. Kind 0 lists channels sharing a variant key. Any
 * other kind lists series sharing a stitch key. Either way it returns a new list, which is empty
 * rather than null when no row matches.
 */
public final class EntityListQuery implements Function1 {

    public final int kind;
    /**
     * Bound as 1 or 0 into the clause "? = 1 OR isAdult = 0". True lets adult rows through, while
     * false keeps only rows whose isAdult is 0.
     */
    public final boolean includeAdult;
    /**
     * Bound as the first parameter: matched against variantKey for kind 0 and against
     * series.stitchKey otherwise.
     */
    public final String key;

    public EntityListQuery(int kind, String key, boolean includeAdult) {
        this.kind = kind;
        this.includeAdult = includeAdult;
        this.key = key;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        final int kind = this.kind;
        boolean includeAdult = this.includeAdult;
        final String key = this.key;
        switch (kind) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Rows tied on variantRank are ordered by cleanName and then id, so the order is
                // the same on every run. The row limit is a bound parameter, not part of the SQL
                // text.
                SQLiteStatement statement = connection.prepare("\n        SELECT * FROM channels\n        WHERE variantKey = ?\n          AND isJunk = 0\n          AND (? = 1 OR isAdult = 0)\n        ORDER BY variantRank DESC, cleanName ASC, id ASC\n        LIMIT ?\n        ");
                try {
                    statement.bindText(1, key);
                    statement.bindLong(2, includeAdult ? 1L : 0L);
                    // At most 12 channels come back.
                    statement.bindLong(3, 12L);
                    // Column positions are looked up once by name before stepping, not on every
                    // row.
                    int idIndex = StatementColumns.columnIndex(statement, "id");
                    int sourceIdIndex = StatementColumns.columnIndex(statement, "sourceId");
                    int streamIdIndex = StatementColumns.columnIndex(statement, "streamId");
                    int nameIndex = StatementColumns.columnIndex(statement, "name");
                    int cleanNameIndex = StatementColumns.columnIndex(statement, "cleanName");
                    int numberIndex = StatementColumns.columnIndex(statement, "number");
                    int logoUrlIndex = StatementColumns.columnIndex(statement, "logoUrl");
                    int categoryIdIndex = StatementColumns.columnIndex(statement, "categoryId");
                    int groupTitleIndex = StatementColumns.columnIndex(statement, "groupTitle");
                    int epgChannelIdIndex = StatementColumns.columnIndex(statement, "epgChannelId");
                    int countryIndex = StatementColumns.columnIndex(statement, "country");
                    int urlIndex = StatementColumns.columnIndex(statement, "url");
                    int cmdIndex = StatementColumns.columnIndex(statement, "cmd");
                    int archiveDaysIndex = StatementColumns.columnIndex(statement, "archiveDays");
                    int catchupModeIndex = StatementColumns.columnIndex(statement, "catchupMode");
                    int catchupSourceIndex = StatementColumns.columnIndex(statement, "catchupSource");
                    int isAdultIndex = StatementColumns.columnIndex(statement, "isAdult");
                    int isJunkIndex = StatementColumns.columnIndex(statement, "isJunk");
                    int variantKeyIndex = StatementColumns.columnIndex(statement, "variantKey");
                    int variantRankIndex = StatementColumns.columnIndex(statement, "variantRank");
                    int eventKeyIndex = StatementColumns.columnIndex(statement, "eventKey");
                    int networkKeyIndex = StatementColumns.columnIndex(statement, "networkKey");
                    int sortOrderIndex = StatementColumns.columnIndex(statement, "sortOrder");
                    int addedAtIndex = StatementColumns.columnIndex(statement, "addedAt");
                    int syncedAtIndex = StatementColumns.columnIndex(statement, "syncedAt");
                    int userAgentIndex = StatementColumns.columnIndex(statement, "userAgent");
                    int refererIndex = StatementColumns.columnIndex(statement, "referer");
                    int contentHashIndex = StatementColumns.columnIndex(statement, "contentHash");
                    ArrayList arrayList = new ArrayList();
                    // step returns true while a row is available. Each row becomes one
                    // ChannelEntity, appended in query order, and no rows leave the list empty.
                    while (statement.step()) {
                        String id = statement.getText(idIndex);
                        long sourceId = statement.getLong(sourceIdIndex);
                        String streamId = statement.getText(streamIdIndex);
                        String name = statement.getText(nameIndex);
                        String cleanName = statement.getText(cleanNameIndex);
                        // Nullable columns are checked with isNull first so SQL NULL becomes Java
                        // null. number is boxed as an Integer for that reason, while columns read
                        // without the check, such as sourceId, get a plain value.
                        Integer number = statement.isNull(numberIndex) ? null : Integer.valueOf((int) statement.getLong(numberIndex));
                        String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex);
                        String categoryId = statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex);
                        String groupTitle = statement.isNull(groupTitleIndex) ? null : statement.getText(groupTitleIndex);
                        String epgChannelId = statement.isNull(epgChannelIdIndex) ? null : statement.getText(epgChannelIdIndex);
                        String country = statement.isNull(countryIndex) ? null : statement.getText(countryIndex);
                        String url = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
                        String cmd = statement.isNull(cmdIndex) ? null : statement.getText(cmdIndex);
                        // Integer columns are read as long and narrowed to int by a cast. The same
                        // applies to variantRank, sortOrder and contentHash.
                        int archiveDays = (int) statement.getLong(archiveDaysIndex);
                        String catchupMode = statement.isNull(catchupModeIndex) ? null : statement.getText(catchupModeIndex);
                        String catchupSource = statement.isNull(catchupSourceIndex) ? null : statement.getText(catchupSourceIndex);
                        // Flags are stored as integers, and any nonzero value reads as true.
                        boolean isAdult = ((int) statement.getLong(isAdultIndex)) != 0;
                        boolean isJunk = ((int) statement.getLong(isJunkIndex)) != 0;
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
                        // Arguments are passed by position, so their order must match the
                        // ChannelEntity constructor.
                        arrayList.add(new ChannelEntity(id, sourceId, streamId, name, cleanName, number, logoUrl, categoryId, groupTitle, epgChannelId, country, url, cmd, archiveDays, catchupMode, catchupSource, isAdult, isJunk, variantKey, variantRank, eventKey, networkKey, sortOrder, addedAt, syncedAt, userAgent, referer, contentHash));
                    }
                    return arrayList;
                } finally {
                    // The statement is closed after the result is built and also when binding or
                    // mapping throws.
                    statement.close();
                }
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Same 1 or 0 encoding as the channel branch, bound as the second parameter.
                final int includeAdultFlag = includeAdult ? 1 : 0;
                // The LEFT JOIN keeps series whose source row is missing. For those, COALESCE
                // treats enabled as 0 and sortOrder as 2147483647, so they fall after enabled
                // sources and to the end of their group. For example, a series from an enabled
                // source with sortOrder 5 precedes one from a disabled source with sortOrder 0.
                SQLiteStatement statement = connection.prepare("\n        SELECT series.* FROM series\n        LEFT JOIN sources ON sources.id = series.sourceId\n        WHERE series.stitchKey = ?\n          AND (? = 1 OR series.isAdult = 0)\n        ORDER BY COALESCE(sources.enabled, 0) DESC,\n                 COALESCE(sources.sortOrder, 2147483647) ASC,\n                 series.sourceId ASC,\n                 series.id ASC\n        ");
                try {
                    statement.bindText(1, key);
                    statement.bindLong(2, includeAdultFlag);
                    // The query selects series.* only, so these names resolve to the series
                    // table's columns, not those of sources.
                    int idIndex = StatementColumns.columnIndex(statement, "id");
                    int sourceIdIndex = StatementColumns.columnIndex(statement, "sourceId");
                    int seriesIdIndex = StatementColumns.columnIndex(statement, "seriesId");
                    int nameIndex = StatementColumns.columnIndex(statement, "name");
                    int cleanNameIndex = StatementColumns.columnIndex(statement, "cleanName");
                    int yearIndex = StatementColumns.columnIndex(statement, "year");
                    int posterUrlIndex = StatementColumns.columnIndex(statement, "posterUrl");
                    int backdropUrlIndex = StatementColumns.columnIndex(statement, "backdropUrl");
                    int logoUrlIndex = StatementColumns.columnIndex(statement, "logoUrl");
                    int ratingIndex = StatementColumns.columnIndex(statement, "rating");
                    int plotIndex = StatementColumns.columnIndex(statement, "plot");
                    int genresIndex = StatementColumns.columnIndex(statement, "genres");
                    int castNamesIndex = StatementColumns.columnIndex(statement, "castNames");
                    int directorIndex = StatementColumns.columnIndex(statement, "director");
                    int categoryIdIndex = StatementColumns.columnIndex(statement, "categoryId");
                    int countryIndex = StatementColumns.columnIndex(statement, "country");
                    int seasonCountIndex = StatementColumns.columnIndex(statement, "seasonCount");
                    int episodeCountIndex = StatementColumns.columnIndex(statement, "episodeCount");
                    int trailerKeyIndex = StatementColumns.columnIndex(statement, "trailerKey");
                    int isAdultIndex = StatementColumns.columnIndex(statement, "isAdult");
                    int languageIndex = StatementColumns.columnIndex(statement, "language");
                    int stitchKeyIndex = StatementColumns.columnIndex(statement, "stitchKey");
                    int addedAtIndex = StatementColumns.columnIndex(statement, "addedAt");
                    int syncedAtIndex = StatementColumns.columnIndex(statement, "syncedAt");
                    int lastAirDateIndex = StatementColumns.columnIndex(statement, "lastAirDate");
                    int episodesLoadedAtIndex = StatementColumns.columnIndex(statement, "episodesLoadedAt");
                    int contentHashIndex = StatementColumns.columnIndex(statement, "contentHash");
                    int firstSeenAtIndex = StatementColumns.columnIndex(statement, "firstSeenAt");
                    // Unlike the channel list, this one has no row cap.
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getText(idIndex);
                        long sourceId = statement.getLong(sourceIdIndex);
                        String seriesId = statement.getText(seriesIdIndex);
                        String name = statement.getText(nameIndex);
                        String cleanName = statement.getText(cleanNameIndex);
                        Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                        String posterUrl = statement.isNull(posterUrlIndex) ? null : statement.getText(posterUrlIndex);
                        String backdropUrl = statement.isNull(backdropUrlIndex) ? null : statement.getText(backdropUrlIndex);
                        String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex);
                        // rating is read as a double and narrowed to a boxed Float.
                        Float rating = statement.isNull(ratingIndex) ? null : Float.valueOf((float) statement.getDouble(ratingIndex));
                        String plot = statement.isNull(plotIndex) ? null : statement.getText(plotIndex);
                        String genres = statement.isNull(genresIndex) ? null : statement.getText(genresIndex);
                        String castNames = statement.isNull(castNamesIndex) ? null : statement.getText(castNamesIndex);
                        String director = statement.isNull(directorIndex) ? null : statement.getText(directorIndex);
                        String categoryId = statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex);
                        String country = statement.isNull(countryIndex) ? null : statement.getText(countryIndex);
                        int seasonCount = (int) statement.getLong(seasonCountIndex);
                        int episodeCount = (int) statement.getLong(episodeCountIndex);
                        String trailerKey = statement.isNull(trailerKeyIndex) ? null : statement.getText(trailerKeyIndex);
                        boolean isAdult = ((int) statement.getLong(isAdultIndex)) != 0;
                        String language = statement.isNull(languageIndex) ? null : statement.getText(languageIndex);
                        String stitchKey = statement.isNull(stitchKeyIndex) ? null : statement.getText(stitchKeyIndex);
                        long addedAt = statement.getLong(addedAtIndex);
                        long syncedAt = statement.getLong(syncedAtIndex);
                        // lastAirDate and episodesLoadedAt are nullable and boxed as Long, while
                        // addedAt, syncedAt and firstSeenAt are always read as plain longs.
                        Long lastAirDate = statement.isNull(lastAirDateIndex) ? null : Long.valueOf(statement.getLong(lastAirDateIndex));
                        Long episodesLoadedAt = statement.isNull(episodesLoadedAtIndex) ? null : Long.valueOf(statement.getLong(episodesLoadedAtIndex));
                        int contentHash = (int) statement.getLong(contentHashIndex);
                        long firstSeenAt = statement.getLong(firstSeenAtIndex);
                        // The SeriesEntity constructor takes these arguments by position, in this
                        // order.
                        arrayList.add(new SeriesEntity(id, sourceId, seriesId, name, cleanName, year, posterUrl, backdropUrl, logoUrl, rating, plot, genres, castNames, director, categoryId, country, seasonCount, episodeCount, trailerKey, isAdult, language, stitchKey, addedAt, syncedAt, lastAirDate, episodesLoadedAt, contentHash, firstSeenAt));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
