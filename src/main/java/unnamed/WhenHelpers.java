package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The release's outlined `when` failure: no branch matched an enum value. */
public final class WhenHelpers {
    private WhenHelpers() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
