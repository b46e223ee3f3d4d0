/*
 * Adapts one of two sources to the placement scope: mode 0 reads density, font scale, layout
 * direction, width and ruler values from a DensityOwner, and any other mode reads them from an
 * InputSession and its root layout node. Each getter switches on the mode and casts source, so
 * source must match the mode or a ClassCastException follows.
 */
package unnamed;

public final class DensityAdapter extends PlacementScopeBase {
    /**
     * Picks the source type: 0 means DensityOwner, every other value means InputSession.
     */
    public final int mode;
    public final Object source;

    public DensityAdapter(int i, Object obj) {
        super();
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final float getFontScale() {
        int i = this.mode;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((DensityOwner) obj).getFontScale();
            default:
                return ((InputSession) obj).getDensity().getFontScale();
        }
    }

    @Override
    public float currentRulerValue(Key key) {
        switch (this.mode) {
            case 0:
                SuspendFunction2 calculation = key.calculation;
                float f = Float.NaN;
                if (calculation != null) {
                    f = ((Number) calculation.invoke(this, Float.NaN)).floatValue();
                } else {
                    DensityOwner densityOwner = (DensityOwner) this.source;
                    if (!densityOwner.isPlacingForAlignment) {
                        DensityOwner current = densityOwner;
                        // walk up the parents until one holds a value for this key
                        while (true) {
                            ValueStore valueStore = current.rulerValues;
                            int index;
                            float value;
                            if (valueStore != null && (index = ArrayUtils.indexOf((Key[]) valueStore.keys, key)) >= 0) {
                                value = ((float[]) valueStore.values)[index];
                            } else {
                                value = Float.NaN;
                            }
                            // A stored value is translated from the coordinates of the scope that
                            // holds it into the requesting owner's coordinates, and the use is
                            // recorded on the holding scope for the requesting layout node.
                            if (!Float.isNaN(value)) {
                                current.recordRulerUse(densityOwner.getLayoutNode(), key);
                                return key.calculateCoordinate(value, current.getCoordinates(), densityOwner.getCoordinates());
                            }
                            DensityOwner parent = current.getParentScope();
                            // At the root with no value found, the use is still recorded on the
                            // root before NaN is returned.
                            if (parent == null) {
                                current.recordRulerUse(densityOwner.getLayoutNode(), key);
                                return f;
                            }
                            current = parent;
                        }
                    }
                }
                return f;
            default:
                return super.currentRulerValue(key);
        }
    }

    @Override
    public final float getDensity() {
        int i = this.mode;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((DensityOwner) obj).getDensity();
            default:
                return ((InputSession) obj).getDensity().getDensity();
        }
    }

    @Override
    public final LayoutDirectionValue getParentLayoutDirection() {
        int i = this.mode;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((DensityOwner) obj).getLayoutDirection();
            default:
                return ((InputSession) obj).getComposeLayoutDirection();
        }
    }

    @Override
    public final int getParentWidth() {
        int i = this.mode;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((DensityOwner) obj).getMeasuredWidth();
            default:
                // In the InputSession case the width comes from the root node's measure delegate.
                return ((InputSession) obj).getRoot().layoutDelegate.measureDelegate.width;
        }
    }
}
