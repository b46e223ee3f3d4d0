package unnamed;


import androidx.compose.ui.Modifier;
public abstract class SizeModifiers {

    public static final FillConfig fillWidthConfig;

    public static final FillConfig fillHeightConfig;

    public static final FillConfig fillSizeConfig;
    /** fillSizeConfig under the name ContentDialogs calls (fillMaxSize). */
    public static final Modifier fillSize;

    static {
        fillWidthConfig = new FillConfig(FillDirection.Horizontal, 1.0f);
        fillHeightConfig = new FillConfig(FillDirection.Vertical, 1.0f);
        fillSizeConfig = new FillConfig(FillDirection.Both, 1.0f);
        fillSize = fillSizeConfig;
    }

    public static final Modifier fillHeight(Modifier modifier, float fraction) {
        FillConfig config;
        // An exact 1.0 reuses the shared config instead of allocating. This is an exact float
        // comparison, so 0.9999f still allocates a new one.
        if (fraction == 1.0f) {
            config = fillHeightConfig;
        } else {
            config = new FillConfig(FillDirection.Vertical, fraction);
        }
        return modifier.then(config);
    }

    public static Modifier fillFullHeight(Modifier modifier) {
        return fillHeight(modifier, 1.0f);
    }

    /**
     * Always reuses the single shared both-direction config.
     */
    public static Modifier fillFullSize(Modifier modifier) {
        return modifier.then(fillSizeConfig);
    }

    /**
     * Same reuse rule as fillHeight, for the horizontal direction.
     */
    public static final Modifier fillWidth(Modifier modifier, float fraction) {
        FillConfig config;
        if (fraction == 1.0f) {
            config = fillWidthConfig;
        } else {
            config = new FillConfig(FillDirection.Horizontal, fraction);
        }
        return modifier.then(config);
    }

    /**
     * Minimum and maximum height are both set to height, which pins the height.
     */
    public static final Modifier fixedHeight(Modifier modifier, float height) {
        return modifier.then(SizeElements.sizeIn(0.0f, height, 0.0f, height, 5));
    }

    /** A fixed height (the spacer of EpisodeListContent case 1's empty note). */
    public static Modifier paddingVertical(Modifier modifier, float height) {
        return fixedHeight(modifier, height);
    }

    /** heightBetween under the name ContentDialogs' card calls. */
    public static Modifier heightRange(Modifier modifier, float minHeight, float maxHeight, int defaults) {
        return heightBetween(modifier, minHeight, maxHeight, defaults);
    }

    // bits 1 and 2 of defaults reset the minimum and maximum to NaN
    public static Modifier heightBetween(Modifier modifier, float minHeight, float maxHeight, int defaults) {
        if ((defaults & 1) != 0) {
            minHeight = Float.NaN;
        }
        if ((defaults & 2) != 0) {
            maxHeight = Float.NaN;
        }
        return modifier.then(SizeElements.sizeIn(0.0f, minHeight, 0.0f, maxHeight, 5));
    }

    // bits 2, 4 and 8 of defaults reset the matching bound to NaN
    public static Modifier sizeBetween(Modifier modifier, float minWidth, float minHeight, float maxWidth, float maxHeight, int defaults) {
        if ((defaults & 2) != 0) {
            minHeight = Float.NaN;
        }
        if ((defaults & 4) != 0) {
            maxWidth = Float.NaN;
        }
        if ((defaults & 8) != 0) {
            maxHeight = Float.NaN;
        }
        return modifier.then(SizeElements.sizeIn(minWidth, minHeight, maxWidth, maxHeight, false));
    }

    /**
     * Same as fixedSize(modifier, size, size).
     */
    public static final Modifier squareSize(Modifier modifier, float size) {
        return modifier.then(SizeElements.sizeIn(size, size, size, size, true));
    }

    public static final Modifier fixedSize(Modifier modifier, float width, float height) {
        return modifier.then(SizeElements.sizeIn(width, height, width, height, true));
    }

    public static final Modifier fixedWidth(Modifier modifier, float width) {
        return modifier.then(SizeElements.sizeIn(width, 0.0f, width, 0.0f, 10));
    }

    public static Modifier widthAtMost(Modifier modifier, float maxWidth) {
        // Only the maximum width is given; the minimum width is NaN.
        return modifier.then(SizeElements.sizeIn(Float.NaN, 0.0f, maxWidth, 0.0f, 10));
    }

    /** [horizontal] dp of padding at the start and the end (the update card's changelog). */
    public static Modifier paddingHorizontal(Modifier modifier, float horizontal) {
        return LayoutModifiers.paddingHV(modifier, horizontal, 0.0F);
    }

    /** Modifier.width (PairingContent's text column): [fixedWidth] under the name it calls. */
    public static Modifier width(Modifier modifier, float width) {
        return fixedWidth(modifier, width);
    }

    /** Modifier.height (PairingContent's gap between the address and the PIN): [fixedHeight] under the name it calls. */
    public static Modifier height(Modifier modifier, float height) {
        return fixedHeight(modifier, height);
    }
}
