/*
 * Parses the decimal digits in text between start and end into an int, optionally negates it and
 * hands it to setter for the target, reporting bad lengths and overflow as result objects. The
 * constructor fails through Failures.invalidLength when both bounds are equal and that fixed
 * length is out of range.
 */
package unnamed;

public final class BoundedIntParser extends ParseResultBase {

    public final Integer minLength;

    public final Integer maxLength;

    public final FieldSetter setter;

    public final boolean negate;

    public BoundedIntParser(Integer minLength, Integer maxLength, FieldSetter setter, String name, boolean negate) {
        // minLength must not be null, since equals is called on it; the superclass gets the fixed
        // width, or null when the bounds differ.
        super(minLength.equals(maxLength) ? minLength : null, name);
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.setter = setter;
        this.negate = negate;
        Integer fixedLength = minLength.equals(maxLength) ? minLength : null;
        if (fixedLength != null) {
            // A fixed length must lie between 1 and 9 digits.
            IntSpan allowed = new IntSpanRange(1, 9, 1);
            int length = fixedLength;
            if (1 > length || length > allowed.last) {
                Failures.invalidLength("Invalid length for field ", name, ": ", fixedLength);
                throw null;
            }
        }
    }

    @Override
    public final ParseResult parse(Object target, CharSequence text, int start, int end) {
        Integer maxLength = this.maxLength;
        // Too long is reported with code 2, checked before too short with code 1.
        if (maxLength != null && end - start > maxLength.intValue()) {
            return new FieldLengthError(maxLength, 2);
        }
        int length = end - start;
        Integer minLength = this.minLength;
        if (length < minLength.intValue()) {
            return new FieldLengthError(minLength, 1);
        }
        int value = 0;
        Integer parsed;
        while (true) {
            if (start >= end) {
                parsed = value;
                break;
            }
            // Each char becomes its digit by subtracting '0' (48), so "407" builds up as 4, 40,
            // 407.
            value = value * 10 + (text.charAt(start) - 48);
            // The value turns negative once it overflows.
            if (value < 0) {
                parsed = null;
                break;
            }
            start++;
        }
        if (parsed == null) {
            return ParseErrors.OVERFLOW;
        }
        boolean negate = this.negate;
        int intValue = parsed;
        Integer signed = negate ? -intValue : intValue;
        // A null from trySet makes parse return null; any other object is wrapped in a
        // ParseSuccess.
        Object result = setter.trySet(target, signed);
        if (result == null) {
            return null;
        }
        return new ParseSuccess(result);
    }
}
