/*
 * Maps an argument to a value by a variant number fixed at construction, so one class serves as
 * many small functions. Some variants ignore the argument and return Unit, -1 or null; others cast
 * it to the type they expect and either turn it into a label or test a single character, so
 * passing the wrong type fails with ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaseMapper implements Function1 {
    /**
     * Any number without its own case falls to the default branch, which returns Unit.
     */
    public final int variant;

    public CaseMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object object) {
        int variant = this.variant;
        String result = null;
        int index = 0;
        switch (variant) {
            // Variants 5, 8, 9, 17 to 19, 21, 22 and 26 stand in CaseMapperParked.java (out of the build).
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // A SortOrder whose name() is NEWEST becomes "sort:NEWEST".
                return MiscHelpers.concat("sort:", ((SortOrder) object).name());
            case 4:
                return ((GenreSelector) object).label;
            case 6:
                return MiscHelpers.concatNumber((Integer) object, " days");
            case 7:
                return MiscHelpers.concatNumber((Integer) object, "h");
            case 10: {
                String text = (String) object;
                // For "abc" this returns "A", upper-cased with Locale.ROOT so the device locale
                // cannot change it; an empty string goes to Exceptions.noSuchElement, and null is
                // returned if that call comes back.
                if (text.length() != 0) {
                    String first = String.valueOf(text.charAt(0));
                    result = first.toUpperCase(Locale.ROOT);
                } else {
                    Exceptions.noSuchElement("Char sequence is empty.");
                }
                return result;
            }
            case 11:
                return ((Character) object).charValue() == '-';
            case 12:
                return ((Character) object).charValue() == '-';
            case 13: {
                char charValue = (Character) object;
                return charValue == 'T' || charValue == 't';
            }
            case 14:
                return ((Character) object).charValue() == ':';
            case 15:
                return ((Character) object).charValue() == ':';
            case 16: {
                char charValue = (Character) object;
                // ':' is the code right after '9', so the test covers exactly '0' to '9'.
                return '0' <= charValue && charValue < ':';
            }
            case 20:
                return Unit.INSTANCE;
            case 23:
                return -1;
            case 24:
                return null;
            case 25:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
