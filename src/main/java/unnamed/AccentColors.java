/*
 * Builds one shared SelectionColors at class load from one packed colour and a 0.4-alpha copy.
 */
package unnamed;

public abstract class AccentColors {
    public static final SelectionColors ACCENT;

    static {
        long color = SentinelHolder.shiftToHighBits(4282550004L);
        ACCENT = new SelectionColors(color, AppConstants.withAlpha(color, 0.4F));
    }
}
