package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.impl.model.WorkTypeConverters;

/** WorkManager's stored backoff policy code to its enum, under the name FavoriteQueryTask calls. */
public final class ClipUtils {
    private ClipUtils() {
    }

    public static BackoffPolicy toBackoffPolicy(int value) {
        return WorkTypeConverters.intToBackoffPolicy(value);
    }
}
