/*
 * Carries four size values and a flag for a SizeConstraintModifier node, and either creates that
 * node or updates an existing one with the same field copies. Two elements are equal, and hash
 * alike, when all four floats and the flag match.
 */
package unnamed;

final class SizeConstraintElement extends BaseOptions {
    public final float width;
    public final float height;
    public final float minWidth;
    public final float minHeight;
    public final boolean enforceIncoming;

    /**
     * Each set bit in defaultMask replaces one value with NaN: 1 for width, 2 for height, 4 for
     * minWidth and 8 for minHeight. For example, mask 5 leaves only height and minHeight.
     * enforceIncoming is always true through this constructor.
     */
    public SizeConstraintElement(float width, float height, float minWidth, float minHeight, int defaultMask) {
        this((defaultMask & 1) != 0 ? Float.NaN : width, (defaultMask & 2) != 0 ? Float.NaN : height, (defaultMask & 4) != 0 ? Float.NaN : minWidth, (defaultMask & 8) != 0 ? Float.NaN : minHeight, true);
    }

    public SizeConstraintElement(float f, float f2, float f3, float f4, boolean z) {
        this.width = f;
        this.height = f2;
        this.minWidth = f3;
        this.minHeight = f4;
        this.enforceIncoming = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeConstraintElement)) {
            return false;
        }
        SizeConstraintElement sizeConstraintElement = (SizeConstraintElement) obj;
        // Floats are compared with FloatEquality.areEqual rather than with ==.
        return FloatEquality.areEqual(this.width, sizeConstraintElement.width) && FloatEquality.areEqual(this.height, sizeConstraintElement.height) && FloatEquality.areEqual(this.minWidth, sizeConstraintElement.minWidth) && FloatEquality.areEqual(this.minHeight, sizeConstraintElement.minHeight) && this.enforceIncoming == sizeConstraintElement.enforceIncoming;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Java's Boolean hash uses for true and false; the floats are
        // folded in, starting from width.
        return (this.enforceIncoming ? 1231 : 1237) + LayoutUtils.hashFloatCombine(this.minHeight, LayoutUtils.hashFloatCombine(this.minWidth, LayoutUtils.hashFloatCombine(this.height, Float.floatToIntBits(this.width) * 31, 31), 31), 31);
    }

    /**
     * create and update copy the same mapping: width to minWidth, height to minHeight, minWidth to
     * maxWidth, minHeight to maxHeight, and enforceIncoming to reversed. Keep the two methods in
     * step.
     */
    @Override
    public final NodeBase create() {
        SizeConstraintModifier qsj = new SizeConstraintModifier();
        qsj.minWidth = this.width;
        qsj.minHeight = this.height;
        qsj.maxWidth = this.minWidth;
        qsj.maxHeight = this.minHeight;
        qsj.reversed = this.enforceIncoming;
        return qsj;
    }

    /**
     * Overwrites every field of the given node, which must be a SizeConstraintModifier.
     */
    @Override
    public final void update(NodeBase node) {
        SizeConstraintModifier qsj = (SizeConstraintModifier) node;
        qsj.minWidth = this.width;
        qsj.minHeight = this.height;
        qsj.maxWidth = this.minWidth;
        qsj.maxHeight = this.minHeight;
        qsj.reversed = this.enforceIncoming;
    }
}
