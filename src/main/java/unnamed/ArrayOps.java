package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Array helpers under the release's name (only the members called): the Kotlin library's array functions. */
public final class ArrayOps {
    private ArrayOps() {
    }

    public static List filterNotNull(Object[] items) {
        return ArraysKt.filterNotNull(items);
    }
}
