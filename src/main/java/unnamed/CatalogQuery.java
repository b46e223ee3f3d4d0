/*
 * Runs a catalog SQL string on the SQLiteConnection given to invoke and returns the matching rows
 * as a list of entities. The constructor only stores the SQL, source id, filter flags, category
 * ids, sort flag and page bounds. invoke binds these in one fixed positional order, looks up the
 * result columns by name, then builds one entity per row. Both kinds use the same binding layout,
 * so the SQL for either kind must declare its placeholders in that order. The statement is closed
 * on every path, and any error reaches the caller as the original throwable.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.solvirio.core.database.entity.MovieEntity;
import tv.solvirio.core.database.entity.SeriesEntity;
import kotlin.jvm.functions.Function1;

/**
 * Runs a prepared catalog query on a SQLiteConnection. Kind 0 maps rows to SeriesEntity, and any
 * other kind maps them to MovieEntity.
 */
public final class CatalogQuery implements Function1 {
    public final int kind;
    public final String sql;
    public final String sourceId;
    public final boolean filterAdult;
    public final boolean filterHidden;
    /**
     * Bound one per placeholder from position 4 upward, in iteration order. The list reference is
     * stored as passed, so changes made to it before invoke runs are seen by the query.
     */
    public final List categoryIds;
    /**
     * Must equal the number of elements in categoryIds, because invoke uses this value, not the
     * list size, to place the sort, limit and offset parameters after the ids.
     */
    public final int categoryCount;
    public final boolean sortDescending;
    /**
     * limit and offset are the last two parameters, bound at categoryCount + 5 and categoryCount +
     * 6.
     */
    public final int limit;
    public final int offset;

