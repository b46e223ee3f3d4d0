/*
 * Describes a border by width, brush and shape and keeps a BorderNode in step with those values.
 * create builds a new BorderNode from them. update copies over each value that differs and
 * invalidates the node's cache node once for each change. equals and hashCode both cover all three
 * values, with width compared through FloatEquality.
 */
package unnamed;

public final class BorderElement extends BaseOptions {
    public final float width;
    public final SolidBrush brush;
    public final TextLayoutFactory shape;

    public BorderElement(float width, SolidBrush brush, TextLayoutFactory shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }


    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof BorderElement) {
                BorderElement modifierElement = (BorderElement) object;
                if (FloatEquality.isEqual(this.width, modifierElement.width) && this.brush.equals(modifierElement.brush) && UiHelpers.equalsNullable(this.shape, modifierElement.shape)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // Computes (widthBits * 31 + brush hash) * 31 + shape hash, using the same three fields
        // that equals compares.
        int i = (this.brush.hashCode() + (Float.floatToIntBits(this.width) * 31)) * 31;
        return this.shape.hashCode() + i;
    }

    @Override
    public final NodeBase create() {
        SolidBrush brush = this.brush;
        TextLayoutFactory shape = this.shape;
        float width = this.width;

        return new BorderNode(width, brush, shape);
    }

    @Override
    public final void update(NodeBase modifierNode) {
        // The cast throws ClassCastException unless the node is a BorderNode, which is what create
        // produces.
        BorderNode node = (BorderNode) modifierNode;

        float width = this.width;
        if (!FloatEquality.isEqual(node.width, width)) {
            node.width = width;
            node.cacheNode.invalidateCache();
        }

        SolidBrush brush = this.brush;
        if (!UiHelpers.equalsNullable(node.brush, brush)) {
            node.brush = brush;
            node.cacheNode.invalidateCache();
        }

        TextLayoutFactory shape = this.shape;
        if (!UiHelpers.equalsNullable(node.shape, shape)) {
            node.shape = shape;
            node.cacheNode.invalidateCache();
            // Only a shape change also invalidates the node through CursorUtil, on top of clearing
            // the cache.
            CursorUtil.invalidateNode(node);
        }
    }


    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("BorderModifierNodeElement(width=").append(FloatEquality.format(this.width));
        append.append(", brush=");
        append.append(this.brush);
        append.append(", shape=");
        append.append(this.shape);
        append.append(")");
        return append.toString();
    }
}
