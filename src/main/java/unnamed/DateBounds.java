/*
 * Holds the smallest and largest epoch-day numbers that LocalDate supports, worked out once when
 * the class loads, plus a zero constant.
 */
package unnamed;

import java.time.LocalDate;

public abstract class DateBounds {
    public static final long MAX_EPOCH_DAY;
    public static final long MIN_EPOCH_DAY;
    public static final int ZERO;

    static {
        ZERO = 0;
        MIN_EPOCH_DAY = LocalDate.MIN.toEpochDay();
        MAX_EPOCH_DAY = LocalDate.MAX.toEpochDay();
    }
}
