/*
 * Holds a zero constant and calls Logger.tagWithPrefix once when the class loads.
 */
package unnamed;

import androidx.work.Logger;

public abstract class TrackerTags {
    public static final int NONE;

    static {
        NONE = 0;
        Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
    }
}
