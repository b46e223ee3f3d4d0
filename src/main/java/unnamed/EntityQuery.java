/*
 * Runs one of five read-only SQLite queries on the connection passed to invoke and turns each
 * result row into a row object. classId picks the query, and browseId and limit fill its two bound
 * parameters. Three queries page through the channels, movies and series tables by rowid, one
 * lists a profile's partly watched items that are not live, and one lists a profile's watch habits
 * for one daypart. Each branch prepares its own statement, collects every row into a new ArrayList
 * and closes the statement in a finally block before returning. Failures leave invoke unchanged
 * through rethrow.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import tv.solvirio.core.database.entity.WatchHabitEntity;
import tv.solvirio.core.database.entity.WatchProgressEntity;
import kotlin.jvm.functions.Function1;

/**
 * Each instance fixes one query and its two parameters, and each call to invoke prepares a fresh
 * statement on the connection it is given.
 */
public final class EntityQuery implements Function1 {
   /**
    * Selects the query: 0 is channels, 1 is watch progress, 2 is watch habits, 3 is movies, and
    * any other value is series.
    */
   public final int classId;
   /**
    * First bound parameter: the rowid to start after for the paging queries, and the profileId for
    * the watch progress and watch habits queries.
    */
   public final long browseId;
   /**
    * Second bound parameter: the page size for the paging queries and the watch progress query,
    * but the daypart to match for the watch habits query.
    */
   public final int limit;

   /**
    * The argument order differs from the field order: browseId, then limit, then classId.
    */
   public EntityQuery(long browseId, int limit, int classId) {
      this.classId = classId;
      this.browseId = browseId;
      this.limit = limit;
   }

   /**
    * The cast to SQLiteConnection sits inside the try, so a ClassCastException from a wrong
    * argument also leaves through rethrow.
    */
   @Override
   public final Object invoke(Object connection) {
      int code = this.classId;

      try {
         int limit = this.limit;
         long id = this.browseId;
         SQLiteConnection conn = (SQLiteConnection)connection;
         switch(code) {
            case 0: {
               // Throws NullPointerException when invoke gets null, before any statement is
               // prepared.
               conn.getClass();
               // Keyset paging returns only rows whose rowid is greater than browseId, in rowid
               // order, and at most limit of them. For example, browseId 0 with limit 500 returns
               // rowids 1 to 500 if none are missing. Passing the last rowId read, 500, fetches
               // the next page, and an empty list means the table is exhausted.
               String sql = "\n        SELECT rowid AS rowId, id, name, cleanName, groupTitle, logoUrl, number, sortOrder, isAdult, country\n        FROM channels WHERE rowid > ? ORDER BY rowid LIMIT ?\n        ";
               // The statement has to be closed on every path, and the finally below does this
               // even when binding or stepping throws.
               SQLiteStatement stmt = conn.prepare(sql);

               ArrayList rows;
               try {
                  // Parameters are numbered from 1, while the columns below are read from 0.
                  stmt.bindLong(1, id);
                  stmt.bindLong(2, limit);
                  rows = new ArrayList();

                  // Columns are read by position, so each index must keep matching the SELECT
                  // list: rowId 0, id 1, name 2, cleanName 3, groupTitle 4, logoUrl 5, number 6,
                  // sortOrder 7, isAdult 8, country 9.
                  while(stmt.step()) {
                     long rowId = stmt.getLong(0);
                     // id, name and cleanName are read without an isNull check, unlike the
                     // optional columns after them.
                     String channelId = stmt.getText(1);
                     String name = stmt.getText(2);
                     String cleanName = stmt.getText(3);
                     String groupTitle;
                     if (stmt.isNull(4)) {
                        groupTitle = null;
                     } else {
                        groupTitle = stmt.getText(4);
                     }

                     String logoUrl;
                     if (stmt.isNull(5)) {
                        logoUrl = null;
                     } else {
                        logoUrl = stmt.getText(5);
                     }

                     Integer number;
                     if (stmt.isNull(6)) {
                        number = null;
                     } else {
                        // intValue narrows the long to int, keeping only the low 32 bits of any
                        // value outside the int range.
                        number = ((Number)stmt.getLong(6)).intValue();
                     }

                     int sortOrder = ((Number)stmt.getLong(7)).intValue();
                     boolean isAdult;
                     // SQLite has no boolean type, so any nonzero stored value reads as true and
                     // zero reads as false.
                     if (((Number)stmt.getLong(8)).intValue() != 0) {
                        isAdult = true;
                     } else {
                        isAdult = false;
                     }

                     String country;
                     if (stmt.isNull(9)) {
                        country = null;
                     } else {
                        country = stmt.getText(9);
                     }

                     rows.add(new ChannelIndexRow(rowId, channelId, name, cleanName, groupTitle, logoUrl, number, sortOrder, isAdult, country));
                  }
               } finally {
                  stmt.close();
               }

               return rows;
            }
            case 1: {
               conn.getClass();
               // The CAST to REAL avoids SQLite integer division, which would turn every ratio
               // below 1 into 0. For example, positionMs 30000 of durationMs 600000 gives 0.05 and
               // the row is kept, while 580000 of 600000 gives about 0.967 and the row is dropped.
               // The durationMs > 0 test keeps zero-duration rows out of the division, and rows
               // come back newest updatedAt first.
               String sql = "\n        SELECT * FROM watch_progress\n        WHERE profileId = ?\n          AND durationMs > 0\n          AND CAST(positionMs AS REAL) / durationMs BETWEEN 0.01 AND 0.92\n          AND kind != 'LIVE'\n        ORDER BY updatedAt DESC LIMIT ?\n        ";
               SQLiteStatement stmt = conn.prepare(sql);

               ArrayList rows;
               try {
                  stmt.bindLong(1, id);
                  stmt.bindLong(2, limit);
                  // SELECT * leaves the column order to the table definition, so each position is
                  // looked up by name once before stepping. getColumnIndexOrThrow throws if a name
                  // is absent.
                  int profileId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profileId");
                  int itemId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "itemId");
                  int kind = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "kind");
                  int positionMs = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "positionMs");
                  int durationMs = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "durationMs");
                  int updatedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedAt");
                  int seriesId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "seriesId");
                  rows = new ArrayList();

