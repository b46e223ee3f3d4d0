/*
 * Holds two paragraph settings, whether font padding is included and an emoji match mode code, and
 * bases equality, hashing and text output on both of them.
 */
package unnamed;

public final class PlatformParagraphStyle {
    public static final PlatformParagraphStyleCompanion Companion = new PlatformParagraphStyleCompanion();
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    static {
        EmojiMatchMode.Companion.getClass();
    }

    /**
     * The default is no font padding and mode code 0.
     */
    public PlatformParagraphStyle() {
        this.includeFontPadding = false;
        EmojiMatchMode.Companion.getClass();
        this.emojiSupportMatch = 0;
    }

    public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlatformParagraphStyle)) {
            return false;
        }
        PlatformParagraphStyle passed = (PlatformParagraphStyle) o;
        if (this.includeFontPadding != passed.includeFontPadding) {
            return false;
        }
        if (this.emojiSupportMatch == passed.emojiSupportMatch) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result;
        int hashCode;
        if (this.includeFontPadding) {
            // 1231 and 1237 are the hash values that java.lang.Boolean uses for true and false.
            result = 1231;
        } else {
            result = 1237;
        }
        hashCode = this.emojiSupportMatch;
        // The hash is 31 times the flag hash plus the mode. For example, padding on with mode 1
        // gives 1231 * 31 + 1 = 38162.
        int result2 = result * 31;
        int i = hashCode + result2;
        return i;
    }

    @Override
    public final String toString() {
        // The mode is printed through EmojiMatchMode.describe rather than as a raw int.
        String emojiSupportMatch2 = EmojiMatchMode.describe(this.emojiSupportMatch);
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + emojiSupportMatch2 + ")";
    }
}
