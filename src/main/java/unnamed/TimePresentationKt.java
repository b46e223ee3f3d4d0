package unnamed;

import kotlin.ranges.RangesKt;

/** value kept within min..max, under the name ActionDispatcher's seek case calls. */
public final class TimePresentationKt {
    private TimePresentationKt() {
    }

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
