package unnamed;

/** A malformed or truncated XML document, as the pull parser reported it. */
public final class XmlParseException extends Exception {
    public XmlParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
