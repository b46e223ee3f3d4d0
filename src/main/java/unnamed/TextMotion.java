/*
 * Describes text motion as a linearity number paired with an animated flag, with two shared
 * presets: STATIC (2, false) and ANIMATED (1, true). Equality and hashing use both fields, and
 * toString names a preset only when the value equals it, so every other combination prints as
 * Invalid.
 */
package unnamed;

public final class TextMotion {
    public static final TextMotionCompanion Companion = new TextMotionCompanion();
    public static final TextMotion STATIC;
    public static final TextMotion ANIMATED;
    public final int linearity;
    public final boolean animated;

    static {
        TextMotionFactoryCompanion textMotionFactory = TextMotionFactory.Companion;
        textMotionFactory.getClass();
        STATIC = new TextMotion(2, false);
        textMotionFactory.getClass();
        ANIMATED = new TextMotion(1, true);
    }

    public TextMotion(int linearity, boolean animated) {
        this.linearity = linearity;
        this.animated = animated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextMotion)) {
            return false;
        }
        TextMotion textMotion = (TextMotion) obj;
        return this.linearity == textMotion.linearity && this.animated == textMotion.animated;
    }

    @Override
    public final int hashCode() {
        // Adds the same 1231 and 1237 that Boolean.hashCode uses; STATIC hashes to 31*2+1237 =
        // 1299 and ANIMATED to 31+1231 = 1262.
        return (31 * this.linearity) + (this.animated ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return equals(STATIC) ? "TextMotion.Static" : equals(ANIMATED) ? "TextMotion.Animated" : "Invalid";
    }
}
