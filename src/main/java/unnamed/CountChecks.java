package unnamed;

import kotlin.collections.CollectionsKt;

/** The count-overflow failure under the name SmartModeSettings calls. */
public final class CountChecks {
    private CountChecks() {
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}
