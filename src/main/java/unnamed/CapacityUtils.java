package unnamed;

import kotlin.collections.MapsKt;

/** A hash map's capacity for the expected size, under the name WorkRequestBuilder calls. */
public final class CapacityUtils {
    private CapacityUtils() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
