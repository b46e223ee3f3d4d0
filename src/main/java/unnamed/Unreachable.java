package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** What an exhaustive switch over an enum does when a value matches no case. */
public final class Unreachable {
    private Unreachable() {
    }

    public static void rethrowDefault() {
        throw new NoWhenBranchMatchedException();
    }
}
