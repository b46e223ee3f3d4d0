/*
 * Holds ten text styles for the theme as an immutable value that is compared, hashed and printed
 * field by field. getItemTitle and getItemCaption give tile text the titleSmall and caption
 * styles.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public final class Typography {
    public final TextStyle display;
    public final TextStyle headline;
    public final TextStyle title;
    public final TextStyle titleSmall;
    public final TextStyle body;
    public final TextStyle bodySmall;
    public final TextStyle label;
    public final TextStyle labelSmall;
    public final TextStyle caption;
    public final TextStyle number;

    public Typography(TextStyle display, TextStyle headline, TextStyle title, TextStyle titleSmall, TextStyle body, TextStyle bodySmall, TextStyle label, TextStyle labelSmall, TextStyle caption, TextStyle number) {
        this.display = display;
        this.headline = headline;
        this.title = title;
        this.titleSmall = titleSmall;
        this.body = body;
        this.bodySmall = bodySmall;
        this.label = label;
        this.labelSmall = labelSmall;
        this.caption = caption;
        this.number = number;
    }

    /** A tile's name (AppUtils2.languageTile). */
    public TextStyle getItemTitle() {
        return titleSmall;
    }

    /** The line under a tile's name (AppUtils2.languageTile). */
    public TextStyle getItemCaption() {
        return caption;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Typography)) {
            return false;
        }
        Typography that = (Typography) other;
        // Fields are compared in declaration order and stop at the first mismatch. Every field of
        // this object must be non-null, because equals is called on each one.
        return this.display.equals(that.display) && this.headline.equals(that.headline) && this.title.equals(that.title) && this.titleSmall.equals(that.titleSmall) && this.body.equals(that.body) && this.bodySmall.equals(that.bodySmall) && this.label.equals(that.label) && this.labelSmall.equals(that.labelSmall) && this.caption.equals(that.caption) && this.number.equals(that.number);
    }

    @Override
    public final int hashCode() {
        // Combines the ten field hashes as a base-31 polynomial in declaration order, so display
        // is multiplied by 31 nine times and number is added last. For example, if display hashes
        // to 1 and every other field hashes to 0, the result is 31 to the ninth power, wrapped to
        // int range.
        return this.number.hashCode() + ((this.caption.hashCode() + ((this.labelSmall.hashCode() + ((this.label.hashCode() + ((this.bodySmall.hashCode() + ((this.body.hashCode() + ((this.titleSmall.hashCode() + ((this.title.hashCode() + ((this.headline.hashCode() + (this.display.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SolviRioTypography(display=" + this.display + ", headline=" + this.headline + ", title=" + this.title + ", titleSmall=" + this.titleSmall + ", body=" + this.body + ", bodySmall=" + this.bodySmall + ", label=" + this.label + ", labelSmall=" + this.labelSmall + ", caption=" + this.caption + ", number=" + this.number + ")";
    }
}
