/*
 * Static helpers for slot-table bookkeeping. They cover a composition presence check, a binary
 * search over location-sorted entries, and reads and writes of packed fields in a flat int array
 * that uses five ints per group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composition;
import kotlin.KotlinNothingValueException;
public abstract class SlotTableUtils {
    /**
     * Returns the argument when it is non-null. Null reports an "Inconsistent composition" runtime
     * error. The throw that follows gives the compiler a path that never returns normally.
     */
    public static final Composition ensureComposition(Composition composition) {
        if (!(composition instanceof Composition)) {
            composition = null;
        }
        if (composition != null) {
            return composition;
        }
        ComposerKt.composeRuntimeError("Inconsistent composition");
        throw new KotlinNothingValueException();
    }

    /**
     * Returns the match index, or the insertion point when there is no match. With locations [2,
     * 5, 9] and a search for 6, searchRange returns -3, and this turns it into 2.
     */
    public static final int binarySearch(ArrayList list, int location, int effectiveSize) {
        int found = searchRange(list, location, effectiveSize);
        return found >= 0 ? found : -(found + 1);
    }

    /**
     * The list must be sorted by adjusted location. A negative stored location is counted from the
     * end and becomes location + effectiveSize; for example, -3 with size 10 compares as 7. A miss
     * returns -(low + 1).
     */
    public static final int searchRange(ArrayList list, int location, int effectiveSize) {
        int high = list.size() - 1;
        int low = 0;
        while (true) {
            if (low > high) {
                return -(low + 1);
            }
            // The unsigned shift keeps the midpoint correct even if low + high overflows.
            int mid = (low + high) >>> 1;
            int midLocation = ((Location) list.get(mid)).location;
            if (midLocation < 0) {
                midLocation += effectiveSize;
            }
            int comparison = UiHelpers.compareInts(midLocation, location);
            if (comparison < 0) {
                low = mid + 1;
            } else if (comparison <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
    }

    /**
     * Each group takes 5 ints. The result is the number of set bits among the top 4 bits of the
     * group's second int, plus its fifth int.
     */
    public static final int getNodeSize(int[] groups, int index) {
        return Integer.bitCount(groups[(index * 5) + 1] >> 28) + groups[(index * 5) + 4];
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static final void setDataIndex(int index, int value, int[] groups) {
        int slot = (index * 5) + 1;
        // The mask is 0xFC000000, so the top 6 bits are kept and the low 26 bits become value. A
        // value wider than 26 bits would spill into the kept bits.
        groups[slot] = value | (groups[slot] & (-67108864));
    }
}
