package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The failure of a `when` over an enum that matched no branch (ChannelRowLambda's item kinds). */
public final class Utf8 {
    private Utf8() {
    }

    public static void throwDefault() {
        throw new NoWhenBranchMatchedException();
    }
}
