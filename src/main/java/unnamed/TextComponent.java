package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

/** The text and spacer composables under the names EpisodeListContent case 1 calls (Detail's "No episodes listed"). */
public final class TextComponent {
    private TextComponent() {
    }

    /** TextComposables.text; a defaulted colour (defaults bit 8) is the theme's text colour. */
    public static void showText(String text, Modifier modifier, TextStyle style, long color, int maxLines, int minLines, boolean softWrap,
            TextAlign textAlign, Composer composer, int changed, int defaults) {
        if ((defaults & 8) != 0) {
            color = ((ColorScheme) composer.consume(ResponsiveTheme.largeStyle)).onSurface;
        }
        TextComposables.text(text, modifier, style, color, maxLines, minLines, softWrap, textAlign, composer, 0, defaults & ~8);
    }

    /** A Spacer of [modifier]'s size. */
    public static void showSpacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
