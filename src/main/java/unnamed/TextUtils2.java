/*
 * Two unrelated helpers. One applies default-argument bit masks before deriving a flow from a
 * channel builder; the other turns a single char into a capitalized string.
 */
package unnamed;

import java.util.Locale;

public abstract class TextUtils2 {
    public static DataFlow flowProducer(ChannelBuilder channelBuilder, DispatchContext coroutineContext, int i, OverflowPolicy overflowPolicy, int i2) {
        // Bit 0 of i2 replaces the context with EmptyContext, bit 1 replaces the capacity with -3,
        // and bit 2 replaces the policy with SUSPEND. For example, i2 = 6 keeps the given context
        // and defaults the other two.
        if ((i2 & 1) != 0) {
            coroutineContext = EmptyContext.INSTANCE;
        }
        return channelBuilder.derive(coroutineContext, (i2 & 2) != 0 ? -3 : i, (i2 & 4) != 0 ? OverflowPolicy.SUSPEND : overflowPolicy);
    }

    public static final String capitalizeFirst(char c) {
        String upperCase = String.valueOf(c).toUpperCase(Locale.ROOT);
        // When uppercasing yields at most one char, the result is the title case of the original
        // char, which can differ from its uppercase form.
        if (upperCase.length() <= 1) {
            return String.valueOf(Character.toTitleCase(c));
        }
        // Char 329 returns its full uppercase expansion unchanged.
        if (c == 329) {
            return upperCase;
        }
        // Otherwise the first uppercase char is kept and the rest of the expansion is lowercased;
        // for example, an expansion "AB" becomes "Ab".
        char charAt = upperCase.charAt(0);
        String substring = upperCase.substring(1);
        return charAt + substring.toLowerCase(Locale.ROOT);
    }
}
