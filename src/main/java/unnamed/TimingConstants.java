/*
 * Holds defaultDelay, read once from AppConstants.DEFAULT_DELAY when the class initializes.
 */
package unnamed;

public abstract class TimingConstants {
    public static final long defaultDelay;

    static {
        defaultDelay = AppConstants.DEFAULT_DELAY;
    }
}
