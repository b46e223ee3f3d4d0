/*
 * Immutable text style made of a SpanStyle holding color, font and spacing attributes and a
 * ParagraphStyle holding alignment, direction and line layout, with an optional PlatformStyle.
 * Values are built from full style objects, from a few common attributes plus a bit mask selecting
 * defaults, or by copying an existing style with chosen attributes replaced. equals compares all
 * three parts, while sameStyleAs uses the span's own sameStyleAs and ignores the platform part.
 */
package unnamed;

public final class TextStyle {

    public static final TextStyleCompanion Companion = new TextStyleCompanion();

    /**
     * Every bit the nine-argument constructor tests lies in 16777215 (the low 24 bits), so all
     * those attributes take their defaults: unspecified color, font size, letter spacing and line
     * height, null weight, family and line height style, and text align 0.
     */
    public static final TextStyle DEFAULT = new TextStyle(0L, 0L, null, null, 0L, 0, 0L, null, 16777215);

    public final SpanStyle spanStyle;

    public final ParagraphStyle paragraphStyle;

    /**
     * Null unless derived from a ParagraphStyle that carries a platform style, or passed in
     * directly to the three-argument constructor.
     */
    public final PlatformStyle platformStyle;

    /**
     * Derives platformStyle from the paragraph's platform style, wrapping it with no span part; a
     * paragraph without one gives a null platformStyle.
     */
    public TextStyle(SpanStyle spanStyle, ParagraphStyle paragraphStyle) {
        PlatformParagraphStyle platformParagraphStyle = paragraphStyle.platformStyle;
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
        final PlatformStyle plarformStyle;
        if (platformParagraphStyle == null) {
            plarformStyle = null;
        } else {
            plarformStyle = new PlatformStyle(null, platformParagraphStyle);
        }
        this.platformStyle = plarformStyle;
    }

    /**
     * Identity short-circuits to true; otherwise paragraphs must be equal and spans must match
     * under SpanStyle.sameStyleAs rather than equals, and platformStyle is not compared.
     */
    public final boolean sameStyleAs(TextStyle textStyle) {
        if (this != textStyle) {
            if (!ObjectUtils.areEqual(paragraphStyle, textStyle.paragraphStyle) || !spanStyle.sameStyleAs(textStyle.spanStyle)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares span, paragraph and platform style in that order through ObjectUtils.areEqual; all
     * three must match.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TextStyle)) {
            return false;
        }
        TextStyle textStyle = (TextStyle) object;

        if (!ObjectUtils.areEqual(this.spanStyle, textStyle.spanStyle)) return false;
        if (!ObjectUtils.areEqual(this.paragraphStyle, textStyle.paragraphStyle)) return false;
        if (!ObjectUtils.areEqual(this.platformStyle, textStyle.platformStyle)) return false;
        return true;
    }

    /**
     * Combines hashes as (span * 31 + paragraph) * 31 + platform, with a null platform counting as
     * 0; a span hashing to 1 and a paragraph to 2 with no platform give 1023. Uses the same three
     * fields as equals.
     */
    @Override
    public final int hashCode() {
        int spanHash = this.spanStyle.hashCode() * 31;
        int combined = (this.paragraphStyle.hashCode() + spanHash) * 31;
        PlatformStyle platformStyle = this.platformStyle;
        return combined + (platformStyle != null ? platformStyle.hashCode() : 0);
    }

    /**
     * Lists span attributes first and paragraph attributes after, with color, background and text
     * units run through their describe helpers; brush and alpha come from the span's brush.
     */
    @Override
    public final String toString() {
        String fmtColor = String.valueOf(AppConstants.describe(this.getColor()));
        SpanStyle spanStyle = this.spanStyle;
        String fmtBrush = String.valueOf(spanStyle.brush.getBrush());
        float fmtAlpha = spanStyle.brush.getAlpha();
        String fmtFontSize = String.valueOf(TextUnit.describe(spanStyle.fontSize));
        String weight = String.valueOf(spanStyle.fontWeight);
        String style = String.valueOf(spanStyle.fontStyle);
        String fontSynth = String.valueOf(spanStyle.fontSynthesis);
        String family = String.valueOf(spanStyle.fontFamily);
        String fontFeatures = spanStyle.fontFeatureSettings;
        String fmtSpacing = String.valueOf(TextUnit.describe(spanStyle.letterSpacing));
        String fmtBaseline = String.valueOf(spanStyle.baselineShift);
        String fmtTransform = String.valueOf(spanStyle.textGeometricTransform);
        String fmtLocale = String.valueOf(spanStyle.localeList);
        String fmtBackground = String.valueOf(AppConstants.describe(spanStyle.background));
        String fmtDecoration = String.valueOf(spanStyle.textDecoration);
        String fmtShadow = String.valueOf(spanStyle.shadow);
        String fmtDrawStyle = String.valueOf(spanStyle.drawStyle);
        ParagraphStyle paragraphStyle = this.paragraphStyle;

        return "TextStyle(color=" + fmtColor + ", brush=" + fmtBrush + ", alpha=" + fmtAlpha + ", fontSize=" + fmtFontSize
                + ", fontWeight=" + weight + ", fontStyle=" + style + ", fontSynthesis=" + fontSynth + ", fontFamily="
                + family + ", fontFeatureSettings=" + fontFeatures + ", letterSpacing=" + fmtSpacing + ", baselineShift="
                + fmtBaseline + ", textGeometricTransform=" + fmtTransform + ", localeList=" + fmtLocale
                + ", background=" + fmtBackground + ", textDecoration=" + fmtDecoration + ", shadow=" + fmtShadow
                + ", drawStyle=" + fmtDrawStyle + ", textAlign=" + TextAlign.describe(paragraphStyle.textAlign)
                + ", textDirection=" + TextDirection.describe(paragraphStyle.textDirection) + ", lineHeight="
                + TextUnit.describe(paragraphStyle.lineHeight) + ", textIndent=" + paragraphStyle.textIndent
                + ", platformStyle=" + platformStyle + ", lineHeightStyle=" + paragraphStyle.lineHeightStyle
                + ", lineBreak=" + LineBreak.describe(paragraphStyle.lineBreak) + ", hyphens="
                + Hyphens.describe(paragraphStyle.hyphens) + ", textMotion=" + paragraphStyle.textMotion + ")";
    }

