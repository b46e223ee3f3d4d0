/*
 * BaseState variant carrying a millisecond time and an enabled flag, both fixed at construction.
 */
package unnamed;

public final class TimedState extends BaseState {
    public final long timeMillis;
    public final boolean enabled;

    public TimedState(long timeMillis, boolean enabled) {
        this.timeMillis = timeMillis;
        this.enabled = enabled;
    }
}
