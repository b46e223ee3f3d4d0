package unnamed;

import androidx.work.BackoffPolicy;

public final class RetryDelays {
    public static long computeNextDelay(boolean z, int i, BackoffPolicy backoffPolicy, long j, long j2, int i2, boolean z2, long j3, long j4, long j5, long j6) {
        long j7;
        backoffPolicy.getClass();
        if (j6 != Long.MAX_VALUE && z2) {
            if (i2 != 0 && j6 < j2 + 900000) {
                return j2 + 900000;
            }
            return j6;
        } else if (z) {
            if (backoffPolicy == BackoffPolicy.LINEAR) {
                j7 = i * j;
            } else {
                j7 = (long) Math.scalb(j, i - 1);
            }
            if (j7 > 18000000) {
                return 18000000 + j2;
            }
            return j7 + j2;
        } else if (z2) {
            if (i2 == 0) {
                j7 = j2 + j3;
            } else {
                j7 = j2 + j5;
            }
            if (j4 != j5 && i2 == 0) {
                return (j7 + j5) - j4;
            }
            return j7;
        } else {
            if (j2 == -1) {
                return Long.MAX_VALUE;
            }
            return j2 + j3;
        }
    }
}
