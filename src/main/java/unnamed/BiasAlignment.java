/*
 * Positions one packed size inside another using a bias per axis. The result is the offset, packed
 * as x in the high 32 bits and y in the low 32. equals and hashCode compare the two biases bit for
 * bit through Float.compare and Float.hashCode, so NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;


import androidx.compose.ui.unit.LayoutDirection;
public final class BiasAlignment implements TimeCalculator {

    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    // Sizes are packed as width in the high 32 bits and height in the low 32 bits.
    @Override
    public final long compute(long viewSize, long imageSize, LayoutDirection layoutDirection) {
        // The centered offset is half of the second size minus the first, so heights 100 and 300
        // give 100.
        float verticalOffset = ((int) (imageSize & 0xffffffffL) - (int) (viewSize & 0xffffffffL)) / 2.0f;
        float horizontalOffset = ((int) (imageSize >> 32) - (int) (viewSize >> 32)) / 2.0f;

        // Bias -1 gives 0, bias 0 gives the centered offset and bias 1 gives twice it, so an
        // offset of 100 becomes 0, 100 or 200. Outside Ltr the horizontal bias is negated, which
        // swaps the sides.
        float horizontalBiasRefined = ((layoutDirection != LayoutDirection.Ltr ? this.horizontalBias * -1.0f : this.horizontalBias) + 1.0f) * horizontalOffset;
        float verticalBiasRefined = (1.0f + this.verticalBias) * verticalOffset;

        int finalHorizontalOffset = Math.round(horizontalBiasRefined);

        // The low half is masked so that a negative y does not sign-extend over the x half.
        return Math.round(verticalBiasRefined) & 0xffffffffL | (long) finalHorizontalOffset << 32;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BiasAlignment)) return false;

        BiasAlignment otherBiasAlignment = (BiasAlignment) other;
        if (Float.compare(this.horizontalBias, otherBiasAlignment.horizontalBias) != 0) return false;
        if (Float.compare(this.verticalBias, otherBiasAlignment.verticalBias) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.horizontalBias);
        result = 31 * result + Float.hashCode(this.verticalBias);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BiasAlignment(horizontalBias=");
        sb.append(this.horizontalBias);
        sb.append(", verticalBias=");
        return FlowHelper.appendFloatChar(sb, this.verticalBias, ')');
    }
}
