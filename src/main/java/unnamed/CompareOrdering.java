/*
 * Maps the result of an int, long, boolean or comparator comparison onto the CompareChain
 * constants by its sign alone. An equal pair yields ACTIVE, and result reports 0 for this object.
 */
package unnamed;

import java.util.Comparator;

public final class CompareOrdering extends CompareChain {
    /**
     * Only the sign is used, so -5 gives LESS, 7 gives GREATER and 0 gives ACTIVE.
     */
    public static CompareChain fromSign(int sign) {
        if (sign < 0) {
            return CompareChain.LESS;
        }
        if (sign > 0) {
            return CompareChain.GREATER;
        }
        return CompareChain.ACTIVE;
    }

    @Override  // unnamed.CompareChain
    public final CompareChain compare(int left, int right) {
        return fromSign(Integer.compare(left, right));
    }

    @Override  // unnamed.CompareChain
    public final CompareChain compare(long left, long right) {
        return fromSign(Long.compare(left, right));
    }

    @Override  // unnamed.CompareChain
    public final CompareChain compare(Object left, Object right, Comparator comparator) {
        return fromSign(comparator.compare(left, right));
    }

    @Override  // unnamed.CompareChain
    public final CompareChain compareFalseFirst(boolean left, boolean right) {
        return fromSign(Boolean.compare(left, right));
    }

    @Override  // unnamed.CompareChain
    public final CompareChain compareTrueFirst(boolean left, boolean right) {
        // The arguments are swapped so true orders first: compareTrueFirst(true, false) computes
        // Boolean.compare(false, true) = -1, giving LESS.
        return fromSign(Boolean.compare(right, left));
    }

    @Override  // unnamed.CompareChain
    public final int result() {
        // This object reports no ordering difference, so its result is 0.
        return 0;
    }
}
