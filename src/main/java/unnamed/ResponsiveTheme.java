/*
 * Provides a color scheme, a typography and a set of dimensions through composition locals, with
 * sizes scaled from the screen size against a 960 by 540 base. The color scheme is chosen by the
 * theme's ordinal. Dimensions and typography are remembered and rebuilt only when the screen width
 * or height changes. Content is composed inside a provider that also passes the compact flag. When
 * the composer skips this group, the restart scope still re-runs it later with the same arguments.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;
public abstract class ResponsiveTheme {

    /**
     * Carries the selected ColorScheme.
     */
    public static final ProvidableCompositionLocal largeStyle;
    /**
     * Carries the scaled Typography.
     */
    public static final ProvidableCompositionLocal mediumStyle;
    /**
     * Carries the scaled Dimensions.
     */
    public static final ProvidableCompositionLocal smallStyle;
    /**
     * Carries the compact flag.
     */
    public static final ProvidableCompositionLocal compactStyle;
    /**
     * Not provided by ApplyResponsiveTheme; unlike the other four it is a dynamic local compared
     * by structural equality.
     */
    public static final ProvidableCompositionLocal hiddenStyle;

    static {
        ConfigSupplier c0 = new ConfigSupplier(15);
        largeStyle = CompositionLocalKt.staticCompositionLocalOf(c0);

        ConfigSupplier c1 = new ConfigSupplier(16);
        mediumStyle = CompositionLocalKt.staticCompositionLocalOf(c1);

        ConfigSupplier c2 = new ConfigSupplier(17);
        smallStyle = CompositionLocalKt.staticCompositionLocalOf(c2);

        ConfigSupplier c3 = new ConfigSupplier(18);
        compactStyle = CompositionLocalKt.staticCompositionLocalOf(c3);

        ConfigSupplier c4 = new ConfigSupplier(19);
        hiddenStyle = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), c4);
    }

    public static final void ApplyResponsiveTheme(
            AppTheme ws,
            boolean compact,
            ComposableLambda content,
            Composer composer,
            int changed) {
        Composer s = (Composer) composer;
        s.startRestartGroup(-1123705330);
        // Adds change bits for the two parameters: 4 if the theme's ordinal changed, else 2, and
        // 32 if compact changed, else 16.
        int changed1 = changed | (s.changed(ws == null ? -1 : ws.ordinal()) ? 4 : 2) | (s.changed(compact) ? 32 : 16);
        // The body can be skipped only when the masked flags equal 0x92: theme reported as 2,
        // compact as 16, and bit 0x80 set in the caller's flags.
        if (s.shouldExecute((changed1 & 0x93) != 0x92, changed1 & 1)) {
            Object modifier = ComposerKt.getInvocation();
            ColorScheme c;
            // Ordinals 0 to 2 map to the three presets; any other ordinal throws.
            switch (ws.ordinal()) {
                case 0:
                    c = ColorPresets.first;
                    break;
                case 1:
                    c = ColorPresets.second;
                    break;
                case 2:
                    c = ColorPresets.third;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Configuration config = (Configuration) s.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            int width = config.screenWidthDp;
            int height = config.screenHeightDp;
            boolean changed2 = s.changed(width) | s.changed(height);
            Object it = s.rememberedValue();
            Object empty = Composer.Companion.getEmpty();

            // dimensions are only rebuilt when the screen size changed or nothing is remembered yet
            rememberDimensions:
            {
                if (!changed2) {
                    Composer.Companion.getClass();
                    if (it != empty) {
                        break rememberDimensions;
                    }
                }

                Dimensions d;
                // A width or height of zero or less falls back to Dimensions.DEFAULT.
                if (width > 0 && height > 0) {
                    // For example, 1920 by 1080 gives xScale 2, yScale 2 and s1 2, and a width of
                    // 3840 gives 4, which is clamped to 2.5.
                    float xScale = CursorUtil.clamp(width / 960f, 0.6f, 2.5f);
                    float yScale = CursorUtil.clamp(height / 540f, 0.6f, 2.5f);
                    float s1 = Math.min(xScale, yScale);
                    // An exact 960 by 540 screen uses DEFAULT instead of building a new object.
                    if (xScale != 1f || yScale != 1f) {
                        // Horizontal sizes use xScale, vertical ones use yScale, and the rest use
                        // the smaller s1 so they fit both axes; the last three arguments are the
                        // factors themselves.
                        d = new Dimensions(
                                48f * xScale, 20f * yScale, 4f * s1, 8f * s1, 14f * s1, 20f * s1, 30f * s1,
                                48f * s1, 12f * s1, 22f * s1, 124f * s1, 186f * s1, 38f * s1, 226f * s1,
                                127f * s1, 210f * s1, 92f * s1, 58f * s1, 38f * s1, 228f * yScale, 254f * yScale,
                                178f * yScale, 260f * s1, 58f * s1, 24f * s1, 22f * s1, 78f * s1, 8f * s1,
                                12f * s1, 18f * s1, 2f * s1, 72f * xScale, 220f * xScale, 4f * s1, 44f * s1,
                                38f * s1, 48f * s1, 340f * xScale, 680f * xScale, 380f * yScale, 540f * xScale,
                                200f * s1, 128f * s1, 92f * s1, 176f * xScale, 26f * s1, 160f * xScale,
                                158f * xScale, 196f * xScale, 54f * yScale, 50f * yScale, 34f * yScale,
                                168f * xScale, 86f * yScale, 90f * s1, 104f * s1, xScale, yScale, s1);
                    } else {
                        d = Dimensions.DEFAULT;
                    }
                } else {
                    d = Dimensions.DEFAULT;
                }
                it = d;
                s.updateRememberedValue(d);
            }
            Dimensions dims = (Dimensions) it;

            // Typography has its own remembered slot and change check, separate from dimensions.
            boolean changed22 = s.changed(width) | s.changed(height);
            it = s.rememberedValue();

            rememberTypography:
            {
                if (!changed22) {
                    Composer.Companion.getClass();
                    if (it != empty) {
                        break rememberTypography;
                    }
                }

                Typography base = TypeScaling.base;
                Typography t;
                if (width > 0 && height > 0) {
                    // Text scales by the smaller axis ratio, softened to 65 percent: 1920 by 1080
                    // gives tScale 2 and f 1.65, and 576 by 324 gives 0.6 and f 0.74, so f stays
                    // between 0.74 and 1.975.
                    float tScale = CursorUtil.clamp(Math.min(width / 960f, height / 540f), 0.6f, 2.5f);
                    float f = 1f + (tScale - 1f) * 0.65f;
                    if (f != 1f) {
                        t = new Typography(
                                TypeScaling.scale(base.display, f), TypeScaling.scale(base.headline, f),
                                TypeScaling.scale(base.title, f), TypeScaling.scale(base.titleSmall, f),
                                TypeScaling.scale(base.body, f), TypeScaling.scale(base.bodySmall, f),
                                TypeScaling.scale(base.label, f), TypeScaling.scale(base.labelSmall, f),
                                TypeScaling.scale(base.caption, f), TypeScaling.scale(base.number, f));
                    } else {
                        t = base;
                    }
                } else {
                    t = base;
                }
                it = t;
                s.updateRememberedValue(t);
            }
            Typography type = (Typography) it;
            // Provides the color scheme, typography, dimensions and compact flag to the content;
            // hiddenStyle keeps whatever value it already has.
            ProvidedValue dimensions = largeStyle.provides(c);
            ProvidedValue type0 = mediumStyle.provides(type);
            ProvidedValue dims0 = smallStyle.provides(dims);
            ProvidedValue w = compactStyle.provides(compact);
            ProvidedValue[] providers = new ProvidedValue[]{dimensions, type0, dims0, w};
            CompositionLocalKt.CompositionLocalProvider(
                    providers,
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1690218830, true, ThemeContent.wrap(c, content), s, 54),
                    s,
                    48);
        } else {
            s.skipToGroupEnd();
        }
        // The restart block re-runs the function with the original arguments and the caller's
        // flags.
        ScopeUpdateScope scope = s.endRestartGroup();
        if (scope != null) {
            ResponsiveThemeRestart block = new ResponsiveThemeRestart(ws, compact, content, changed);
            scope.updateScope(block);
        }
    }
}
