/*
 * Immutable value object for a styled layout: label, item list and count, leading and trailing
 * brushes with widths, top padding, a columns-by-rows grid with spacing, corner radius and
 * elevation. equals and hashCode both cover all fourteen fields.
 */
package unnamed;

import java.util.List;

public final class LayoutStyle extends StyleNode {
    public final List items;
    public final String label;
    public final int columns;
    public final int count;
    public final float cornerRadius;
    public final float elevation;
    public final BrushRef leadingBrush;
    public final float leadingWidth;
    public final int rows;
    public final float spacingX;
    public final float spacingY;
    public final BrushRef trailingBrush;
    public final float trailingWidth;
    public final float topPadding;

    /**
     * Stores every argument as given with no checks; label must be non-null because equals and
     * hashCode dereference it, while either brush may be null.
     */
    public LayoutStyle(String label, List items, int count, BrushRef leadingBrush, float leadingWidth, BrushRef trailingBrush, float trailingWidth, float topPadding, int columns, int rows, float spacingX, float spacingY, float cornerRadius, float elevation) {
        this.label = label;
        this.items = items;
        this.count = count;
        this.leadingBrush = leadingBrush;
        this.leadingWidth = leadingWidth;
        this.trailingBrush = trailingBrush;
        this.trailingWidth = trailingWidth;
        this.topPadding = topPadding;
        this.columns = columns;
        this.rows = rows;
        this.spacingX = spacingX;
        this.spacingY = spacingY;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Requires the exact LayoutStyle class, so null or any other type yields false.
            if (obj != null && LayoutStyle.class == obj.getClass()) {
                LayoutStyle layoutStyle = (LayoutStyle) obj;
                // Stops at the first mismatch among the scalar fields and brushes; floats go
                // through Float.compare, so NaN matches NaN while 0.0f and -0.0f differ.
                if (!this.label.equals(layoutStyle.label) || !UiHelpers.equalsNullable(this.leadingBrush, layoutStyle.leadingBrush) || Float.compare(this.leadingWidth, layoutStyle.leadingWidth) != 0 || !UiHelpers.equalsNullable(this.trailingBrush, layoutStyle.trailingBrush) || Float.compare(this.trailingWidth, layoutStyle.trailingWidth) != 0 || Float.compare(this.topPadding, layoutStyle.topPadding) != 0 || this.columns != layoutStyle.columns || this.rows != layoutStyle.rows || Float.compare(this.spacingX, layoutStyle.spacingX) != 0 || Float.compare(this.spacingY, layoutStyle.spacingY) != 0 || Float.compare(this.cornerRadius, layoutStyle.cornerRadius) != 0 || Float.compare(this.elevation, layoutStyle.elevation) != 0 || this.count != layoutStyle.count) {
                    return false;
                }
                // items is compared last and null-tolerantly.
                return UiHelpers.equalsNullable(this.items, layoutStyle.items);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashing starts from label's hash times 31 and folds items, then each remaining field in
        // a fixed order; a null brush adds 0.
        int withItems = DatabaseOpsKt.hashList(this.items, this.label.hashCode() * 31, 31);
        BrushRef leadingBrush = this.leadingBrush;
        int withLeadingBrush = (withItems + (leadingBrush != null ? leadingBrush.hashCode() : 0)) * 31;
        int withLeadingWidth = LayoutUtils.hashFloatCombine(this.leadingWidth, withLeadingBrush, 31);
        BrushRef trailingBrush = this.trailingBrush;
        int withTrailingBrush = (withLeadingWidth + (trailingBrush != null ? trailingBrush.hashCode() : 0)) * 31;
        int withTopPadding = LayoutUtils.hashFloatCombine(this.topPadding, LayoutUtils.hashFloatCombine(this.trailingWidth, withTrailingBrush, 31), 31);
        // Floats are folded by their raw bits through hashFloatCombine, consistent with
        // Float.compare in equals; a spacingX of 0.0f with running value 5 gives (0 + 5) * 31 =
        // 155. count is added last with no further multiply.
        return (LayoutUtils.hashFloatCombine(this.elevation, LayoutUtils.hashFloatCombine(this.cornerRadius, LayoutUtils.hashFloatCombine(this.spacingY, LayoutUtils.hashFloatCombine(this.spacingX, (((withTopPadding + this.columns) * 31) + this.rows) * 31, 31), 31), 31), 31)) + this.count;
    }
}