    public CatalogQuery(String sql, String sourceId, boolean filterAdult, boolean filterHidden, List categoryIds, int categoryCount, boolean sortDescending, int limit, int offset, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.sourceId = sourceId;
        this.filterAdult = filterAdult;
        this.filterHidden = filterHidden;
        this.categoryIds = categoryIds;
        this.categoryCount = categoryCount;
        this.sortDescending = sortDescending;
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            String query = this.sql;
            String sourceKey = this.sourceId;
            // SQLite has no boolean type, so each flag is bound as the integer 1 or 0.
            int adult = this.filterAdult ? 1 : 0;
            int hidden = this.filterHidden ? 1 : 0;
            List ids = this.categoryIds;
            int count = this.categoryCount;
            int descending = this.sortDescending ? 1 : 0;
            int limitValue = this.limit;
            int offsetValue = this.offset;
            int queryKind = this.kind;
            // The two branches bind parameters the same way. They differ only in the columns read
            // and the entity built.
            if (queryKind == 0) {
                ((SQLiteConnection) connection).getClass();
                SQLiteStatement stmt = ((SQLiteConnection) connection).prepare(query);
                try {
                    // Parameter positions are 1-based. With two category ids the layout is 1
                    // source id, 2 adult flag, 3 hidden flag, 4 and 5 the ids, 6 sort direction, 7
                    // limit, 8 offset.
                    stmt.bindText(1, sourceKey);
                    stmt.bindLong(2, adult);
                    stmt.bindLong(3, hidden);
                    Iterator iterator = ids.iterator();
                    int index = 4;
                    while (iterator.hasNext()) {
                        stmt.bindText(index, (String) iterator.next());
                        index++;
                    }
                    // These positions come from categoryCount rather than from index. When the
                    // count matches the list, index equals count + 4 at this point.
                    stmt.bindLong(count + 4, descending);
                    stmt.bindLong(count + 5, limitValue);
                    stmt.bindLong(count + 6, offsetValue);

                    // Column positions are resolved by name once per statement, before the row
                    // loop, so each row read uses a precomputed position.
                    int idColIndex = CursorUtil.getColumnIndex(stmt, "id");
                    int sourceIdColIndex = CursorUtil.getColumnIndex(stmt, "sourceId");
                    int seriesIdColIndex = CursorUtil.getColumnIndex(stmt, "seriesId");
                    int nameColIndex = CursorUtil.getColumnIndex(stmt, "name");
                    int cleanNameColIndex = CursorUtil.getColumnIndex(stmt, "cleanName");
                    int yearColIndex = CursorUtil.getColumnIndex(stmt, "year");
                    int posterUrlColIndex = CursorUtil.getColumnIndex(stmt, "posterUrl");
                    int backdropUrlColIndex = CursorUtil.getColumnIndex(stmt, "backdropUrl");
                    int logoUrlColIndex = CursorUtil.getColumnIndex(stmt, "logoUrl");
                    int ratingColIndex = CursorUtil.getColumnIndex(stmt, "rating");
                    int plotColIndex = CursorUtil.getColumnIndex(stmt, "plot");
                    int genresColIndex = CursorUtil.getColumnIndex(stmt, "genres");
                    int castNamesColIndex = CursorUtil.getColumnIndex(stmt, "castNames");
                    int directorColIndex = CursorUtil.getColumnIndex(stmt, "director");
                    int categoryIdColIndex = CursorUtil.getColumnIndex(stmt, "categoryId");
                    int countryColIndex = CursorUtil.getColumnIndex(stmt, "country");
                    int seasonCountColIndex = CursorUtil.getColumnIndex(stmt, "seasonCount");
                    int episodeCountColIndex = CursorUtil.getColumnIndex(stmt, "episodeCount");
                    int trailerKeyColIndex = CursorUtil.getColumnIndex(stmt, "trailerKey");
                    int isAdultColIndex = CursorUtil.getColumnIndex(stmt, "isAdult");
                    int languageColIndex = CursorUtil.getColumnIndex(stmt, "language");
                    int stitchKeyColIndex = CursorUtil.getColumnIndex(stmt, "stitchKey");
                    int addedAtColIndex = CursorUtil.getColumnIndex(stmt, "addedAt");
                    int syncedAtColIndex = CursorUtil.getColumnIndex(stmt, "syncedAt");
                    int lastAirDateColIndex = CursorUtil.getColumnIndex(stmt, "lastAirDate");
                    int episodesLoadedAtColIndex = CursorUtil.getColumnIndex(stmt, "episodesLoadedAt");
                    int contentHashColIndex = CursorUtil.getColumnIndex(stmt, "contentHash");
                    int firstSeenAtColIndex = CursorUtil.getColumnIndex(stmt, "firstSeenAt");
                    ArrayList result = new ArrayList();
                    // Reads one row per step() call, repeated while it returns true.
                    while (stmt.step()) {
                        // Columns read without an isNull check are treated as always present: id,
                        // sourceId, seriesId, name, cleanName, seasonCount, episodeCount, isAdult,
                        // addedAt, syncedAt, contentHash and firstSeenAt. The other columns become
                        // null when the stored value is SQL NULL.
                        String id = stmt.getText(idColIndex);
                        // This local long shadows the sourceId field inside the loop. The field's
                        // String value was already bound as parameter 1.
                        long sourceId = stmt.getLong(sourceIdColIndex);
                        String seriesId = stmt.getText(seriesIdColIndex);
                        String name = stmt.getText(nameColIndex);
                        String cleanName = stmt.getText(cleanNameColIndex);
                        // Integer columns are read as long and then cast. For year, seasonCount,
                        // episodeCount and contentHash, a stored value outside the int range keeps
                        // only its low 32 bits.
                        Integer year = stmt.isNull(yearColIndex) ? null : (int) stmt.getLong(yearColIndex);
                        String posterUrl = stmt.isNull(posterUrlColIndex) ? null : stmt.getText(posterUrlColIndex);
                        String backdropUrl = stmt.isNull(backdropUrlColIndex) ? null : stmt.getText(backdropUrlColIndex);
                        String logoUrl = stmt.isNull(logoUrlColIndex) ? null : stmt.getText(logoUrlColIndex);
                        // Rating is read as a double and narrowed to float, so digits beyond float
                        // precision are dropped.
                        Float rating = stmt.isNull(ratingColIndex) ? null : Float.valueOf((float) stmt.getDouble(ratingColIndex));
                        String plot = stmt.isNull(plotColIndex) ? null : stmt.getText(plotColIndex);
                        String genres = stmt.isNull(genresColIndex) ? null : stmt.getText(genresColIndex);
                        String castNames = stmt.isNull(castNamesColIndex) ? null : stmt.getText(castNamesColIndex);
                        String director = stmt.isNull(directorColIndex) ? null : stmt.getText(directorColIndex);
                        String categoryId = stmt.isNull(categoryIdColIndex) ? null : stmt.getText(categoryIdColIndex);
                        String country = stmt.isNull(countryColIndex) ? null : stmt.getText(countryColIndex);
                        int seasonCount = (int) stmt.getLong(seasonCountColIndex);
                        int episodeCount = (int) stmt.getLong(episodeCountColIndex);
                        String trailerKey = stmt.isNull(trailerKeyColIndex) ? null : stmt.getText(trailerKeyColIndex);
                        // Any nonzero stored value counts as adult. For example, 1 and 2 both give
                        // true, and only 0 gives false.
                        boolean isAdult = (int) stmt.getLong(isAdultColIndex) != 0;
                        String language = stmt.isNull(languageColIndex) ? null : stmt.getText(languageColIndex);
                        String stitchKey = stmt.isNull(stitchKeyColIndex) ? null : stmt.getText(stitchKeyColIndex);
                        long addedAt = stmt.getLong(addedAtColIndex);
                        long syncedAt = stmt.getLong(syncedAtColIndex);
                        Long lastAirDate = stmt.isNull(lastAirDateColIndex) ? null : Long.valueOf(stmt.getLong(lastAirDateColIndex));
                        Long episodesLoadedAt = stmt.isNull(episodesLoadedAtColIndex) ? null : Long.valueOf(stmt.getLong(episodesLoadedAtColIndex));
                        int contentHash = (int) stmt.getLong(contentHashColIndex);
                        long firstSeenAt = stmt.getLong(firstSeenAtColIndex);
                        // Arguments follow the SeriesEntity constructor's positional order. When a
                        // column is added or moved, this call, the index lookups and the reads
                        // must be kept aligned.
                        result.add(new SeriesEntity(id, sourceId, seriesId, name, cleanName, year, posterUrl, backdropUrl, logoUrl, rating, plot, genres, castNames, director, categoryId, country, seasonCount, episodeCount, trailerKey, isAdult, language, stitchKey, addedAt, syncedAt, lastAirDate, episodesLoadedAt, contentHash, firstSeenAt));
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed before the list reaches the caller.
                    return result;
                } finally {
                    // Runs on success and on any exception from binding, stepping or reading, so
                    // the prepared statement is released on every path.
                    stmt.close();
                }
            } else {
                ((SQLiteConnection) connection).getClass();
                SQLiteStatement stmt = ((SQLiteConnection) connection).prepare(query);
                try {
                    // Uses the same parameter layout as the series branch, so a movie query must
                    // declare its placeholders in that same order.
                    stmt.bindText(1, sourceKey);
                    stmt.bindLong(2, adult);
                    stmt.bindLong(3, hidden);
                    Iterator iterator = ids.iterator();
                    int index = 4;
                    while (iterator.hasNext()) {
                        stmt.bindText(index, (String) iterator.next());
                        index++;
                    }
                    stmt.bindLong(count + 4, descending);
                    stmt.bindLong(count + 5, limitValue);
                    stmt.bindLong(count + 6, offsetValue);

                    // The movie column set adds streamId, durationSeconds, containerExtension, url
                    // and cmd. It has no seriesId and none of the series-only season, episode,
                    // stitchKey, lastAirDate, episodesLoadedAt or firstSeenAt columns.
                    int idColIndex = CursorUtil.getColumnIndex(stmt, "id");
                    int sourceIdColIndex = CursorUtil.getColumnIndex(stmt, "sourceId");
                    int streamIdColIndex = CursorUtil.getColumnIndex(stmt, "streamId");
                    int nameColIndex = CursorUtil.getColumnIndex(stmt, "name");
                    int cleanNameColIndex = CursorUtil.getColumnIndex(stmt, "cleanName");
                    int yearColIndex = CursorUtil.getColumnIndex(stmt, "year");
                    int posterUrlColIndex = CursorUtil.getColumnIndex(stmt, "posterUrl");
                    int backdropUrlColIndex = CursorUtil.getColumnIndex(stmt, "backdropUrl");
                    int logoUrlColIndex = CursorUtil.getColumnIndex(stmt, "logoUrl");
                    int ratingColIndex = CursorUtil.getColumnIndex(stmt, "rating");
                    int plotColIndex = CursorUtil.getColumnIndex(stmt, "plot");
                    int genresColIndex = CursorUtil.getColumnIndex(stmt, "genres");
                    int castNamesColIndex = CursorUtil.getColumnIndex(stmt, "castNames");
                    int directorColIndex = CursorUtil.getColumnIndex(stmt, "director");
                    int durationSecondsColIndex = CursorUtil.getColumnIndex(stmt, "durationSeconds");
                    int containerExtensionColIndex = CursorUtil.getColumnIndex(stmt, "containerExtension");
                    int categoryIdColIndex = CursorUtil.getColumnIndex(stmt, "categoryId");
                    int countryColIndex = CursorUtil.getColumnIndex(stmt, "country");
                    int urlColIndex = CursorUtil.getColumnIndex(stmt, "url");
                    int cmdColIndex = CursorUtil.getColumnIndex(stmt, "cmd");
                    int trailerKeyColIndex = CursorUtil.getColumnIndex(stmt, "trailerKey");
                    int isAdultColIndex = CursorUtil.getColumnIndex(stmt, "isAdult");
                    int languageColIndex = CursorUtil.getColumnIndex(stmt, "language");
                    int addedAtColIndex = CursorUtil.getColumnIndex(stmt, "addedAt");
                    int syncedAtColIndex = CursorUtil.getColumnIndex(stmt, "syncedAt");
                    int contentHashColIndex = CursorUtil.getColumnIndex(stmt, "contentHash");
                    ArrayList result = new ArrayList();
                    // Builds one MovieEntity per row while step returns true, and the loop ends
                    // after the last row.
                    while (stmt.step()) {
                        String id = stmt.getText(idColIndex);
                        long sourceId = stmt.getLong(sourceIdColIndex);
                        String streamId = stmt.getText(streamIdColIndex);
                        String name = stmt.getText(nameColIndex);
                        String cleanName = stmt.getText(cleanNameColIndex);
                        Integer year = stmt.isNull(yearColIndex) ? null : (int) stmt.getLong(yearColIndex);
                        String posterUrl = stmt.isNull(posterUrlColIndex) ? null : stmt.getText(posterUrlColIndex);
                        String backdropUrl = stmt.isNull(backdropUrlColIndex) ? null : stmt.getText(backdropUrlColIndex);
                        String logoUrl = stmt.isNull(logoUrlColIndex) ? null : stmt.getText(logoUrlColIndex);
                        Float rating = stmt.isNull(ratingColIndex) ? null : Float.valueOf((float) stmt.getDouble(ratingColIndex));
                        String plot = stmt.isNull(plotColIndex) ? null : stmt.getText(plotColIndex);
                        String genres = stmt.isNull(genresColIndex) ? null : stmt.getText(genresColIndex);
                        String castNames = stmt.isNull(castNamesColIndex) ? null : stmt.getText(castNamesColIndex);
                        String director = stmt.isNull(directorColIndex) ? null : stmt.getText(directorColIndex);
                        // durationSeconds and containerExtension are read without isNull, unlike
                        // url and cmd, so they are treated as always present.
                        int durationSeconds = (int) stmt.getLong(durationSecondsColIndex);
                        String containerExtension = stmt.getText(containerExtensionColIndex);
                        String categoryId = stmt.isNull(categoryIdColIndex) ? null : stmt.getText(categoryIdColIndex);
                        String country = stmt.isNull(countryColIndex) ? null : stmt.getText(countryColIndex);
                        String url = stmt.isNull(urlColIndex) ? null : stmt.getText(urlColIndex);
                        String cmd = stmt.isNull(cmdColIndex) ? null : stmt.getText(cmdColIndex);
                        String trailerKey = stmt.isNull(trailerKeyColIndex) ? null : stmt.getText(trailerKeyColIndex);
                        boolean isAdult = (int) stmt.getLong(isAdultColIndex) != 0;
                        String language = stmt.isNull(languageColIndex) ? null : stmt.getText(languageColIndex);
                        long addedAt = stmt.getLong(addedAtColIndex);
                        long syncedAt = stmt.getLong(syncedAtColIndex);
                        int contentHash = (int) stmt.getLong(contentHashColIndex);
                        // Constructor arguments are positional and must stay in MovieEntity's
                        // declared order.
                        result.add(new MovieEntity(id, sourceId, streamId, name, cleanName, year, posterUrl, backdropUrl, logoUrl, rating, plot, genres, castNames, director, durationSeconds, containerExtension, categoryId, country, url, cmd, trailerKey, isAdult, language, addedAt, syncedAt, contentHash));
                    }
                    return result;
                } finally {
                    stmt.close();
                }
            }
        } catch (Throwable error) {
            // Whatever was thrown, checked or not, reaches the caller as the same object. The
            // throw keyword is here only because sneakyThrow's return type lets the compiler see
            // that this branch ends.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is converted at runtime and callers
        // need not declare T. The method never returns normally.
        throw (T) thrown;
    }
}
