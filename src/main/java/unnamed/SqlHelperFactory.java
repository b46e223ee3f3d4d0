/*
 * Acts as a media3 WatchdogTimer listener or as a database helper factory, depending on what
 * target holds. onTimeout casts target to Transformer and hands it to Transformer.b. create casts
 * target to Context and builds a NativeDatabaseHelper placed in the no-backup directory that
 * allows data loss on recovery.
 */
package unnamed;

import android.content.Context;

import androidx.media3.transformer.Transformer;
import androidx.media3.transformer.WatchdogTimer;

public final class SqlHelperFactory implements WatchdogTimer.Listener, DatabaseHelperFactory {
    public final Object target;

    public SqlHelperFactory(Object target) {
        this.target = target;
    }

    @Override // androidx.media3.transformer.WatchdogTimer.Listener
    public void onTimeout() {
        Transformer.b((Transformer) this.target);
    }

    @Override // unnamed.DatabaseHelperFactory
    public DatabaseHelper create(HelperConfig config) {
        Context context = (Context) this.target;
        HelperConfig.Companion.getClass();
        context.getClass();
        String name = config.name;
        HelperCallback callback = config.callback;
        callback.getClass();
        // A null or empty database name is reported as an illegal argument before any helper is
        // built, since the no-backup directory needs a named file.
        if (name == null || name.length() == 0) {
            Logger2.illegalArgument("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        // The two true arguments become useNoBackupDirectory and allowDataLossOnRecovery, as the
        // field reads passed to the helper show.
        HelperConfig noBackupConfig = new HelperConfig(context, name, callback, true, true);
        return new NativeDatabaseHelper(noBackupConfig.context, noBackupConfig.name, noBackupConfig.callback, noBackupConfig.useNoBackupDirectory, noBackupConfig.allowDataLossOnRecovery);
    }
}
