/*
 * A modifier element that carries shadow settings: elevation, shape, clip flag and two colors.
 * create builds a GraphicsLayerBlockModifier node around a LayerBlock that points back to this
 * element. update gives an existing node a fresh block and, when the node is attached, pushes that
 * block to its coordinator's layer owner. equals and hashCode compare all five settings.
 */
package unnamed;

public final class ShadowGraphicsLayerElement extends BaseOptions {
    public final float elevation;
    public final TextLayoutFactory shape;
    public final boolean clip;
    public final long ambientColor;
    public final long spotColor;

    public ShadowGraphicsLayerElement(float elevation, TextLayoutFactory shape, boolean clip, long ambientColor, long spotColor) {
        this.elevation = elevation;
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShadowGraphicsLayerElement)) return false;
        ShadowGraphicsLayerElement other = (ShadowGraphicsLayerElement) o;
        // Elevation is compared through floatsEqual, not ==, and the colors are compared through
        // colorsEqual, not raw long equality.
        if (!FloatEquality.floatsEqual(this.elevation, other.elevation))
            return false;
        if (!UiHelpers.equalsNullable(this.shape, other.shape)) return false;
        if (this.clip != other.clip) return false;
        ColorCompanion companion = AppConstants.Companion;
        return ColorEquality.colorsEqual(this.ambientColor, other.ambientColor) && ColorEquality.colorsEqual(this.spotColor, other.spotColor);
    }

    @Override
    public final int hashCode() {
        int elevationHash = Float.floatToIntBits(this.elevation) * 31;
        // 1231 and 1237 are the standard hashes of true and false.
        int hash = ((this.shape.hashCode() + elevationHash) * 31) + (this.clip ? 1231 : 1237);
        ColorCompanion companion = AppConstants.Companion;
        // spotColor's hash is added after ambientColor has been mixed into the running hash
        // through hashCombine.
        return DatabaseOpsKt.hashLong(this.spotColor) + ChannelSyncUtil.hashCombine(hash * 31, 31, this.ambientColor);
    }

    @Override
    public final NodeBase create() {
        return new GraphicsLayerBlockModifier(new LayerBlock(24, this));
    }

    @Override
    public final void update(NodeBase nodeBase) {
        GraphicsLayerBlockModifier graphicsLayerBlockModifier = (GraphicsLayerBlockModifier) nodeBase;
        // A new block is built on each update so the node holds one that refers to this element's
        // current values.
        LayerBlock layerBlock = new LayerBlock(24, this);
        graphicsLayerBlockModifier.block = layerBlock;
        // Only an attached node gets a layer update. A detached node just keeps the new block in
        // its field.
        if (graphicsLayerBlockModifier.layoutNode.isAttached) {
            LayerOwner layerOwner = AppUtils2.findCoordinatorOf(graphicsLayerBlockModifier, 2).layerOwner;
            // With no layer owner, only the stored block changes.
            if (layerOwner != null) {
                layerOwner.updateLayerBlock(layerBlock, true);
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShadowGraphicsLayerElement(elevation=");
        sb.append(FloatEquality.floatToString(this.elevation));
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(", clip=");
        sb.append(this.clip);
        sb.append(", ambientColor=");
        sb.append(AppConstants.colorToString(this.ambientColor));
        sb.append(", spotColor=");
        sb.append(AppConstants.colorToString(this.spotColor));
        sb.append(")");
        return sb.toString();
    }
}
