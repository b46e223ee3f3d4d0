/*
 * Runs one prepared SQL query on a SQLite connection and maps every result row to an entity chosen
 * by variant: 0 builds MovieEntity rows and any other value builds SeriesEntity rows. invoke binds
 * two boolean flags, then the id list as text, then three trailing values whose positions are
 * shifted by $paramOffset. It then looks up each column index by name once and steps through all
 * rows into a new list. On both paths the statement is closed in a finally block, and any
 * throwable is rethrown unchanged without being declared.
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

public final class EntityReader implements Function1 {
    /**
     * 0 selects the movie mapping; every other value selects the series mapping.
     */
    public final int variant;
    /**
     * Query text prepared on each invoke; its placeholders must match the binding layout used
     * below.
     */
    public final String $sql;
    /**
     * Bound as 1 or 0 to parameter 1.
     */
    public final boolean $seen;
    /**
     * Bound as 1 or 0 to parameter 2.
     */
    public final boolean $latestHash;
    /**
     * Each element is cast to String and bound as text from parameter 3 upward, in iteration
     * order; a non-String element fails the cast.
     */
    public final List $ids;
    /**
     * Shift for the three trailing parameters, which land at $paramOffset + 3, + 4 and + 5; they
     * sit directly after the ids when this value equals the list's size.
     */
    public final int $paramOffset;
    /**
     * Bound as 1 or 0 at position $paramOffset + 3.
     */
    public final boolean $vodOnly;
    /**
     * Bound as a long at position $paramOffset + 4.
     */
    public final int $limit;
    /**
     * Bound as a long at position $paramOffset + 5.
     */
    public final int $offset;

    /**
     * Arguments arrive in a different order from the fields: the last one is variant, and the
     * others map to $sql through $offset in the order the fields are listed.
     */
    public EntityReader(String str, boolean z, boolean z2, List list, int i, boolean z3, int i2, int i3, int i4) {
        this.variant = i4;
        this.$sql = str;
        this.$seen = z;
        this.$latestHash = z2;
        this.$ids = list;
        this.$paramOffset = i;
        this.$vodOnly = z3;
        this.$limit = i2;
        this.$offset = i3;
    }

    /**
     * Expects a SQLiteConnection as obj. Each call prepares a fresh statement, so the same reader
     * can be run again. Returns an ArrayList, which is empty when the query yields no rows.
     */
    @Override
    public final Object invoke(Object obj) {
        // Failures from prepare, binding or reading all reach the catch below; once a statement
        // exists, its finally block closes it first.
        try {
            int i = this.variant;
            int i2 = this.$offset;
            int i3 = this.$limit;
            boolean z = this.$vodOnly;
            int i4 = this.$paramOffset;
            List list = this.$ids;
            boolean z2 = this.$latestHash;
            boolean z3 = this.$seen;
            String str = this.$sql;
            // variant 0 takes the movie case; any other value falls to default.
            switch (i) {
                case 0:
                    SQLiteConnection db = (SQLiteConnection) obj;
                    SQLiteStatement st = db.prepare(str);
                    try {
                        // SQLite parameters are 1-based, and booleans are stored as 1 or 0.
                        st.bindLong(1, z3 ? 1L : 0L);
                        st.bindLong(2, z2 ? 1L : 0L);
                        Iterator it = list.iterator();
                        // Example: ids ["a", "b"] with $paramOffset 2 bind text at 3 and 4, then
                        // vodOnly at 5, limit at 6 and offset at 7.
                        int i6 = 3;
                        while (it.hasNext()) {
                            st.bindText(i6, (String) it.next());
                            i6++;
                        }
                        st.bindLong(i4 + 3, z ? 1L : 0L);
                        st.bindLong(i4 + 4, i3);
                        st.bindLong(i4 + 5, i2);
                        // Column indices are resolved by name once before the loop, so the column
                        // order in $sql does not matter and each row is read by index.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(st, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(st, "sourceId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(st, "streamId");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(st, "name");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(st, "cleanName");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(st, "year");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(st, "posterUrl");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(st, "backdropUrl");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(st, "logoUrl");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(st, "rating");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(st, "plot");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(st, "genres");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(st, "castNames");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(st, "director");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(st, "durationSeconds");
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(st, "containerExtension");
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(st, "categoryId");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(st, "country");
                        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(st, "url");
                        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(st, "cmd");
                        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(st, "trailerKey");
                        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(st, "isAdult");
                        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(st, "language");
                        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(st, "addedAt");
                        int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(st, "syncedAt");
                        int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(st, "contentHash");
                        ArrayList result = new ArrayList();
                        // step advances one row and returns false after the last one, which ends
                        // the loop.
                        while (st.step()) {
                            // id, sourceId, streamId, name and cleanName are read without a null
                            // check, unlike the optional columns below.
                            String text = st.getText(columnIndexOrThrow);
                            long j = st.getLong(columnIndexOrThrow2);
                            String text2 = st.getText(columnIndexOrThrow3);
                            String text3 = st.getText(columnIndexOrThrow4);
                            String text4 = st.getText(columnIndexOrThrow5);
                            // Optional columns test isNull first so that SQL NULL becomes Java
                            // null; year is narrowed from long to int.
                            Integer valueOf = st.isNull(columnIndexOrThrow6) ? null : Integer.valueOf((int) st.getLong(columnIndexOrThrow6));
                            String text5 = st.isNull(columnIndexOrThrow7) ? null : st.getText(columnIndexOrThrow7);
                            String text6 = st.isNull(columnIndexOrThrow8) ? null : st.getText(columnIndexOrThrow8);
                            String text7 = st.isNull(columnIndexOrThrow9) ? null : st.getText(columnIndexOrThrow9);
                            // rating is read as a double and narrowed to Float; for example 7.25
                            // stays 7.25f.
                            Float valueOf2 = st.isNull(columnIndexOrThrow10) ? null : Float.valueOf((float) st.getDouble(columnIndexOrThrow10));
                            String text8 = st.isNull(columnIndexOrThrow11) ? null : st.getText(columnIndexOrThrow11);
                            String text9 = st.isNull(columnIndexOrThrow12) ? null : st.getText(columnIndexOrThrow12);
                            String text10 = st.isNull(columnIndexOrThrow13) ? null : st.getText(columnIndexOrThrow13);
                            String text11 = st.isNull(columnIndexOrThrow14) ? null : st.getText(columnIndexOrThrow14);
                            // durationSeconds and containerExtension are read without a null
                            // check.
                            int i7 = (int) st.getLong(columnIndexOrThrow15);
                            String text12 = st.getText(columnIndexOrThrow16);
                            String text13 = st.isNull(columnIndexOrThrow17) ? null : st.getText(columnIndexOrThrow17);
                            String text14 = st.isNull(columnIndexOrThrow18) ? null : st.getText(columnIndexOrThrow18);
                            String text15 = st.isNull(columnIndexOrThrow19) ? null : st.getText(columnIndexOrThrow19);
                            String text16 = st.isNull(columnIndexOrThrow20) ? null : st.getText(columnIndexOrThrow20);
                            String text17 = st.isNull(columnIndexOrThrow21) ? null : st.getText(columnIndexOrThrow21);
                            // Any nonzero stored integer counts as true; for example 2 gives true.
                            boolean z4 = ((int) st.getLong(columnIndexOrThrow22)) != 0;
                            String text18 = st.isNull(columnIndexOrThrow23) ? null : st.getText(columnIndexOrThrow23);
                            long j2 = st.getLong(columnIndexOrThrow24);
                            long j3 = st.getLong(columnIndexOrThrow25);
                            // contentHash is narrowed from long to int.
                            int i9 = (int) st.getLong(columnIndexOrThrow26);
                            // Arguments follow the order of the index lookups above, and all 26
                            // columns are passed.
                            result.add(new MovieEntity(text, j, text2, text3, text4, valueOf, text5, text6, text7, valueOf2, text8, text9, text10, text11, i7, text12, text13, text14, text15, text16, text17, z4, text18, j2, j3, i9));
                        }
                        return result;
                    } finally {
                        // Closes the statement whether the loop finished or threw.
                        st.close();
                    }
                default:
                    // Series mapping: the same binding layout as the movie case, but a different
                    // set of columns.
                    SQLiteConnection db2 = (SQLiteConnection) obj;
                    SQLiteStatement statement = db2.prepare(str);
                    try {
                        statement.bindLong(1, z3 ? 1L : 0L);
                        statement.bindLong(2, z2 ? 1L : 0L);
                        Iterator it2 = list.iterator();
                        int i11 = 3;
                        while (it2.hasNext()) {
                            statement.bindText(i11, (String) it2.next());
                            i11++;
                        }
                        statement.bindLong(i4 + 3, z ? 1L : 0L);
                        statement.bindLong(i4 + 4, i3);
                        statement.bindLong(i4 + 5, i2);
                        // 28 columns are resolved here, including seriesId, season and episode
                        // counts, and several timestamps.
                        int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(statement, "id");
                        int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(statement, "sourceId");
                        int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(statement, "seriesId");
                        int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(statement, "name");
                        int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(statement, "cleanName");
                        int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(statement, "year");
                        int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(statement, "posterUrl");
                        int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(statement, "backdropUrl");
                        int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(statement, "logoUrl");
                        int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(statement, "rating");
                        int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(statement, "plot");
                        int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(statement, "genres");
                        int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(statement, "castNames");
                        int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(statement, "director");
                        int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(statement, "categoryId");
                        int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(statement, "country");
                        int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(statement, "seasonCount");
                        int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(statement, "episodeCount");
                        int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(statement, "trailerKey");
                        int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(statement, "isAdult");
                        int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(statement, "language");
                        int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(statement, "stitchKey");
                        int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(statement, "addedAt");
                        int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(statement, "syncedAt");
                        int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(statement, "lastAirDate");
                        int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(statement, "episodesLoadedAt");
                        int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(statement, "contentHash");
                        int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(statement, "firstSeenAt");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            String text19 = statement.getText(columnIndexOrThrow27);
                            long j4 = statement.getLong(columnIndexOrThrow28);
                            String text20 = statement.getText(columnIndexOrThrow29);
                            String text21 = statement.getText(columnIndexOrThrow30);
                            String text22 = statement.getText(columnIndexOrThrow31);
                            // The parameter obj is reused to hold the boxed year. The connection
                            // was already taken into db2, so this does not affect the query.
                            if (statement.isNull(columnIndexOrThrow32)) {
                                obj = null;
                            } else {
                                obj = Integer.valueOf((int) statement.getLong(columnIndexOrThrow32));
                            }
                            String text23 = statement.isNull(columnIndexOrThrow33) ? null : statement.getText(columnIndexOrThrow33);
                            String text24 = statement.isNull(columnIndexOrThrow34) ? null : statement.getText(columnIndexOrThrow34);
                            String text25 = statement.isNull(columnIndexOrThrow35) ? null : statement.getText(columnIndexOrThrow35);
                            Float valueOf3 = statement.isNull(columnIndexOrThrow36) ? null : Float.valueOf((float) statement.getDouble(columnIndexOrThrow36));
                            String text26 = statement.isNull(columnIndexOrThrow37) ? null : statement.getText(columnIndexOrThrow37);
                            String text27 = statement.isNull(columnIndexOrThrow38) ? null : statement.getText(columnIndexOrThrow38);
                            String text28 = statement.isNull(columnIndexOrThrow39) ? null : statement.getText(columnIndexOrThrow39);
                            String text29 = statement.isNull(columnIndexOrThrow40) ? null : statement.getText(columnIndexOrThrow40);
                            String text30 = statement.isNull(columnIndexOrThrow41) ? null : statement.getText(columnIndexOrThrow41);
                            String text31 = statement.isNull(columnIndexOrThrow42) ? null : statement.getText(columnIndexOrThrow42);
                            // seasonCount and episodeCount are read as non-null ints.
                            int i12 = (int) statement.getLong(columnIndexOrThrow43);
                            int i13 = (int) statement.getLong(columnIndexOrThrow44);
                            String text32 = statement.isNull(columnIndexOrThrow45) ? null : statement.getText(columnIndexOrThrow45);
                            boolean z5 = ((int) statement.getLong(columnIndexOrThrow46)) != 0;
                            String text33 = statement.isNull(columnIndexOrThrow47) ? null : statement.getText(columnIndexOrThrow47);
                            // stitchKey is optional and may be null.
                            String text34 = statement.isNull(columnIndexOrThrow48) ? null : statement.getText(columnIndexOrThrow48);
                            long j5 = statement.getLong(columnIndexOrThrow49);
                            long j6 = statement.getLong(columnIndexOrThrow50);
                            // lastAirDate and episodesLoadedAt stay boxed as Long so that NULL
                            // survives as null; addedAt, syncedAt and firstSeenAt are plain longs.
                            Long valueOf4 = statement.isNull(columnIndexOrThrow51) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow51));
                            Long valueOf5 = statement.isNull(columnIndexOrThrow52) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow52));
                            int i14 = (int) statement.getLong(columnIndexOrThrow53);
                            long j7 = statement.getLong(columnIndexOrThrow54);
                            // obj is cast back to Integer for the year argument; the argument list
                            // follows the lookup order.
                            arrayList.add(new SeriesEntity(text19, j4, text20, text21, text22, (Integer) obj, text23, text24, text25, valueOf3, text26, text27, text28, text29, text30, text31, i12, i13, text32, z5, text33, text34, j5, j6, valueOf4, valueOf5, i14, j7));
                        }
                        return arrayList;
                    } finally {
                        // Closes the statement on both normal return and exception.
                        statement.close();
                    }
            }
        } catch (Throwable th) {
            // Passes the throwable on unchanged, so callers see the original exception type.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows the throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
