/*
 * Holds the mutable property set of a graphics layer (scale, alpha, translation, pivot, offset,
 * camera distance, shadow color, shape, clip, render effect, compositing strategy and size) and
 * records each change as a bit in dirtyFlags. The setters compare the new value with the current
 * one and set their bit only on a real change, so a caller can learn which properties moved since
 * the flags were last cleared. As a DensityScope it forwards density and font scale to the density
 * field and uses those to convert between dp, px and sp. reset restores the defaults and then
 * clears all flags.
 */
package unnamed;

public final class GraphicsLayerState implements DensityScope {
    /**
     * Source of every density and font-scale value used by the conversion methods; it starts from
     * createUnitScale and can be replaced.
     */
    public DensityScope density;
    public LayoutDirection layoutDirection;
    public float scaleX;
    public float scaleY;
    public float alpha;
    public float translationX;
    public long pivotOffset;
    public long topLeft;
    public float cameraDistance;
    public long ambientShadowColor;
    public TextLayoutFactory shape;
    public boolean clip;
    public SerializationUtil renderEffect;
    public int compositingStrategy;
    /**
     * Change bits used here: 1 scaleX, 2 scaleY, 4 alpha, 32 translationX, 64 pivotOffset, 128
     * topLeft, 2048 cameraDistance, 4096 ambientShadowColor, 8192 shape, 16384 clip, 524288
     * compositingStrategy.
     */
    public int dirtyFlags;
    public long size;

    /**
     * Field initializers write no dirty bits, so a new instance starts with dirtyFlags at 0;
     * translationX and clip keep their Java defaults of 0 and false.
     */
    public GraphicsLayerState() {
        this.scaleX = 1;
        this.scaleY = 1;
        this.alpha = 1;
        // The pivot and the top-left offset both start from the same constant.
        long defaultValue = TimingConstants.defaultDelay;
        this.pivotOffset = defaultValue;
        this.topLeft = defaultValue;
        this.cameraDistance = 8;
        Color.Companion.getClass();
        this.ambientShadowColor = Color.defaultValue;
        this.shape = ButtonComposables.defaultShape;
        BlendMode.Companion.getClass();
        Size.Companion.getClass();
        // packed "unspecified" size
        this.size = 9205357640488583168L;
        this.density = ComposeUtilsKt.createUnitScale();
        this.layoutDirection = LayoutDirection.Ltr;
        CompositingStrategy.Companion.getClass();
        this.compositingStrategy = 3;
    }

    /**
     * Converts to dp first and then to sp, so the value is divided by the density before the font
     * scale is applied.
     */
    @Override
    public final long floatToSp(float value) {
        return LayoutUtils.dpToSp(floatToDp(value), this);
    }

    @Override
    public final float intToDp(int value) {
        // Pixels divided by density; for example, 10 at density 2 gives 5.
        return value / this.density.getDensity();
    }

    @Override
    public final float floatToDp(float value) {
        value /= this.density.getDensity();
        return value;
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public final float dpToPx(float value) {
        value *= this.density.getDensity();
        return value;
    }

    /**
     * Routes most properties through their setters, while cameraDistance and compositingStrategy
     * are compared and written inline because they have no setters here; renderEffect and size are
     * assigned without any flag.
     */
    public final void reset() {
        this.setScaleX(1f);
        this.setScaleY(1f);
        this.setAlpha(1f);
        this.setTranslationX(0f);
        long defaultValue = TimingConstants.defaultDelay;
        this.setPivotOffset(defaultValue);
        this.setTopLeft(defaultValue);
        if (this.cameraDistance != 8) {
            this.dirtyFlags |= 2048;
            this.cameraDistance = 8;
        }

        Color.Companion.getClass();
        this.setAmbientShadowColor(Color.defaultValue);
        this.setShape(ButtonComposables.defaultShape);
        this.setClip(false);
        CompositingStrategy.Companion.getClass();
        if (this.compositingStrategy != 3) {
            this.dirtyFlags |= 524288;
            this.compositingStrategy = 3;
        }

        BlendMode.Companion.getClass();
        Size.Companion.getClass();
        this.size = 9205357640488583168L;
        this.renderEffect = null;
        // Clears every bit set by the steps above, so after reset no property counts as changed
        // even if it differed from its default.
        this.dirtyFlags = 0;
    }

    @Override
    public final float getDensity() {
        return this.density.getDensity();
    }

    /**
     * Uses exact float equality, so writing the same value again leaves the flag untouched.
     */
    public final void setAlpha(float value) {
        float current = this.alpha;
        if (current == value) {
            return;
        }
        this.dirtyFlags |= 4;
        this.alpha = value;
    }

    @Override
    public final int roundDpToPx(float value) {
        return LayoutUtils.roundDpToPx(value, this);
    }

    public final void setPivotOffset(long value) {
        long current = this.pivotOffset;
        AppConstantsCompanion companion = AppConstants.Companion;
        // The comparison goes through ColorEquality.areEqual on the packed long rather than
        // through ==.
        if (!ColorEquality.areEqual(current, value)) {
            this.dirtyFlags |= 64;
            this.pivotOffset = value;
        }
    }

    public final void setClip(boolean value) {
        boolean current = this.clip;
        if (current != value) {
            this.dirtyFlags |= 16384;
            this.clip = value;
        }
    }

    public final void setScaleX(float value) {
        float current = this.scaleX;
        if (current == value) {
            return;
        }
        this.dirtyFlags |= 1;
        this.scaleX = value;
    }

    @Override
    public final long dpSizeToSize(long value) {
        return LayoutUtils.dpSizeToSize(value, this);
    }

    public final void setScaleY(float value) {
        float current = this.scaleY;
        if (current == value) {
            return;
        }
        this.dirtyFlags |= 2;
        this.scaleY = value;
    }

    public final void setTranslationX(float value) {
        float current = this.translationX;
        if (current == value) {
            return;
        }
        this.dirtyFlags |= 32;
        this.translationX = value;
    }

    @Override
    public final float spToPx(long value) {
        return LayoutUtils.spToPx(value, this);
    }

    public final void setShape(TextLayoutFactory value) {
        TextLayoutFactory current = this.shape;
        // UiHelpers.equalsNullable is used for the comparison, so the shape is compared through
        // that helper rather than by reference.
        boolean same = UiHelpers.equalsNullable(current, value);
        if (!same) {
            this.dirtyFlags |= 8192;
            this.shape = value;
        }
    }

    public final void setTopLeft(long value) {
        long current = this.topLeft;
        AppConstantsCompanion companion = AppConstants.Companion;
        if (!ColorEquality.areEqual(current, value)) {
            this.dirtyFlags |= 128;
            this.topLeft = value;
        }
    }

    /**
     * Color.areEqual decides equality, and bit 4096 is set only when it reports a difference.
     */
    public final void setAmbientShadowColor(long value) {
        if (!Color.areEqual(this.ambientShadowColor, value)) {
            this.dirtyFlags |= 4096;
            this.ambientShadowColor = value;
        }
    }

    @Override
    public final long sizeToDpSize(long value) {
        return LayoutUtils.sizeToDpSize(value, this);
    }

    @Override
    public final float spToDp(long value) {
        return LayoutUtils.spToDp(value, this);
    }
}
