/*
 * Turns the rows of SQLite statements into Room entity objects through one Function1 whose
 * behaviour is fixed by an integer mode. invoke casts its single argument and picks a reader. Mode
 * 0 reads one integer from a statement the caller has already prepared. Modes 1 to 4 build
 * MovieEntity lists, and every other mode builds SeriesEntity lists from a connection. Each list
 * reader prepares query's SQL, applies query's binding function, resolves its columns by name
 * once, steps through every row building one entity per row, and closes the statement in a finally
 * block. Both fields are final, and the readers keep no state between calls.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.List;

import tv.solvirio.core.database.entity.MovieEntity;
import tv.solvirio.core.database.entity.SeriesEntity;
import kotlin.jvm.functions.Function1;

/**
 * Function1 is used as a raw type, so invoke takes and returns Object. Callers must pass the
 * argument type the mode expects and cast the result themselves. Mode 0 returns an Integer, modes
 * 1 to 4 return a List of MovieEntity, and every other mode returns a List of SeriesEntity.
 */
public final class CursorMapper implements Function1 {
    // Dispatch selector: each instance carries an ordinal that selects
    // which per-entity row mapper runs.
    public final int mode;
    /**
     * query.getSql() is the text handed to prepare, and its binding function is invoked on the statement before
     * any column or row is read. Mode 0 uses only the binding function.
     */
    public final RoomRawQuery query;

    /**
     * Stores both values without checking them. Any int is accepted as mode, and values outside 0
     * to 8, such as -1 or 42, reach the default branch of invoke. A null query is not rejected
     * here. It only fails, with a NullPointerException, when a reader first calls a method on it.
     */
    public CursorMapper(RoomRawQuery query, int mode) {
        this.mode = mode;
        this.query = query;
    }

