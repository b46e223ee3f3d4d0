/*
 * Two process-wide AtomicBoolean flags, both starting false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RuntimeFlags {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final AtomicBoolean stopped = new AtomicBoolean(false);
}
