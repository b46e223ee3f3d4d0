/*
 * Groups an enabled flag fixed at construction, an AtomicReference that starts as null, and a
 * ProgressSink created with 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {

    public final boolean enabled;
    public final AtomicReference pending;
    public final ProgressSink progress;

    public StateHolder(boolean enabled) {
        this.enabled = enabled;
        this.pending = new AtomicReference<>(null);
        this.progress = new ProgressSink(0.0f);
    }
}