    /**
     * mode is final, so every call on the same instance takes the same branch. A mapper built with
     * mode 2 always returns movie lists, however often it is invoked.
     */
    @Override
    public final Object invoke(Object connection) {
        // The argument's runtime type must match the mode. Mode 0 casts it to SQLiteStatement and
        // every other mode casts it to SQLiteConnection, so a mismatch throws ClassCastException
        // from the cast.
        try {
            // Cases 1 to 4 return movie lists, and cases 5 to 8 plus default return series lists.
            // For example, mode 2 runs readMovieList, while mode 9 and mode -3 both fall to
            // default and run readSeriesList.
            switch (mode) {
                // The cast sits inside the try. A ClassCastException from a wrong argument type is
                // therefore caught below and leaves through sneakyThrow like any failure from a
                // reader.
                case 0:  return readSyncMetaRow((SQLiteStatement) connection);
                // Modes 1 to 4 each cast to SQLiteConnection, prepare their own statement on it
                // and return a List of MovieEntity built from the same 26 columns.
                case 1:  return readMovies((SQLiteConnection) connection);
                case 2:  return readMovieList((SQLiteConnection) connection);
                case 3:  return readMoviesLegacy((SQLiteConnection) connection);
                case 4:  return readMoviesAlt((SQLiteConnection) connection);
                // Modes 5 to 8 and the default branch each return a List of SeriesEntity built
                // from the same 28 columns.
                case 5:  return readSeries((SQLiteConnection) connection);
                case 6:  return readSeriesAlt((SQLiteConnection) connection);
                case 7:  return readSeriesExtra((SQLiteConnection) connection);
                case 8:  return readSeriesLatest((SQLiteConnection) connection);
                // readSeriesList is the catch-all branch, not just case 9. A new mode needs its
                // own case above this line, or its value is routed here and maps series rows.
                default: return readSeriesList((SQLiteConnection) connection);
            }
        } catch (Throwable thrown) {
            // Every reader declares throws Exception, which invoke cannot declare. Passing the
            // throwable through sneakyThrow lets it leave with its original type and stack trace
            // instead of being wrapped. The throw keyword only satisfies the compiler, because
            // sneakyThrow always throws and never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler treats this throw as
        // unchecked. The cast to the type variable is erased at runtime and checks nothing, so the
        // same Throwable object, checked or not, is thrown as is.
        throw (T) thrown;
    }

    // Binds the already prepared statement and reads the first row, or 0 when there is none.
    private Object readSyncMetaRow(SQLiteStatement statement) throws Exception {
        // The caller supplies the statement and keeps ownership of it. This method neither
        // prepares nor closes it. The binding runs before the single step.
        query.getBindingFunction().invoke(statement);
        // Only one step call is made, so at most one result is produced. A first column of 0 and
        // a false step both return 0, and the caller cannot tell them apart. The int is boxed to
        // Integer because invoke returns Object.
        return statement.step() ? statement.getInt(0) : 0;
    }

    /**
     * Default branch, used for mode 9 and every value outside 0 to 8. It prepares query's SQL on
     * the caller's connection, binds it and returns every result row as a SeriesEntity in the
     * order the statement yields them. The connection stays with the caller, and only the
     * statement created here is closed. An empty result gives an empty ArrayList, never null.
     */
    private List<SeriesEntity> readSeriesList(SQLiteConnection connection) throws Exception {
        // Each call prepares a new statement from query.getSql(), and no statement is kept between
        // invocations. Calling the same instance twice therefore prepares twice.
        SQLiteStatement statement = connection.prepare(query.getSql());
        // Binding comes after prepare and before the first step because the parameters are set on
        // this statement object. Stepping first would run the query before its parameters were
        // applied.
        query.getBindingFunction().invoke(statement);
        // The finally below closes the statement whether the column lookups and row mapping finish
        // normally or throw.
        try {
            // All 28 indexes are looked up by column name before the loop, so the loop reuses them
            // for every row. Because positions come from names, the SQL may list the columns in
            // any order and may return extra columns. Columns not named here are never read.
            int colId = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int colSourceId = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
            int colSeriesId = CursorUtil.getColumnIndexOrThrow(statement, "seriesId");
            int colName = CursorUtil.getColumnIndexOrThrow(statement, "name");
            int colCleanName = CursorUtil.getColumnIndexOrThrow(statement, "cleanName");
            int colYear = CursorUtil.getColumnIndexOrThrow(statement, "year");
            int colPosterUrl = CursorUtil.getColumnIndexOrThrow(statement, "posterUrl");
            int colBackdropUrl = CursorUtil.getColumnIndexOrThrow(statement, "backdropUrl");
            int colLogoUrl = CursorUtil.getColumnIndexOrThrow(statement, "logoUrl");
            int colRating = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int colPlot = CursorUtil.getColumnIndexOrThrow(statement, "plot");
            int colGenres = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int colCastNames = CursorUtil.getColumnIndexOrThrow(statement, "castNames");
            int colDirector = CursorUtil.getColumnIndexOrThrow(statement, "director");
            int colCategoryId = CursorUtil.getColumnIndexOrThrow(statement, "categoryId");
            int colCountry = CursorUtil.getColumnIndexOrThrow(statement, "country");
            int colSeasonCount = CursorUtil.getColumnIndexOrThrow(statement, "seasonCount");
            int colEpisodeCount = CursorUtil.getColumnIndexOrThrow(statement, "episodeCount");
            int colTrailerKey = CursorUtil.getColumnIndexOrThrow(statement, "trailerKey");
            int colIsAdult = CursorUtil.getColumnIndexOrThrow(statement, "isAdult");
            int colLanguage = CursorUtil.getColumnIndexOrThrow(statement, "language");
            int colStitchKey = CursorUtil.getColumnIndexOrThrow(statement, "stitchKey");
            int colAddedAt = CursorUtil.getColumnIndexOrThrow(statement, "addedAt");
            int colSyncedAt = CursorUtil.getColumnIndexOrThrow(statement, "syncedAt");
            int colLastAirDate = CursorUtil.getColumnIndexOrThrow(statement, "lastAirDate");
            int colEpisodesLoadedAt = CursorUtil.getColumnIndexOrThrow(statement, "episodesLoadedAt");
            int colContentHash = CursorUtil.getColumnIndexOrThrow(statement, "contentHash");
            int colFirstSeenAt = CursorUtil.getColumnIndexOrThrow(statement, "firstSeenAt");
            // ArrayList keeps insertion order, so element i is the i-th row the statement
            // produced.
            List<SeriesEntity> list = new ArrayList<>();
            // The loop runs while step returns true, and each true result is read as one row.
            // The first false ends the loop with no further call.
            while (statement.step()) {
                // Arguments are positional and follow SeriesEntity's constructor order. Swapping
                // two String columns, such as name and cleanName, would still compile but would
                // fill the wrong fields. Columns without an isNull check are read as present
                // values: id, sourceId, seriesId, name, cleanName, seasonCount, episodeCount,
                // isAdult, addedAt, syncedAt, contentHash and firstSeenAt. The others become null
                // when the column is NULL. Integer columns are read as long and narrowed with
                // (int), which keeps the low 32 bits, so 4294967297 becomes 1.
                list.add(new SeriesEntity(
                        statement.getText(colId),
                        statement.getLong(colSourceId),
                        statement.getText(colSeriesId),
                        statement.getText(colName),
                        statement.getText(colCleanName),
                        statement.isNull(colYear) ? null : (int) statement.getLong(colYear),
                        statement.isNull(colPosterUrl) ? null : statement.getText(colPosterUrl),
                        statement.isNull(colBackdropUrl) ? null : statement.getText(colBackdropUrl),
                        statement.isNull(colLogoUrl) ? null : statement.getText(colLogoUrl),
                        statement.isNull(colRating) ? null : Float.valueOf((float) statement.getDouble(colRating)),
                        statement.isNull(colPlot) ? null : statement.getText(colPlot),
                        statement.isNull(colGenres) ? null : statement.getText(colGenres),
                        statement.isNull(colCastNames) ? null : statement.getText(colCastNames),
                        statement.isNull(colDirector) ? null : statement.getText(colDirector),
                        statement.isNull(colCategoryId) ? null : statement.getText(colCategoryId),
                        statement.isNull(colCountry) ? null : statement.getText(colCountry),
                        (int) statement.getLong(colSeasonCount),
                        (int) statement.getLong(colEpisodeCount),
                        statement.isNull(colTrailerKey) ? null : statement.getText(colTrailerKey),
                        ((int) statement.getLong(colIsAdult)) != 0,
                        statement.isNull(colLanguage) ? null : statement.getText(colLanguage),
                        statement.isNull(colStitchKey) ? null : statement.getText(colStitchKey),
                        statement.getLong(colAddedAt),
                        statement.getLong(colSyncedAt),
                        statement.isNull(colLastAirDate) ? null : Long.valueOf(statement.getLong(colLastAirDate)),
                        statement.isNull(colEpisodesLoadedAt) ? null : Long.valueOf(statement.getLong(colEpisodesLoadedAt)),
                        (int) statement.getLong(colContentHash),
                        statement.getLong(colFirstSeenAt)
                ));
            }
            // The return value is computed before finally runs, so the list is complete by the
            // time the statement is closed.
            return list;
        } finally {
            // The list holds entities, not the statement, so the returned list can still be used
            // after the close.
            statement.close();
        }
    }

    /**
     * Mode 4. Its body matches readMovies line for line, so with the same query modes 1 and 4 give
     * entities with the same field values. Its 26 columns share 21 with the series readers. The
     * movie-only columns are streamId, durationSeconds, containerExtension, url and cmd. It has no
     * seriesId, seasonCount, episodeCount, stitchKey, lastAirDate, episodesLoadedAt or
     * firstSeenAt.
     */
    private List<MovieEntity> readMoviesAlt(SQLiteConnection connection) throws Exception {
        // The statement is prepared on the caller's connection. This method closes the statement
        // but never the connection.
        SQLiteStatement statement = connection.prepare(query.getSql());
        // query's parameters are applied before any column lookup or step, as in every list reader
        // here.
        query.getBindingFunction().invoke(statement);
        try {
            // Only names decide which column each value comes from. A SELECT * and an explicit
            // column list in another order therefore map the same way.
            int colId = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int colSourceId = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
            int colStreamId = CursorUtil.getColumnIndexOrThrow(statement, "streamId");
            int colName = CursorUtil.getColumnIndexOrThrow(statement, "name");
            int colCleanName = CursorUtil.getColumnIndexOrThrow(statement, "cleanName");
            int colYear = CursorUtil.getColumnIndexOrThrow(statement, "year");
            int colPosterUrl = CursorUtil.getColumnIndexOrThrow(statement, "posterUrl");
            int colBackdropUrl = CursorUtil.getColumnIndexOrThrow(statement, "backdropUrl");
            int colLogoUrl = CursorUtil.getColumnIndexOrThrow(statement, "logoUrl");
            int colRating = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int colPlot = CursorUtil.getColumnIndexOrThrow(statement, "plot");
            int colGenres = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int colCastNames = CursorUtil.getColumnIndexOrThrow(statement, "castNames");
            int colDirector = CursorUtil.getColumnIndexOrThrow(statement, "director");
            int colDurationSeconds = CursorUtil.getColumnIndexOrThrow(statement, "durationSeconds");
            int colContainerExt = CursorUtil.getColumnIndexOrThrow(statement, "containerExtension");
            int colCategoryId = CursorUtil.getColumnIndexOrThrow(statement, "categoryId");
            int colCountry = CursorUtil.getColumnIndexOrThrow(statement, "country");
            int colUrl = CursorUtil.getColumnIndexOrThrow(statement, "url");
            int colCmd = CursorUtil.getColumnIndexOrThrow(statement, "cmd");
            int colTrailerKey = CursorUtil.getColumnIndexOrThrow(statement, "trailerKey");
            int colIsAdult = CursorUtil.getColumnIndexOrThrow(statement, "isAdult");
            int colLanguage = CursorUtil.getColumnIndexOrThrow(statement, "language");
            int colAddedAt = CursorUtil.getColumnIndexOrThrow(statement, "addedAt");
            int colSyncedAt = CursorUtil.getColumnIndexOrThrow(statement, "syncedAt");
            int colContentHash = CursorUtil.getColumnIndexOrThrow(statement, "contentHash");
            // The list stays empty when the first step returns false.
            List<MovieEntity> list = new ArrayList<>();
            // Each true step moves to the next row, and the getters in the constructor call read
            // that row.
            while (statement.step()) {
                // durationSeconds and containerExtension have no isNull check and are always read
                // as present values, and durationSeconds is narrowed from long to int. rating is
                // read as a double and narrowed to float. A stored 7.3 becomes 7.3f, which is
                // about 7.3000002 when widened back to double.
                list.add(new MovieEntity(
                        statement.getText(colId),
                        statement.getLong(colSourceId),
                        statement.getText(colStreamId),
                        statement.getText(colName),
                        statement.getText(colCleanName),
                        statement.isNull(colYear) ? null : Integer.valueOf((int) statement.getLong(colYear)),
                        statement.isNull(colPosterUrl) ? null : statement.getText(colPosterUrl),
                        statement.isNull(colBackdropUrl) ? null : statement.getText(colBackdropUrl),
                        statement.isNull(colLogoUrl) ? null : statement.getText(colLogoUrl),
                        statement.isNull(colRating) ? null : Float.valueOf((float) statement.getDouble(colRating)),
                        statement.isNull(colPlot) ? null : statement.getText(colPlot),
                        statement.isNull(colGenres) ? null : statement.getText(colGenres),
                        statement.isNull(colCastNames) ? null : statement.getText(colCastNames),
                        statement.isNull(colDirector) ? null : statement.getText(colDirector),
                        (int) statement.getLong(colDurationSeconds),
                        statement.getText(colContainerExt),
                        statement.isNull(colCategoryId) ? null : statement.getText(colCategoryId),
                        statement.isNull(colCountry) ? null : statement.getText(colCountry),
                        statement.isNull(colUrl) ? null : statement.getText(colUrl),
                        statement.isNull(colCmd) ? null : statement.getText(colCmd),
                        statement.isNull(colTrailerKey) ? null : statement.getText(colTrailerKey),
                        ((int) statement.getLong(colIsAdult)) != 0,
                        statement.isNull(colLanguage) ? null : statement.getText(colLanguage),
                        statement.getLong(colAddedAt),
                        statement.getLong(colSyncedAt),
                        (int) statement.getLong(colContentHash)
                ));
            }
            // Rows come back in the statement's order. This reader neither sorts nor removes
            // duplicates.
            return list;
        } finally {
            // The statement is closed on a normal return and when a lookup or an entity
            // constructor throws.
            statement.close();
        }
    }

    /**
     * Mode 1. Returns every row of query's result as a MovieEntity. The statement is created,
     * bound, read and closed inside this call, and nothing from it outlives the call except the
     * returned list.
     */
    private List<MovieEntity> readMovies(SQLiteConnection connection) throws Exception {
        // prepare runs outside the try. If it throws, no statement exists yet, and the exception
        // reaches invoke's catch.
        SQLiteStatement statement = connection.prepare(query.getSql());
        // The binding function receives this new statement. Whatever it binds applies only to this
        // one execution.
        query.getBindingFunction().invoke(statement);
        try {
            // These 26 lookups are the same names as in the other movie readers. A change to the
            // movie columns has to be made in all four movie readers to keep modes 1 to 4 alike.
            int colId = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int colSourceId = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
            int colStreamId = CursorUtil.getColumnIndexOrThrow(statement, "streamId");
            int colName = CursorUtil.getColumnIndexOrThrow(statement, "name");
            int colCleanName = CursorUtil.getColumnIndexOrThrow(statement, "cleanName");
            int colYear = CursorUtil.getColumnIndexOrThrow(statement, "year");
            int colPosterUrl = CursorUtil.getColumnIndexOrThrow(statement, "posterUrl");
            int colBackdropUrl = CursorUtil.getColumnIndexOrThrow(statement, "backdropUrl");
            int colLogoUrl = CursorUtil.getColumnIndexOrThrow(statement, "logoUrl");
            int colRating = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int colPlot = CursorUtil.getColumnIndexOrThrow(statement, "plot");
            int colGenres = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int colCastNames = CursorUtil.getColumnIndexOrThrow(statement, "castNames");
            int colDirector = CursorUtil.getColumnIndexOrThrow(statement, "director");
            int colDurationSeconds = CursorUtil.getColumnIndexOrThrow(statement, "durationSeconds");
            int colContainerExt = CursorUtil.getColumnIndexOrThrow(statement, "containerExtension");
            int colCategoryId = CursorUtil.getColumnIndexOrThrow(statement, "categoryId");
            int colCountry = CursorUtil.getColumnIndexOrThrow(statement, "country");
            int colUrl = CursorUtil.getColumnIndexOrThrow(statement, "url");
            int colCmd = CursorUtil.getColumnIndexOrThrow(statement, "cmd");
            int colTrailerKey = CursorUtil.getColumnIndexOrThrow(statement, "trailerKey");
            int colIsAdult = CursorUtil.getColumnIndexOrThrow(statement, "isAdult");
            int colLanguage = CursorUtil.getColumnIndexOrThrow(statement, "language");
            int colAddedAt = CursorUtil.getColumnIndexOrThrow(statement, "addedAt");
            int colSyncedAt = CursorUtil.getColumnIndexOrThrow(statement, "syncedAt");
            int colContentHash = CursorUtil.getColumnIndexOrThrow(statement, "contentHash");
            // One entity is added per row, with no filtering.
            List<MovieEntity> list = new ArrayList<>();
            // The loop stops on the first false from step. The list therefore keeps the order in
            // which the statement returned rows.
            while (statement.step()) {
                // year becomes null when the column is NULL and otherwise an Integer of the low 32
                // bits, so 2021 maps to Integer 2021. contentHash is narrowed the same way, so a
                // stored 4294967295 becomes -1. isAdult is true for any nonzero int, so stored
                // values 1 and 2 both give true.
                list.add(new MovieEntity(
                        statement.getText(colId),
                        statement.getLong(colSourceId),
                        statement.getText(colStreamId),
                        statement.getText(colName),
                        statement.getText(colCleanName),
                        statement.isNull(colYear) ? null : Integer.valueOf((int) statement.getLong(colYear)),
                        statement.isNull(colPosterUrl) ? null : statement.getText(colPosterUrl),
                        statement.isNull(colBackdropUrl) ? null : statement.getText(colBackdropUrl),
                        statement.isNull(colLogoUrl) ? null : statement.getText(colLogoUrl),
                        statement.isNull(colRating) ? null : Float.valueOf((float) statement.getDouble(colRating)),
                        statement.isNull(colPlot) ? null : statement.getText(colPlot),
                        statement.isNull(colGenres) ? null : statement.getText(colGenres),
                        statement.isNull(colCastNames) ? null : statement.getText(colCastNames),
                        statement.isNull(colDirector) ? null : statement.getText(colDirector),
                        (int) statement.getLong(colDurationSeconds),
                        statement.getText(colContainerExt),
                        statement.isNull(colCategoryId) ? null : statement.getText(colCategoryId),
                        statement.isNull(colCountry) ? null : statement.getText(colCountry),
                        statement.isNull(colUrl) ? null : statement.getText(colUrl),
                        statement.isNull(colCmd) ? null : statement.getText(colCmd),
                        statement.isNull(colTrailerKey) ? null : statement.getText(colTrailerKey),
                        ((int) statement.getLong(colIsAdult)) != 0,
                        statement.isNull(colLanguage) ? null : statement.getText(colLanguage),
                        statement.getLong(colAddedAt),
                        statement.getLong(colSyncedAt),
                        (int) statement.getLong(colContentHash)
                ));
            }
            // An empty result returns an empty list, so callers can iterate without a null check.
            return list;
        } finally {
            // Closing here ends this statement's use. The next invoke prepares a new one.
            statement.close();
        }
    }

    /**
     * Mode 3. It has the same statement lifecycle and the same 26-column MovieEntity mapping as
     * readMovies, so it reads exactly the same columns in the same way.
     */
    private List<MovieEntity> readMoviesLegacy(SQLiteConnection connection) throws Exception {
        // A new statement is prepared from the same query text the other readers use. Mode alone
        // decides which reader runs.
        SQLiteStatement statement = connection.prepare(query.getSql());
        // query's binding function is applied to the new statement before anything is read from
        // it.
        query.getBindingFunction().invoke(statement);
        try {
            // Indexes are resolved from this statement, so they match the SQL that was just
            // prepared, even if another mapper uses a different projection.
            int colId = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int colSourceId = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
            int colStreamId = CursorUtil.getColumnIndexOrThrow(statement, "streamId");
            int colName = CursorUtil.getColumnIndexOrThrow(statement, "name");
            int colCleanName = CursorUtil.getColumnIndexOrThrow(statement, "cleanName");
            int colYear = CursorUtil.getColumnIndexOrThrow(statement, "year");
            int colPosterUrl = CursorUtil.getColumnIndexOrThrow(statement, "posterUrl");
            int colBackdropUrl = CursorUtil.getColumnIndexOrThrow(statement, "backdropUrl");
            int colLogoUrl = CursorUtil.getColumnIndexOrThrow(statement, "logoUrl");
            int colRating = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int colPlot = CursorUtil.getColumnIndexOrThrow(statement, "plot");
            int colGenres = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int colCastNames = CursorUtil.getColumnIndexOrThrow(statement, "castNames");
            int colDirector = CursorUtil.getColumnIndexOrThrow(statement, "director");
            int colDurationSeconds = CursorUtil.getColumnIndexOrThrow(statement, "durationSeconds");
            int colContainerExt = CursorUtil.getColumnIndexOrThrow(statement, "containerExtension");
            int colCategoryId = CursorUtil.getColumnIndexOrThrow(statement, "categoryId");
            int colCountry = CursorUtil.getColumnIndexOrThrow(statement, "country");
            int colUrl = CursorUtil.getColumnIndexOrThrow(statement, "url");
            int colCmd = CursorUtil.getColumnIndexOrThrow(statement, "cmd");
            int colTrailerKey = CursorUtil.getColumnIndexOrThrow(statement, "trailerKey");
            int colIsAdult = CursorUtil.getColumnIndexOrThrow(statement, "isAdult");
            int colLanguage = CursorUtil.getColumnIndexOrThrow(statement, "language");
            int colAddedAt = CursorUtil.getColumnIndexOrThrow(statement, "addedAt");
            int colSyncedAt = CursorUtil.getColumnIndexOrThrow(statement, "syncedAt");
            int colContentHash = CursorUtil.getColumnIndexOrThrow(statement, "contentHash");
            // The list is local to this call, and no two invocations share a list.
            List<MovieEntity> list = new ArrayList<>();
            // If the constructor throws partway through, the rows built so far are discarded along
            // with the list, and the throwable leaves through the finally and then invoke.
            while (statement.step()) {
                // The boolean for isAdult comes from the narrowed int, so only the low 32 bits are
                // tested. A stored 4294967296 narrows to 0 and maps to false.
                list.add(new MovieEntity(
                        statement.getText(colId),
                        statement.getLong(colSourceId),
                        statement.getText(colStreamId),
                        statement.getText(colName),
                        statement.getText(colCleanName),
                        statement.isNull(colYear) ? null : Integer.valueOf((int) statement.getLong(colYear)),
                        statement.isNull(colPosterUrl) ? null : statement.getText(colPosterUrl),
                        statement.isNull(colBackdropUrl) ? null : statement.getText(colBackdropUrl),
                        statement.isNull(colLogoUrl) ? null : statement.getText(colLogoUrl),
                        statement.isNull(colRating) ? null : Float.valueOf((float) statement.getDouble(colRating)),
                        statement.isNull(colPlot) ? null : statement.getText(colPlot),
                        statement.isNull(colGenres) ? null : statement.getText(colGenres),
                        statement.isNull(colCastNames) ? null : statement.getText(colCastNames),
                        statement.isNull(colDirector) ? null : statement.getText(colDirector),
                        (int) statement.getLong(colDurationSeconds),
                        statement.getText(colContainerExt),
                        statement.isNull(colCategoryId) ? null : statement.getText(colCategoryId),
                        statement.isNull(colCountry) ? null : statement.getText(colCountry),
                        statement.isNull(colUrl) ? null : statement.getText(colUrl),
                        statement.isNull(colCmd) ? null : statement.getText(colCmd),
                        statement.isNull(colTrailerKey) ? null : statement.getText(colTrailerKey),
                        ((int) statement.getLong(colIsAdult)) != 0,
                        statement.isNull(colLanguage) ? null : statement.getText(colLanguage),
                        statement.getLong(colAddedAt),
                        statement.getLong(colSyncedAt),
                        (int) statement.getLong(colContentHash)
                ));
            }
            // The list holds one MovieEntity per row, in row order.
            return list;
        } finally {
            // Runs whether the loop finished or threw.
            statement.close();
        }
    }

    /**
     * Mode 5. Returns every row as a SeriesEntity using the same 28 columns and mapping as
     * readSeriesList, so with the same query modes 5 and 9 give entities with the same field
     * values.
     */
    private List<SeriesEntity> readSeries(SQLiteConnection connection) throws Exception {
        // Prepares the text of query on the caller's connection. This reader never closes the
        // connection.
        SQLiteStatement statement = connection.prepare(query.getSql());
        // Parameters are set before the first step, so the rows read below reflect the bound
        // values.
        query.getBindingFunction().invoke(statement);
        try {
            // Unlike the movie readers, the series readers look up seriesId in place of streamId,
            // and add seasonCount, episodeCount, stitchKey, lastAirDate, episodesLoadedAt and
            // firstSeenAt.
            int colId = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int colSourceId = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
            int colSeriesId = CursorUtil.getColumnIndexOrThrow(statement, "seriesId");
            int colName = CursorUtil.getColumnIndexOrThrow(statement, "name");
            int colCleanName = CursorUtil.getColumnIndexOrThrow(statement, "cleanName");
            int colYear = CursorUtil.getColumnIndexOrThrow(statement, "year");
            int colPosterUrl = CursorUtil.getColumnIndexOrThrow(statement, "posterUrl");
            int colBackdropUrl = CursorUtil.getColumnIndexOrThrow(statement, "backdropUrl");
            int colLogoUrl = CursorUtil.getColumnIndexOrThrow(statement, "logoUrl");
            int colRating = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int colPlot = CursorUtil.getColumnIndexOrThrow(statement, "plot");
            int colGenres = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int colCastNames = CursorUtil.getColumnIndexOrThrow(statement, "castNames");
            int colDirector = CursorUtil.getColumnIndexOrThrow(statement, "director");
            int colCategoryId = CursorUtil.getColumnIndexOrThrow(statement, "categoryId");
            int colCountry = CursorUtil.getColumnIndexOrThrow(statement, "country");
            int colSeasonCount = CursorUtil.getColumnIndexOrThrow(statement, "seasonCount");
            int colEpisodeCount = CursorUtil.getColumnIndexOrThrow(statement, "episodeCount");
            int colTrailerKey = CursorUtil.getColumnIndexOrThrow(statement, "trailerKey");
            int colIsAdult = CursorUtil.getColumnIndexOrThrow(statement, "isAdult");
            int colLanguage = CursorUtil.getColumnIndexOrThrow(statement, "language");
            int colStitchKey = CursorUtil.getColumnIndexOrThrow(statement, "stitchKey");
            int colAddedAt = CursorUtil.getColumnIndexOrThrow(statement, "addedAt");
            int colSyncedAt = CursorUtil.getColumnIndexOrThrow(statement, "syncedAt");
            int colLastAirDate = CursorUtil.getColumnIndexOrThrow(statement, "lastAirDate");
            int colEpisodesLoadedAt = CursorUtil.getColumnIndexOrThrow(statement, "episodesLoadedAt");
            int colContentHash = CursorUtil.getColumnIndexOrThrow(statement, "contentHash");
            int colFirstSeenAt = CursorUtil.getColumnIndexOrThrow(statement, "firstSeenAt");
            // The list stays empty if step returns false on the first call.
            List<SeriesEntity> list = new ArrayList<>();
            // One step per row. A result with n rows makes n true calls and one false call.
            while (statement.step()) {
                // lastAirDate and episodesLoadedAt are boxed with Long.valueOf and become null for
                // NULL columns. addedAt, syncedAt and firstSeenAt are read as primitive longs
                // without an isNull check. For year, the conditional mixes null with an int, so
                // the int is boxed to Integer, giving the same result as the explicit
                // Integer.valueOf in the movie readers.
                list.add(new SeriesEntity(
                        statement.getText(colId),
                        statement.getLong(colSourceId),
                        statement.getText(colSeriesId),
                        statement.getText(colName),
                        statement.getText(colCleanName),
                        statement.isNull(colYear) ? null : (int) statement.getLong(colYear),
                        statement.isNull(colPosterUrl) ? null : statement.getText(colPosterUrl),
                        statement.isNull(colBackdropUrl) ? null : statement.getText(colBackdropUrl),
                        statement.isNull(colLogoUrl) ? null : statement.getText(colLogoUrl),
                        statement.isNull(colRating) ? null : Float.valueOf((float) statement.getDouble(colRating)),
                        statement.isNull(colPlot) ? null : statement.getText(colPlot),
                        statement.isNull(colGenres) ? null : statement.getText(colGenres),
                        statement.isNull(colCastNames) ? null : statement.getText(colCastNames),
                        statement.isNull(colDirector) ? null : statement.getText(colDirector),
                        statement.isNull(colCategoryId) ? null : statement.getText(colCategoryId),
                        statement.isNull(colCountry) ? null : statement.getText(colCountry),
                        (int) statement.getLong(colSeasonCount),
                        (int) statement.getLong(colEpisodeCount),
                        statement.isNull(colTrailerKey) ? null : statement.getText(colTrailerKey),
                        ((int) statement.getLong(colIsAdult)) != 0,
                        statement.isNull(colLanguage) ? null : statement.getText(colLanguage),
                        statement.isNull(colStitchKey) ? null : statement.getText(colStitchKey),
                        statement.getLong(colAddedAt),
                        statement.getLong(colSyncedAt),
                        statement.isNull(colLastAirDate) ? null : Long.valueOf(statement.getLong(colLastAirDate)),
                        statement.isNull(colEpisodesLoadedAt) ? null : Long.valueOf(statement.getLong(colEpisodesLoadedAt)),
                        (int) statement.getLong(colContentHash),
                        statement.getLong(colFirstSeenAt)
                ));
            }
            // The list is complete here, and finally runs after this value is computed.
            return list;
        } finally {
            // Closing releases only this call's statement.
            statement.close();
        }
    }

    /**
     * Mode 6. Its body is the same as readSeries, so for a given query it returns entities with
     * the same field values as modes 5, 7, 8 and the default branch.
     */
    private List<SeriesEntity> readSeriesAlt(SQLiteConnection connection) throws Exception {
        // The statement is owned by this method from here on and is closed in the finally below.
        SQLiteStatement statement = connection.prepare(query.getSql());
        // The binding happens before the try block is entered.
        query.getBindingFunction().invoke(statement);
        try {
            // The 28 indexes are fixed for the whole loop. A statement's columns do not change
            // between rows.
            int colId = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int colSourceId = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
            int colSeriesId = CursorUtil.getColumnIndexOrThrow(statement, "seriesId");
            int colName = CursorUtil.getColumnIndexOrThrow(statement, "name");
            int colCleanName = CursorUtil.getColumnIndexOrThrow(statement, "cleanName");
            int colYear = CursorUtil.getColumnIndexOrThrow(statement, "year");
            int colPosterUrl = CursorUtil.getColumnIndexOrThrow(statement, "posterUrl");
            int colBackdropUrl = CursorUtil.getColumnIndexOrThrow(statement, "backdropUrl");
            int colLogoUrl = CursorUtil.getColumnIndexOrThrow(statement, "logoUrl");
            int colRating = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int colPlot = CursorUtil.getColumnIndexOrThrow(statement, "plot");
            int colGenres = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int colCastNames = CursorUtil.getColumnIndexOrThrow(statement, "castNames");
            int colDirector = CursorUtil.getColumnIndexOrThrow(statement, "director");
            int colCategoryId = CursorUtil.getColumnIndexOrThrow(statement, "categoryId");
            int colCountry = CursorUtil.getColumnIndexOrThrow(statement, "country");
            int colSeasonCount = CursorUtil.getColumnIndexOrThrow(statement, "seasonCount");
            int colEpisodeCount = CursorUtil.getColumnIndexOrThrow(statement, "episodeCount");
            int colTrailerKey = CursorUtil.getColumnIndexOrThrow(statement, "trailerKey");
            int colIsAdult = CursorUtil.getColumnIndexOrThrow(statement, "isAdult");
            int colLanguage = CursorUtil.getColumnIndexOrThrow(statement, "language");
            int colStitchKey = CursorUtil.getColumnIndexOrThrow(statement, "stitchKey");
            int colAddedAt = CursorUtil.getColumnIndexOrThrow(statement, "addedAt");
            int colSyncedAt = CursorUtil.getColumnIndexOrThrow(statement, "syncedAt");
            int colLastAirDate = CursorUtil.getColumnIndexOrThrow(statement, "lastAirDate");
            int colEpisodesLoadedAt = CursorUtil.getColumnIndexOrThrow(statement, "episodesLoadedAt");
            int colContentHash = CursorUtil.getColumnIndexOrThrow(statement, "contentHash");
            int colFirstSeenAt = CursorUtil.getColumnIndexOrThrow(statement, "firstSeenAt");
            // ArrayList grows as rows arrive, and its final size equals the number of true steps.
            List<SeriesEntity> list = new ArrayList<>();
            // The loop ends on the first false from step, and the statement is not stepped again
            // after that.
            while (statement.step()) {
                // rating is read as a double and narrowed to float, so a stored 8.15 becomes
                // 8.15f, about 8.1499996 when widened back. seasonCount and episodeCount are
                // narrowed to int with no isNull check.
                list.add(new SeriesEntity(
                        statement.getText(colId),
                        statement.getLong(colSourceId),
                        statement.getText(colSeriesId),
                        statement.getText(colName),
                        statement.getText(colCleanName),
                        statement.isNull(colYear) ? null : (int) statement.getLong(colYear),
                        statement.isNull(colPosterUrl) ? null : statement.getText(colPosterUrl),
                        statement.isNull(colBackdropUrl) ? null : statement.getText(colBackdropUrl),
                        statement.isNull(colLogoUrl) ? null : statement.getText(colLogoUrl),
                        statement.isNull(colRating) ? null : Float.valueOf((float) statement.getDouble(colRating)),
                        statement.isNull(colPlot) ? null : statement.getText(colPlot),
                        statement.isNull(colGenres) ? null : statement.getText(colGenres),
                        statement.isNull(colCastNames) ? null : statement.getText(colCastNames),
                        statement.isNull(colDirector) ? null : statement.getText(colDirector),
                        statement.isNull(colCategoryId) ? null : statement.getText(colCategoryId),
                        statement.isNull(colCountry) ? null : statement.getText(colCountry),
                        (int) statement.getLong(colSeasonCount),
                        (int) statement.getLong(colEpisodeCount),
                        statement.isNull(colTrailerKey) ? null : statement.getText(colTrailerKey),
                        ((int) statement.getLong(colIsAdult)) != 0,
                        statement.isNull(colLanguage) ? null : statement.getText(colLanguage),
                        statement.isNull(colStitchKey) ? null : statement.getText(colStitchKey),
                        statement.getLong(colAddedAt),
                        statement.getLong(colSyncedAt),
                        statement.isNull(colLastAirDate) ? null : Long.valueOf(statement.getLong(colLastAirDate)),
                        statement.isNull(colEpisodesLoadedAt) ? null : Long.valueOf(statement.getLong(colEpisodesLoadedAt)),
                        (int) statement.getLong(colContentHash),
                        statement.getLong(colFirstSeenAt)
                ));
            }
            // Returns the list in row order, or an empty list when no row matched.
            return list;
        } finally {
            // Runs even when a lookup or an entity constructor threw.
            statement.close();
        }
    }

    /**
     * Mode 7. It has the same lifecycle and 28-column SeriesEntity mapping as readSeries, and
     * nothing in the body depends on the mode value.
     */
    private List<SeriesEntity> readSeriesExtra(SQLiteConnection connection) throws Exception {
        // Each call prepares its own statement, so the readers never share statement objects.
        SQLiteStatement statement = connection.prepare(query.getSql());
        // query's binding function fills this statement's parameters.
        query.getBindingFunction().invoke(statement);
        try {
            // Names are matched against this statement's result columns before any row is read.
            int colId = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int colSourceId = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
            int colSeriesId = CursorUtil.getColumnIndexOrThrow(statement, "seriesId");
            int colName = CursorUtil.getColumnIndexOrThrow(statement, "name");
            int colCleanName = CursorUtil.getColumnIndexOrThrow(statement, "cleanName");
            int colYear = CursorUtil.getColumnIndexOrThrow(statement, "year");
            int colPosterUrl = CursorUtil.getColumnIndexOrThrow(statement, "posterUrl");
            int colBackdropUrl = CursorUtil.getColumnIndexOrThrow(statement, "backdropUrl");
            int colLogoUrl = CursorUtil.getColumnIndexOrThrow(statement, "logoUrl");
            int colRating = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int colPlot = CursorUtil.getColumnIndexOrThrow(statement, "plot");
            int colGenres = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int colCastNames = CursorUtil.getColumnIndexOrThrow(statement, "castNames");
            int colDirector = CursorUtil.getColumnIndexOrThrow(statement, "director");
            int colCategoryId = CursorUtil.getColumnIndexOrThrow(statement, "categoryId");
            int colCountry = CursorUtil.getColumnIndexOrThrow(statement, "country");
            int colSeasonCount = CursorUtil.getColumnIndexOrThrow(statement, "seasonCount");
            int colEpisodeCount = CursorUtil.getColumnIndexOrThrow(statement, "episodeCount");
            int colTrailerKey = CursorUtil.getColumnIndexOrThrow(statement, "trailerKey");
            int colIsAdult = CursorUtil.getColumnIndexOrThrow(statement, "isAdult");
            int colLanguage = CursorUtil.getColumnIndexOrThrow(statement, "language");
            int colStitchKey = CursorUtil.getColumnIndexOrThrow(statement, "stitchKey");
            int colAddedAt = CursorUtil.getColumnIndexOrThrow(statement, "addedAt");
            int colSyncedAt = CursorUtil.getColumnIndexOrThrow(statement, "syncedAt");
            int colLastAirDate = CursorUtil.getColumnIndexOrThrow(statement, "lastAirDate");
            int colEpisodesLoadedAt = CursorUtil.getColumnIndexOrThrow(statement, "episodesLoadedAt");
            int colContentHash = CursorUtil.getColumnIndexOrThrow(statement, "contentHash");
            int colFirstSeenAt = CursorUtil.getColumnIndexOrThrow(statement, "firstSeenAt");
            // The list starts empty and gains one entity for each row.
            List<SeriesEntity> list = new ArrayList<>();
            // The getters inside refer to the row the latest true step moved to.
            while (statement.step()) {
                // stitchKey, trailerKey and language become null when NULL and otherwise keep the
                // column text. contentHash is narrowed to int, so 4294967298 becomes 2.
                list.add(new SeriesEntity(
                        statement.getText(colId),
                        statement.getLong(colSourceId),
                        statement.getText(colSeriesId),
                        statement.getText(colName),
                        statement.getText(colCleanName),
                        statement.isNull(colYear) ? null : (int) statement.getLong(colYear),
                        statement.isNull(colPosterUrl) ? null : statement.getText(colPosterUrl),
                        statement.isNull(colBackdropUrl) ? null : statement.getText(colBackdropUrl),
                        statement.isNull(colLogoUrl) ? null : statement.getText(colLogoUrl),
                        statement.isNull(colRating) ? null : Float.valueOf((float) statement.getDouble(colRating)),
                        statement.isNull(colPlot) ? null : statement.getText(colPlot),
                        statement.isNull(colGenres) ? null : statement.getText(colGenres),
                        statement.isNull(colCastNames) ? null : statement.getText(colCastNames),
                        statement.isNull(colDirector) ? null : statement.getText(colDirector),
                        statement.isNull(colCategoryId) ? null : statement.getText(colCategoryId),
                        statement.isNull(colCountry) ? null : statement.getText(colCountry),
                        (int) statement.getLong(colSeasonCount),
                        (int) statement.getLong(colEpisodeCount),
                        statement.isNull(colTrailerKey) ? null : statement.getText(colTrailerKey),
                        ((int) statement.getLong(colIsAdult)) != 0,
                        statement.isNull(colLanguage) ? null : statement.getText(colLanguage),
                        statement.isNull(colStitchKey) ? null : statement.getText(colStitchKey),
                        statement.getLong(colAddedAt),
                        statement.getLong(colSyncedAt),
                        statement.isNull(colLastAirDate) ? null : Long.valueOf(statement.getLong(colLastAirDate)),
                        statement.isNull(colEpisodesLoadedAt) ? null : Long.valueOf(statement.getLong(colEpisodesLoadedAt)),
                        (int) statement.getLong(colContentHash),
                        statement.getLong(colFirstSeenAt)
                ));
            }
            // Returns the filled list, or an empty one when no row matched.
            return list;
        } finally {
            // The statement is closed before the list reaches the caller.
            statement.close();
        }
    }

    /**
     * Mode 8. Maps rows exactly as readSeries does. Any ordering or limit comes from the SQL in
     * query, not from this method.
     */
    private List<SeriesEntity> readSeriesLatest(SQLiteConnection connection) throws Exception {
        // Prepared on the connection the caller passed to invoke.
        SQLiteStatement statement = connection.prepare(query.getSql());
        // Binding happens once per call, before any row is read.
        query.getBindingFunction().invoke(statement);
        try {
            // The same 28 series names are used by all five series readers, so a column change has
            // to be made in each of them.
            int colId = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int colSourceId = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
            int colSeriesId = CursorUtil.getColumnIndexOrThrow(statement, "seriesId");
            int colName = CursorUtil.getColumnIndexOrThrow(statement, "name");
            int colCleanName = CursorUtil.getColumnIndexOrThrow(statement, "cleanName");
            int colYear = CursorUtil.getColumnIndexOrThrow(statement, "year");
            int colPosterUrl = CursorUtil.getColumnIndexOrThrow(statement, "posterUrl");
            int colBackdropUrl = CursorUtil.getColumnIndexOrThrow(statement, "backdropUrl");
            int colLogoUrl = CursorUtil.getColumnIndexOrThrow(statement, "logoUrl");
            int colRating = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int colPlot = CursorUtil.getColumnIndexOrThrow(statement, "plot");
            int colGenres = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int colCastNames = CursorUtil.getColumnIndexOrThrow(statement, "castNames");
            int colDirector = CursorUtil.getColumnIndexOrThrow(statement, "director");
            int colCategoryId = CursorUtil.getColumnIndexOrThrow(statement, "categoryId");
            int colCountry = CursorUtil.getColumnIndexOrThrow(statement, "country");
            int colSeasonCount = CursorUtil.getColumnIndexOrThrow(statement, "seasonCount");
            int colEpisodeCount = CursorUtil.getColumnIndexOrThrow(statement, "episodeCount");
            int colTrailerKey = CursorUtil.getColumnIndexOrThrow(statement, "trailerKey");
            int colIsAdult = CursorUtil.getColumnIndexOrThrow(statement, "isAdult");
            int colLanguage = CursorUtil.getColumnIndexOrThrow(statement, "language");
            int colStitchKey = CursorUtil.getColumnIndexOrThrow(statement, "stitchKey");
            int colAddedAt = CursorUtil.getColumnIndexOrThrow(statement, "addedAt");
            int colSyncedAt = CursorUtil.getColumnIndexOrThrow(statement, "syncedAt");
            int colLastAirDate = CursorUtil.getColumnIndexOrThrow(statement, "lastAirDate");
            int colEpisodesLoadedAt = CursorUtil.getColumnIndexOrThrow(statement, "episodesLoadedAt");
            int colContentHash = CursorUtil.getColumnIndexOrThrow(statement, "contentHash");
            int colFirstSeenAt = CursorUtil.getColumnIndexOrThrow(statement, "firstSeenAt");
            // The list keeps rows in the order the query returned them.
            List<SeriesEntity> list = new ArrayList<>();
            // The loop stops at the first false from step.
            while (statement.step()) {
                // isAdult becomes true for any nonzero int after narrowing, so a stored 1 gives
                // true and 0 gives false. firstSeenAt is read as a primitive long and is never
                // null in the entity.
                list.add(new SeriesEntity(
                        statement.getText(colId),
                        statement.getLong(colSourceId),
                        statement.getText(colSeriesId),
                        statement.getText(colName),
                        statement.getText(colCleanName),
                        statement.isNull(colYear) ? null : (int) statement.getLong(colYear),
                        statement.isNull(colPosterUrl) ? null : statement.getText(colPosterUrl),
                        statement.isNull(colBackdropUrl) ? null : statement.getText(colBackdropUrl),
                        statement.isNull(colLogoUrl) ? null : statement.getText(colLogoUrl),
                        statement.isNull(colRating) ? null : Float.valueOf((float) statement.getDouble(colRating)),
                        statement.isNull(colPlot) ? null : statement.getText(colPlot),
                        statement.isNull(colGenres) ? null : statement.getText(colGenres),
                        statement.isNull(colCastNames) ? null : statement.getText(colCastNames),
                        statement.isNull(colDirector) ? null : statement.getText(colDirector),
                        statement.isNull(colCategoryId) ? null : statement.getText(colCategoryId),
                        statement.isNull(colCountry) ? null : statement.getText(colCountry),
                        (int) statement.getLong(colSeasonCount),
                        (int) statement.getLong(colEpisodeCount),
                        statement.isNull(colTrailerKey) ? null : statement.getText(colTrailerKey),
                        ((int) statement.getLong(colIsAdult)) != 0,
                        statement.isNull(colLanguage) ? null : statement.getText(colLanguage),
                        statement.isNull(colStitchKey) ? null : statement.getText(colStitchKey),
                        statement.getLong(colAddedAt),
                        statement.getLong(colSyncedAt),
                        statement.isNull(colLastAirDate) ? null : Long.valueOf(statement.getLong(colLastAirDate)),
                        statement.isNull(colEpisodesLoadedAt) ? null : Long.valueOf(statement.getLong(colEpisodesLoadedAt)),
                        (int) statement.getLong(colContentHash),
                        statement.getLong(colFirstSeenAt)
                ));
            }
            // An empty result gives an empty list.
            return list;
        } finally {
            // The statement is closed on every exit path.
            statement.close();
        }
    }

    /**
     * Mode 2. Returns every row as a MovieEntity with the same 26-column mapping as readMovies,
     * readMoviesLegacy and readMoviesAlt.
     */
    private List<MovieEntity> readMovieList(SQLiteConnection connection) throws Exception {
        // A new statement from query's SQL, owned and closed by this method.
        SQLiteStatement statement = connection.prepare(query.getSql());
        // Parameters are applied before any row is read.
        query.getBindingFunction().invoke(statement);
        try {
            // Indexes come from names, so column order in the SQL does not matter.
            int colId = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int colSourceId = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
            int colStreamId = CursorUtil.getColumnIndexOrThrow(statement, "streamId");
            int colName = CursorUtil.getColumnIndexOrThrow(statement, "name");
            int colCleanName = CursorUtil.getColumnIndexOrThrow(statement, "cleanName");
            int colYear = CursorUtil.getColumnIndexOrThrow(statement, "year");
            int colPosterUrl = CursorUtil.getColumnIndexOrThrow(statement, "posterUrl");
            int colBackdropUrl = CursorUtil.getColumnIndexOrThrow(statement, "backdropUrl");
            int colLogoUrl = CursorUtil.getColumnIndexOrThrow(statement, "logoUrl");
            int colRating = CursorUtil.getColumnIndexOrThrow(statement, "rating");
            int colPlot = CursorUtil.getColumnIndexOrThrow(statement, "plot");
            int colGenres = CursorUtil.getColumnIndexOrThrow(statement, "genres");
            int colCastNames = CursorUtil.getColumnIndexOrThrow(statement, "castNames");
            int colDirector = CursorUtil.getColumnIndexOrThrow(statement, "director");
            int colDurationSeconds = CursorUtil.getColumnIndexOrThrow(statement, "durationSeconds");
            int colContainerExt = CursorUtil.getColumnIndexOrThrow(statement, "containerExtension");
            int colCategoryId = CursorUtil.getColumnIndexOrThrow(statement, "categoryId");
            int colCountry = CursorUtil.getColumnIndexOrThrow(statement, "country");
            int colUrl = CursorUtil.getColumnIndexOrThrow(statement, "url");
            int colCmd = CursorUtil.getColumnIndexOrThrow(statement, "cmd");
            int colTrailerKey = CursorUtil.getColumnIndexOrThrow(statement, "trailerKey");
            int colIsAdult = CursorUtil.getColumnIndexOrThrow(statement, "isAdult");
            int colLanguage = CursorUtil.getColumnIndexOrThrow(statement, "language");
            int colAddedAt = CursorUtil.getColumnIndexOrThrow(statement, "addedAt");
            int colSyncedAt = CursorUtil.getColumnIndexOrThrow(statement, "syncedAt");
            int colContentHash = CursorUtil.getColumnIndexOrThrow(statement, "contentHash");
            // Empty until the first row is mapped.
            List<MovieEntity> list = new ArrayList<>();
            // As in every mapper here, rows are read one at a time. Each getter call refers to the
            // row the last true step moved to.
            while (statement.step()) {
                // url and cmd become null when NULL and otherwise keep the column text.
                // containerExtension is read as text with no isNull check. year becomes null or an
                // Integer of the low 32 bits, and durationSeconds is narrowed the same way, so
                // 5400 stays 5400.
                list.add(new MovieEntity(
                        statement.getText(colId),
                        statement.getLong(colSourceId),
                        statement.getText(colStreamId),
                        statement.getText(colName),
                        statement.getText(colCleanName),
                        statement.isNull(colYear) ? null : Integer.valueOf((int) statement.getLong(colYear)),
                        statement.isNull(colPosterUrl) ? null : statement.getText(colPosterUrl),
                        statement.isNull(colBackdropUrl) ? null : statement.getText(colBackdropUrl),
                        statement.isNull(colLogoUrl) ? null : statement.getText(colLogoUrl),
                        statement.isNull(colRating) ? null : Float.valueOf((float) statement.getDouble(colRating)),
                        statement.isNull(colPlot) ? null : statement.getText(colPlot),
                        statement.isNull(colGenres) ? null : statement.getText(colGenres),
                        statement.isNull(colCastNames) ? null : statement.getText(colCastNames),
                        statement.isNull(colDirector) ? null : statement.getText(colDirector),
                        (int) statement.getLong(colDurationSeconds),
                        statement.getText(colContainerExt),
                        statement.isNull(colCategoryId) ? null : statement.getText(colCategoryId),
                        statement.isNull(colCountry) ? null : statement.getText(colCountry),
                        statement.isNull(colUrl) ? null : statement.getText(colUrl),
                        statement.isNull(colCmd) ? null : statement.getText(colCmd),
                        statement.isNull(colTrailerKey) ? null : statement.getText(colTrailerKey),
                        ((int) statement.getLong(colIsAdult)) != 0,
                        statement.isNull(colLanguage) ? null : statement.getText(colLanguage),
                        statement.getLong(colAddedAt),
                        statement.getLong(colSyncedAt),
                        (int) statement.getLong(colContentHash)
                ));
            }
            // Returns the list in row order, and never null.
            return list;
        } finally {
            // The statement is closed before the list reaches invoke, which returns it as Object.
            statement.close();
        }
    }
}
