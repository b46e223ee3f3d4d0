/*
 * Immutable width and height pair of Dimension values with value equality and a ZERO constant
 * built from SizeZeroValue.INSTANCE for both sides.
 */
package unnamed;

public final class Size2 {

    public static final Companion Companion = new Companion();
    public static final Size2 ZERO = new Size2(SizeZeroValue.INSTANCE, SizeZeroValue.INSTANCE);
    public final Dimension height;
    public final Dimension width;

    /**
     * Arguments are width first, then height.
     */
    public Size2(Dimension dimension, Dimension dimension2) {
        this.width = dimension;
        this.height = dimension2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size2)) {
            return false;
        }
        Size2 size2 = (Size2) obj;
        return this.width.equals(size2.width) && this.height.equals(size2.height);
    }

    /**
     * Computes 31 * width hash + height hash, using the same two fields that equals compares.
     */
    public final int hashCode() {
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    public final String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
