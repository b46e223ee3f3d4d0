package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's `==` under the release's name: equal values, nulls included. */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
