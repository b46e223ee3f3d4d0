/*
 * Holds six fixed arrays of integer IDs, one per element kind named by its field, all filled once
 * in the static initializer. Each array is in ascending numeric order, and some values appear in
 * more than one array.
 */
package unnamed;

public abstract class AttributeIds {
    public static final int[] clipPathAttrs;
    public static final int[] drawableAttrs;
    public static final int[] groupAttrs;
    public static final int[] pathAttrs;
    public static final int[] targetAttrs;
    public static final int[] vectorDrawableAttrs;

    static {
        vectorDrawableAttrs = new int[]{16843173, 16843551, 16844359, 2130837509, 2130837562};
        groupAttrs = new int[]{2130837543, 2130837544, 2130837545, 2130837546, 2130837547, 2130837548, 2130837549, 2130837550};
        pathAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130837542, 2130837551, 2130837552, 2130837553, 2130837638};
        // Every value here also appears in another array: the first two in groupAttrs and the
        // third in pathAttrs.
        clipPathAttrs = new int[]{2130837549, 2130837550, 2130837552};
        drawableAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        targetAttrs = new int[]{16843173, 16844052};
    }
}
