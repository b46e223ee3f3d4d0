/*
 * Value wrapper around one integer font weight adjustment, with equality, hash and text derived
 * from that integer alone.
 */
package unnamed;

public final class FontWeightInterceptor {
    public final int fontWeightAdjustment;

    public FontWeightInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance counts as equal without checking the type; otherwise both the type and
        // the adjustment must match.
        if(this != other) {
            if(!(other instanceof FontWeightInterceptor)) {
                return false;
            }

            if(this.fontWeightAdjustment != ((FontWeightInterceptor)other).fontWeightAdjustment) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The adjustment itself serves as the hash, so equal values hash equally.
        return this.fontWeightAdjustment;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AndroidFontResolveInterceptor(fontWeightAdjustment=");
        return LayoutUtils.appendIntAndChar(sb, this.fontWeightAdjustment, ')');
    }
}