    /**
     * Each mask bit replaces one argument with its default before the styles are built: 1 color, 2
     * font size, 128 letter spacing and 131072 line height become UNSPECIFIED; 4 font weight, 32
     * font family and 1048576 line height style become null; 32768 sets text align to 0. With mask
     * 3 only color and font size are reset.
     */
    public TextStyle(long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, int textAlign, long lineHeight, LineHeightStyle lineHeightStyle, int mask) {
        if ((mask & 1) != 0) {
            AppConstants.Companion.getClass();
            color = AppConstants.UNSPECIFIED;
        }

        if ((mask & 2) != 0) {
            TextUnit.Companion.getClass();
            fontSize = TextUnit.UNSPECIFIED;
        }

        FontWeight fontWeightVal = (mask & 4) != 0 ? null : fontWeight;
        FontFamily fontFamilyVal = (mask & 32) != 0 ? null : fontFamily;

        if ((mask & 128) != 0) {
            TextUnit.Companion.getClass();
            letterSpacing = TextUnit.UNSPECIFIED;
        }

        // Background is unspecified here whatever the mask.
        AppConstants.Companion.getClass();
        long background = AppConstants.UNSPECIFIED;
        if ((mask & 32768) != 0) {
            TextAlign.Companion.getClass();
            textAlign = 0;
        }

        TextDirection.Companion.getClass();
        if ((mask & 131072) != 0) {
            TextUnit.Companion.getClass();
            lineHeight = TextUnit.UNSPECIFIED;
        }

        if ((mask & 1048576) != 0) {
            lineHeightStyle = null;
        }

        LineBreak.Companion.getClass();
        Hyphens.Companion.getClass();
        // Other span arguments are null, and the paragraph gets direction, line break and hyphens
        // 0 with no indent or platform style, matching the null platformStyle.
        this.spanStyle = new SpanStyle(color, fontSize, fontWeightVal, null, null, fontFamilyVal, null, letterSpacing, null, null, null, background, null, null, null);
        this.paragraphStyle = new ParagraphStyle(textAlign, 0, lineHeight, null, null, lineHeightStyle, 0, 0, null);
        this.platformStyle = null;
    }

    /**
     * Color is read from the span's brush rather than stored on the style.
     */
    public final long getColor() {
        return this.spanStyle.brush.getColor();
    }

