/*
 * An immutable pair of integer width and height; the constructor's marker argument is neither
 * stored nor read.
 */
package unnamed;

public final class DimensionPair {
    public final int width;
    public final int height;
    public static final DimensionPairCompanion Companion;

    static {
        Companion = new DimensionPairCompanion();
    }

    public DimensionPair(int width, int height, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.width = width;
        this.height = height;
    }
}
