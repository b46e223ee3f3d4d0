/*
 * Declares the database operations callers rely on. These are statement compilation, transaction
 * control, raw and structured queries with optional cancellation, SQL execution and updates. It
 * also covers open, read-only and write-ahead-logging state, plus close from Closeable and
 * dispose.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {

  SqlStatement compileStatement(String sql);

  void beginTransaction();

  void beginTransactionNonExclusive();

  void endTransaction();

  void setTransactionSuccessful();

  boolean inTransaction();

  Cursor query(String query);

  Cursor query(SqlQuery query);

  Cursor query(SqlQuery query, CancellationSignal cancellationSignal);

  void execSQL(String sql);

  void execSqlBindArgs(Object[] bindArgs);

  int update(ContentValues values, Object[] whereArgs);

  boolean isOpen();

  void disableWriteAheadLogging();

  boolean isWriteAheadLoggingEnabled();

  boolean isReadOnly();

  void dispose();
}
