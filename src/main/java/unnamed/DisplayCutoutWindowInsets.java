/*
 * Window-insets type that adds display-cutout access on top of WindowInsetsBase, working on the
 * platform WindowInsets it holds.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import j$.util.Objects;

public class DisplayCutoutWindowInsets extends WindowInsetsBase {

    public DisplayCutoutWindowInsets(final WindowInsetsCompat windowInsetsCompat, final WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        // The platform returns new WindowInsets with the cutout consumed, and these are wrapped
        // with null as the second argument.
        return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayCutoutWindowInsets)) {
            return false;
        }
        final InsetsUtils b = (DisplayCutoutWindowInsets)o;
        // Instances are equal when platform insets, root view insets and system UI visibility all
        // match. Objects.equals counts two nulls as equal.
        return Objects.equals(this.platformInsets, b.platformInsets) && Objects.equals(this.rootViewInsets, b.rootViewInsets) && InsetsUtils.visibilityEquals(this.systemUiVisibility, b.systemUiVisibility);
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        final DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        // A null platform cutout gives null, not an empty wrapper.
        if (displayCutout != null) {
            return new DisplayCutoutCompat(displayCutout);
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Hashing only the platform insets stays consistent with equals, because equal objects
        // always have equal platform insets.
        return this.platformInsets.hashCode();
    }

    public DisplayCutoutWindowInsets(final WindowInsetsCompat windowInsetsCompat, final DisplayCutoutWindowInsets other) {
        super(windowInsetsCompat, other);
    }
}
