/*
 * Holds two FontResolver constants and builds Timer instances.
 */
package unnamed;

public final class TimerFactory {
    public static final TimerFactory INSTANCE = new TimerFactory();
    public static final FontResolver SHORT_DELAY = new FontResolver(20);
    public static final FontResolver LONG_DELAY = new FontResolver(21);

    /**
     * Bit 0 of i set gives a timer value of 0; bit 0 clear gives 5000.
     */
    public static Timer createTimer$default(TimerFactory timerFactory, int i) {
        long l = (i & 1) != 0 ? 0L : 5000L;
        return new Timer(l);
    }
}
