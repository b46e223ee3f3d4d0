/*
 * Base for matchers that carry an optional error code and message, and test input between two
 * indices against a target, returning a ParseResult.
 */
package unnamed;

public abstract class TextMatchSpec {
    public final Integer errorCode;

    public final String message;

    public TextMatchSpec(Integer errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public abstract ParseResult match(Object target, CharSequence input, int startIndex, int endIndex);
}
