/*
 * Holds a process-wide AtomicReference whose first value, the default NullSink, is set once when
 * the class loads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ProviderHolder {

    public static final AtomicReference currentRef;

    static {
        NullSinkHolder.Companion.getClass();
        final NullSink value = NullSinkDefaults.DEFAULT;
        currentRef = new AtomicReference<>(value);
    }
}