    /**
     * Rebuilds a style with chosen attributes replaced, where a set mask bit keeps the existing
     * value instead of the argument: 1 color, 2 font size, 131072 line height, 524288 platform
     * style, 1048576 line height style. Every other span and paragraph attribute is copied from
     * the source, so with mask 524288 | 1048576 only color, font size and line height come from
     * the arguments.
     */
    public static TextStyle copy$default(TextStyle textStyle, long color, long fontSize, long lineHeight, PlatformStyle platformStyle, LineHeightStyle lineHeightStyle, int mask) {
        if ((mask & 1) != 0) {
            color = textStyle.spanStyle.brush.getColor();
        }

        long fontSizeVal = (mask & 2) != 0 ? textStyle.spanStyle.fontSize : fontSize;

        SpanStyle spanStyle = textStyle.spanStyle;
        FontWeight fontWeight = spanStyle.fontWeight;
        FontStyle fontStyle = spanStyle.fontStyle;
        FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
        FontFamily fontFamily = spanStyle.fontFamily;
        String fontFeatureSettings = spanStyle.fontFeatureSettings;
        long letterSpacing = spanStyle.letterSpacing;
        BaselineShift baselineShift = spanStyle.baselineShift;
        TextGeometricTransform textGeometricTransform = spanStyle.textGeometricTransform;
        LocaleList localeList = spanStyle.localeList;
        long background = spanStyle.background;
        TextDecoration textDecoration = spanStyle.textDecoration;
        Shadow shadow = spanStyle.shadow;
        DrawStyle drawStyle = spanStyle.drawStyle;
        ParagraphStyle paragraphStyle = textStyle.paragraphStyle;
        int textAlign = paragraphStyle.textAlign;
        int textDirection = paragraphStyle.textDirection;
        if ((mask & 131072) != 0) {
            lineHeight = paragraphStyle.lineHeight;
        }

        TextIndent textIndent = paragraphStyle.textIndent;
        PlatformStyle platformStyleVal;
        if ((mask & 524288) != 0) {
            platformStyleVal = textStyle.platformStyle;
        } else {
            platformStyleVal = platformStyle;
        }

        LineHeightStyle lineHeightStyleVal;
        if ((mask & 1048576) != 0) {
            lineHeightStyleVal = paragraphStyle.lineHeightStyle;
        } else {
            lineHeightStyleVal = lineHeightStyle;
        }

        int lineBreak = paragraphStyle.lineBreak;
        int hyphens = paragraphStyle.hyphens;
        TextMotion textMotion = paragraphStyle.textMotion;
        long currentColor = spanStyle.brush.getColor();
        ColorCompanion colorCompanion = AppConstants.Companion;

        // reuse the existing foreground when the color is unchanged
        Brush brush;
        if (ColorEquality.same(color, currentColor)) {
            brush = spanStyle.brush;
        } else {
            Brush.Companion.getClass();
            brush = Color.from(color);
        }

        SpanStyle newSpanStyle = new SpanStyle(brush, fontSizeVal, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, null, drawStyle);
        PlatformParagraphStyle platformParagraphStyle;
        // The new paragraph takes its platform part from the chosen platformStyle, so the two stay
        // consistent; a null platformStyle drops the paragraph's platform style too.
        if (platformStyleVal != null) {
            platformParagraphStyle = platformStyleVal.paragraphStyle;
        } else {
            platformParagraphStyle = null;
        }

        ParagraphStyle newParagraphStyle = new ParagraphStyle(textAlign, textDirection, lineHeight, textIndent, platformParagraphStyle, lineHeightStyleVal, lineBreak, hyphens, textMotion);
        // The three-argument constructor stores platformStyleVal as is instead of deriving it
        // again.
        return new TextStyle(newSpanStyle, newParagraphStyle, platformStyleVal);
    }


    /**
     * Unlike copy$default, mask bits here reset attributes to defaults instead of keeping current
     * values: 2 font size, 128 letter spacing and 131072 line height become UNSPECIFIED and 32768
     * sets text align to 0, while color always comes from the argument. The values go through
     * SpanStyleKt.copy and ParagraphStyleKt.copy with background unspecified and the other slots
     * null, NaN or 0.
     */
    public static TextStyle copyText(TextStyle textStyle, long color, long fontSize, long letterSpacing, int textAlign, long lineHeight, int mask) {
        if ((mask & 2) != 0) {
            TextUnit.Companion.getClass();
            fontSize = TextUnit.UNSPECIFIED;
        }

        if ((mask & 128) != 0) {
            TextUnit.Companion.getClass();
            letterSpacing = TextUnit.UNSPECIFIED;
        }

        AppConstants.Companion.getClass();
        long background = AppConstants.UNSPECIFIED;
        if ((mask & 32768) != 0) {
            TextAlign.Companion.getClass();
            textAlign = 0;
        }

        TextDirection.Companion.getClass();
        if ((mask & 131072) != 0) {
            TextUnit.Companion.getClass();
            lineHeight = TextUnit.UNSPECIFIED;
        }

        LineBreak.Companion.getClass();
        Hyphens.Companion.getClass();
        SpanStyle spanStyle = SpanStyleKt.copy(textStyle.spanStyle, color, null, Float.NaN, fontSize, null, null, null, null, null, letterSpacing, null, null, null, background, null, null, null, null);
        ParagraphStyle paragraphStyle = ParagraphStyleKt.copy(textStyle.paragraphStyle, textAlign, 0, lineHeight, null, null, null, 0, 0, null);
        // When both copies return the very instances passed in, the original style is returned and
        // nothing new is allocated; a reference check, not equals, decides this.
        if (textStyle.spanStyle == spanStyle && textStyle.paragraphStyle == paragraphStyle) {
            return textStyle;
        }
        return new TextStyle(spanStyle, paragraphStyle);
    }

    /**
     * Stores all three parts as given, without checking that platformStyle agrees with the
     * paragraph's platform style.
     */
    public TextStyle(SpanStyle spanStyle, ParagraphStyle paragraphStyle, PlatformStyle platformStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
        this.platformStyle = platformStyle;
    }
}
