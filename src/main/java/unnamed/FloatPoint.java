/*
 * Immutable pair of float coordinates stored as a PathCommand, passing 1 to its constructor;
 * equality, hashing and text all depend only on x and y.
 */
package unnamed;

public final class FloatPoint extends PathCommand {
    public final float x;
    public final float y;

    public FloatPoint(float f, float f2) {
        super(1);
        this.x = f;
        this.y = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatPoint)) {
            return false;
        }
        FloatPoint floatPoint = (FloatPoint) obj;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, matching the
        // floatToIntBits values that hashCode uses.
        if (Float.compare(this.x, floatPoint.x) != 0) {
            return false;
        }
        return Float.compare(this.y, floatPoint.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override
    public final String toString() {
        // For x=1.5f, y=2f the text begins "ReflectiveQuadTo(x=1.5, y=", with y and the closing
        // ')' handed to the helper.
        return ChannelSyncUtil.appendFloatChar(new StringBuilder("ReflectiveQuadTo(x=").append(this.x).append(", y="), this.y, ')');
    }
}
