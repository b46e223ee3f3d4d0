/*
 * Applies to an SQLiteConnection and runs one statement chosen by mode. Mode 0 deletes categories
 * rows for a source and kind whose syncedAt is before a bound. Mode 1 sets a source's lastSyncAt
 * and lastSyncError. Any other mode deletes item_genres rows with the same filter as mode 0. The
 * statement is closed in finally, so it is released even when binding or step throws. The meaning
 * of each field shifts with mode.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SourceSyncDatabaseAction implements Function1 {
    /**
     * In the deletes this is the kind. In the update it is the error text and may be null.
     */
    public final String text;

    /**
     * In the deletes this binds to sourceId. In the update it becomes lastSyncAt.
     */
    public final long timestamp;

    /**
     * In the deletes this is the syncedAt bound. In the update it is the source id to match.
     */
    public final long cutoff;

    public final int mode;

    @Override
    public final Object invoke(Object connection) {
        switch (mode) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                final long cutoff = this.cutoff;
                final String text = this.text;
                final long timestamp = this.timestamp;
                SQLiteConnection db = (SQLiteConnection) connection;

                db.getClass();
                SQLiteStatement stmt = db.prepare("DELETE FROM categories WHERE sourceId = ? AND kind = ? AND syncedAt < ?");

                try {
                    stmt.bindLong(1, timestamp);
                    stmt.bindText(2, text);
                    // The comparison is strict. With cutoff 1000, a row whose syncedAt is 1000 is
                    // kept, and one at 999 is deleted.
                    stmt.bindLong(3, cutoff);
                    stmt.step();
                } finally {
                    stmt.close();
                }

                return unit;
            }
            case 1: {
                Unit unit = Unit.INSTANCE;
                final long cutoff = this.cutoff;
                final String text = this.text;
                final long timestamp = this.timestamp;
                SQLiteConnection db = (SQLiteConnection) connection;

                db.getClass();
                SQLiteStatement stmt = db.prepare("UPDATE sources SET lastSyncAt = ?, lastSyncError = ? WHERE id = ?");

                try {
                    stmt.bindLong(1, timestamp);
                    // A null text binds SQL NULL, which clears lastSyncError for that source.
                    if (text == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindText(2, text);
                    }
                    stmt.bindLong(3, cutoff);
                    stmt.step();
                } finally {
                    stmt.close();
                }

                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                final long cutoff = this.cutoff;
                final String text = this.text;
                final long timestamp = this.timestamp;
                SQLiteConnection db = (SQLiteConnection) connection;

                db.getClass();
                SQLiteStatement stmt = db.prepare("DELETE FROM item_genres WHERE sourceId = ? AND kind = ? AND syncedAt < ?");

                try {
                    stmt.bindLong(1, timestamp);
                    stmt.bindText(2, text);
                    stmt.bindLong(3, cutoff);
                    stmt.step();
                } finally {
                    stmt.close();
                }

                return unit;
            }
        }
    }

    /**
     * Note the argument order: text, timestamp, mode, cutoff. Mode is third.
     */
    public SourceSyncDatabaseAction(String text, long timestamp, int mode, long cutoff) {
        this.mode = mode;
        this.timestamp = timestamp;
        this.text = text;
        this.cutoff = cutoff;
    }
}
