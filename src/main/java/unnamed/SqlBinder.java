/*
 * Binds typed values or null to numbered statement parameters, clears every binding, and releases
 * the statement through close.
 */
package unnamed;

import java.io.Closeable;

public interface SqlBinder extends Closeable {
    void putDouble(int index, double value);

    void putLong(int index, long value);

    void putBlob(int index, byte[] value);

    void putNull(int index);

    void clearBindings();

    void putString(int index, String value);
}