                  while(stmt.step()) {
                     long rowProfileId = stmt.getLong(profileId);
                     String rowItemId = stmt.getText(itemId);
                     String rowKind = stmt.getText(kind);
                     long rowPosition = stmt.getLong(positionMs);
                     long rowDuration = stmt.getLong(durationMs);
                     long rowUpdatedAt = stmt.getLong(updatedAt);
                     String rowSeriesId;
                     // Only seriesId is treated as nullable in this query; the other columns are
                     // read directly.
                     if (stmt.isNull(seriesId)) {
                        rowSeriesId = null;
                     } else {
                        rowSeriesId = stmt.getText(seriesId);
                     }

                     rows.add(new WatchProgressEntity(rowProfileId, rowItemId, rowKind, rowPosition, rowDuration, rowUpdatedAt, rowSeriesId));
                  }
               } finally {
                  stmt.close();
               }

               return rows;
            }
            case 2: {
               conn.getClass();
               // There is no ORDER BY or LIMIT, so every matching row is returned in whatever
               // order SQLite yields.
               String sql = "SELECT * FROM watch_habits WHERE profileId = ? AND daypart = ?";
               SQLiteStatement stmt = conn.prepare(sql);

               ArrayList rows;
               try {
                  stmt.bindLong(1, id);
                  // The limit field is bound here as the daypart value to match, not as a row
                  // count.
                  stmt.bindLong(2, (long)limit);
                  int profileId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profileId");
                  int daypart = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "daypart");
                  int groupKey = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "groupKey");
                  int plays = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "plays");
                  int watchedMs = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "watchedMs");
                  int updatedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updatedAt");
                  rows = new ArrayList();

                  while(stmt.step()) {
                     long rowProfileId = stmt.getLong(profileId);
                     // daypart and plays are narrowed from long to int.
                     int rowDaypart = ((Number)stmt.getLong(daypart)).intValue();
                     String rowGroupKey = stmt.getText(groupKey);
                     int rowPlays = ((Number)stmt.getLong(plays)).intValue();
                     long rowWatchedMs = stmt.getLong(watchedMs);
                     long rowUpdatedAt = stmt.getLong(updatedAt);
                     rows.add(new WatchHabitEntity(rowProfileId, rowDaypart, rowGroupKey, rowPlays, rowWatchedMs, rowUpdatedAt));
                  }
               } finally {
                  stmt.close();
               }

               return rows;
            }
            case 3: {
               conn.getClass();
               // Same keyset paging as the channels query, on the movies table. The positions read
               // below follow this SELECT list, from genres at 4 through language at 10.
               String sql = "\n        SELECT rowid AS rowId, id, name, cleanName, genres, castNames, posterUrl, year, isAdult, country, language\n        FROM movies WHERE rowid > ? ORDER BY rowid LIMIT ?\n        ";
               SQLiteStatement stmt = conn.prepare(sql);

               ArrayList rows;
               try {
                  stmt.bindLong(1, id);
                  stmt.bindLong(2, limit);
                  rows = new ArrayList();

                  while(stmt.step()) {
                     long rowId = stmt.getLong(0);
                     String movieId = stmt.getText(1);
                     String name = stmt.getText(2);
                     String cleanName = stmt.getText(3);
                     String genres;
                     if (stmt.isNull(4)) {
                        genres = null;
                     } else {
                        genres = stmt.getText(4);
                     }

                     String castNames;
                     if (stmt.isNull(5)) {
                        castNames = null;
                     } else {
                        castNames = stmt.getText(5);
                     }

                     String posterUrl;
                     if (stmt.isNull(6)) {
                        posterUrl = null;
                     } else {
                        posterUrl = stmt.getText(6);
                     }

                     Integer year;
                     if (stmt.isNull(7)) {
                        year = null;
                     } else {
                        year = ((Number)stmt.getLong(7)).intValue();
                     }

                     boolean isAdult;
                     // Any nonzero value reads as true.
                     if (((Number)stmt.getLong(8)).intValue() != 0) {
                        isAdult = true;
                     } else {
                        isAdult = false;
                     }

                     String country;
                     if (stmt.isNull(9)) {
                        country = null;
                     } else {
                        country = stmt.getText(9);
                     }

                     String language;
                     if (stmt.isNull(10)) {
                        language = null;
                     } else {
                        language = stmt.getText(10);
                     }

                     // year stays a nullable Integer, so a missing year remains null rather than
                     // becoming 0.
                     rows.add(new MovieRow(rowId, movieId, name, cleanName, genres, castNames, posterUrl, year, isAdult, country, language));
                  }
               } finally {
                  stmt.close();
               }

               return rows;
            }
            default: {
               conn.getClass();
               // Any classId other than 0 to 3 reaches this series query, which pages like the
               // movies query and reads the same eleven columns in the same positions.
               String sql = "\n        SELECT rowid AS rowId, id, name, cleanName, genres, castNames, posterUrl, year, isAdult, country, language\n        FROM series WHERE rowid > ? ORDER BY rowid LIMIT ?\n        ";
               SQLiteStatement stmt = conn.prepare(sql);

               ArrayList rows;
               try {
                  stmt.bindLong(1, id);
                  stmt.bindLong(2, limit);
                  rows = new ArrayList();

                  while(stmt.step()) {
                     long rowId = stmt.getLong(0);
                     String seriesId = stmt.getText(1);
                     String name = stmt.getText(2);
                     String cleanName = stmt.getText(3);
                     String genres;
                     if (stmt.isNull(4)) {
                        genres = null;
                     } else {
                        genres = stmt.getText(4);
                     }

                     String castNames;
                     if (stmt.isNull(5)) {
                        castNames = null;
                     } else {
                        castNames = stmt.getText(5);
                     }

                     String posterUrl;
                     if (stmt.isNull(6)) {
                        posterUrl = null;
                     } else {
                        posterUrl = stmt.getText(6);
                     }

                     Integer year;
                     if (stmt.isNull(7)) {
                        year = null;
                     } else {
                        year = ((Number)stmt.getLong(7)).intValue();
                     }

                     boolean isAdult;
                     if (((Number)stmt.getLong(8)).intValue() != 0) {
                        isAdult = true;
                     } else {
                        isAdult = false;
                     }

                     String country;
                     if (stmt.isNull(9)) {
                        country = null;
                     } else {
                        country = stmt.getText(9);
                     }

                     String language;
                     if (stmt.isNull(10)) {
                        language = null;
                     } else {
                        language = stmt.getText(10);
                     }

                     rows.add(new SeriesRow(rowId, seriesId, name, cleanName, genres, castNames, posterUrl, year, isAdult, country, language));
                  }
               } finally {
                  stmt.close();
               }

               return rows;
            }
         }
      } catch (Throwable error) {
         // Catching Throwable passes every error out unwrapped, checked or not. By this point the
         // finally block has already closed any statement that was prepared.
         throw rethrow(error);
      }
   }

   // Rethrows any throwable without wrapping it in a checked exception.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as it is while the
      // compiler sees no checked exception. The RuntimeException return type only lets callers
      // write throw rethrow(error).
      throw (T) thrown;
   }
}
