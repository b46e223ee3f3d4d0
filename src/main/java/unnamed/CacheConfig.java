/*
 * Immutable value holding a min and max size, an entries map and a policy, returned through the
 * MeasureResult getters.
 */
package unnamed;

import java.util.Map;

public final class CacheConfig implements MeasureResult {

    public final Map entries;

    public final SuspendFunction policy;

    public final int minSize;
    public final int maxSize;

    @Override
    public final int getMaxSize() {
        return this.maxSize;
    }

    @Override
    public final int getMinSize() {
        return this.minSize;
    }

    @Override
    public final Map getEntries() {
        return this.entries;
    }


    @Override
    public final SuspendFunction getPolicy() {
        return this.policy;
    }

    /**
     * Fields are assigned as given, so the entries map is shared with the caller rather than
     * copied.
     */
    public CacheConfig(int minSize, int maxSize, Map entries, SuspendFunction policy) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.entries = entries;
        this.policy = policy;
    }

    @Override
    public final void clear() {

    }
}
