/*
 * Image helpers: a packed default computed once at class load, rounding of two floats packed into
 * one long, and the error raised for an unsupported image type.
 */
package unnamed;

public abstract class ImageUtils {
    public static final long DEFAULT_PACKED;
    public static final int DEFAULT_FLAGS = 0;

    static {
        DEFAULT_PACKED = ConstraintsHelper.packConstraints(0, 0, 0, 0, 5);
    }

    public static final long roundPacked(long packed) {
        // The high 32 bits hold x's float bits and the low 32 bits hold y's; each half goes
        // through roundToInt and the int results are repacked, with y masked so a negative int
        // cannot fill the high half with ones.
        int roundedX = ButtonComposables.roundToInt(Float.intBitsToFloat((int) (packed >> 32)));
        return ButtonComposables.roundToInt(Float.intBitsToFloat((int) (packed & 4294967295L))) & 4294967295L | (long) roundedX << 32;
    }

    public static void throwUnsupported(String latestType) {
        String latestHint = ChannelSyncUtil.concatThree("If you wish to display this ", latestType, ", use androidx.compose.foundation.Image.");
        throw new IllegalArgumentException("Unsupported type: " + latestType + ". " + latestHint);
    }
}
