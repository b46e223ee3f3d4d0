/*
 * Maps one argument by caseId. Case 10 formats a byte as two hex digits, case 11 prefixes a string
 * with a bullet, case 12 strips list markers and surrounding whitespace, and case 13 tests for
 * non-empty text. Any other id returns null.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function1 {

    public final int caseId;

    public SwitchFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.caseId) {
            case 10: {
                byte it = ((Byte) arg).byteValue();
                // Byte 10 gives "0a". Formatter prints a negative Byte as its unsigned value, so
                // -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(it)}, 1));
            }
            case 11: {
                String item = (String) arg;
                return "\u00b7  ".concat(item);
            }
            case 12: {
                String str = (String) arg;
                // Trims, strips '-', then '*', then '•', and trims again, so whitespace uncovered
                // by stripping is removed.
                return StringUtilsKt.trim(StringUtilsKt.stripChars(StringUtilsKt.stripChars(StringUtilsKt.stripChars(StringUtilsKt.trim(str).toString(), "-"), "*"), "•")).toString();
            }
            case 13: {
                String item = (String) arg;
                return Boolean.valueOf(item.length() > 0);
            }
            default: {
                // Cases 0 to 9, 14 to 28 and the release's default (an offset from packed floats) stand in
                // SwitchFunctionParked.java (out of the build).
                return null;
            }
        }
    }
}
