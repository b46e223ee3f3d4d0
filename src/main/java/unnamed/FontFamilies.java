/*
 * Holds shared font-family singletons created once at class load: a companion, a
 * DefaultFontFamily, and sans-serif and monospace GenericFontFamily instances, each given a name
 * and a label.
 */
package unnamed;


import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;
/**
 * Predefined font families.
 */
public abstract class FontFamilies {

    public static final FontFamilyCompanion Companion = new FontFamilyCompanion();
    public static final DefaultFontFamily platformFontSettings = new DefaultFontFamily();
    public static final GenericFontFamily sansSerif = new GenericFontFamily("sans-serif", "FontFamily.SansSerif");
    public static final GenericFontFamily monospace = new GenericFontFamily("monospace", "FontFamily.Monospace");
}
