package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The end of an exhaustive when that matched no branch (UpdateStateBuilder's update states).
 */
public final class WhenBranch {
    private WhenBranch() {
    }

    public static void unmatched() {
        throw new NoWhenBranchMatchedException();
    }
}
