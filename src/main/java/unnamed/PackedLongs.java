/*
 * Holds a companion instance and a static test that two packed long values are equal by plain
 * comparison of all 64 bits.
 */
package unnamed;

public abstract class PackedLongs {
    public static final PackedLongsCompanion Companion = new PackedLongsCompanion();

    public static final boolean isSameValue(long first, long second) {
        return first == second;
    }
}
