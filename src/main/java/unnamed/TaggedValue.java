/*
 * Pairs a coroutine Job as key with any value, null included, both set once.
 */
package unnamed;

import kotlinx.coroutines.Job;

/**
 * Immutable key/value entry.
 */
public final class TaggedValue {
    public final Job key;
    public final Object value;

    public TaggedValue(Job key, Object value) {
        this.key = key;
        this.value = value;
    }
}
