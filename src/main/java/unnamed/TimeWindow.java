/*
 * Immutable start and end times in milliseconds plus an enabled flag; nothing checks that start
 * comes before end.
 */
package unnamed;

public final class TimeWindow {
    public final long endMillis;
    public final boolean enabled;
    public final long startMillis;

    public TimeWindow(long startMillis, long endMillis, boolean enabled) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.enabled = enabled;
    }
}
