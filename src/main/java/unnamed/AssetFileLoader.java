/*
 * Holds what is needed to load data from an app's assets: an executor, a callback, a name, a file
 * and a byte array picked once from the running Android API level. openAssetStream reads an asset
 * through its file descriptor. postTask moves work onto the stored executor, wrapped in a
 * DispatchRunnable3 that carries this loader. fallbackKey and chunks are null after construction.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public AssetFileLoader(AssetManager assetManager, Executor executor, Callback2 callback, String name, File file) {
        this.closed = false;
        this.executor = executor;
        this.callback = callback;
        this.name = name;
        this.file = file;
        // Build.VERSION_CODES.P is 28
        byte[] versionBytes = Build.VERSION.SDK_INT >= 24 ? (Build.VERSION.SDK_INT >= 31 ? CoroutineLauncher.bytesForApi31 : (Build.VERSION.SDK_INT == 30 || Build.VERSION.SDK_INT == 29 || Build.VERSION.SDK_INT == 28 ? CoroutineLauncher.bytesForApi28 : (Build.VERSION.SDK_INT == 27 ? CoroutineLauncher.bytesForApi27 : (Build.VERSION.SDK_INT == 26 ? CoroutineLauncher.bytesForApi26 : (Build.VERSION.SDK_INT == 25 || Build.VERSION.SDK_INT == 24 ? CoroutineLauncher.bytesForApi24 : null))))) : null;
        // key is null below API 24. Levels 24 and 25 share one array, 26 and 27 each get their
        // own, 28 through 30 share another, and 31 or higher uses the last one. For example, an
        // SDK_INT of 29 takes bytesForApi28.
        this.key = versionBytes;
    }

    /**
     * openFd works only for assets stored uncompressed in the package. Any FileNotFoundException,
     * with or without a message, makes this return null instead of throwing, but other
     * IOExceptions still reach the caller.
     */
    public final FileInputStream openAssetStream(AssetManager assetManager, String s) throws IOException {
        try {
            return assetManager.openFd(s).createInputStream();
        }
        catch (FileNotFoundException ex) {
            String message;
            if ((message = ex.getMessage()) == null) {
                return null;
            }
            message.contains("compressed");
            return null;
        }
    }

    /**
     * Returns at once and runs later on the executor's thread. The 1 is fixed here, while code and
     * parameter come from the caller.
     */
    public final void postTask(int code, Serializable parameter) {
        this.executor.execute(new DispatchRunnable3(code, 1, this, parameter));
    }

    public boolean closed;
    public final byte[] key;
    public final Executor executor;
    public final Callback2 callback;
    public final String name;
    public final File file;
    public byte[] fallbackKey;
    public Chunk[] chunks;
}
