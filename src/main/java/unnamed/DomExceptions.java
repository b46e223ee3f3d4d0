/*
 * Each static method returns a DomError rather than throwing it, and its fixed message is followed
 * by the suffix that withDetail builds.
 */
package unnamed;

/** Factory for DOM errors whose message may carry an extra detail. */
public final class DomExceptions {

    public static DomError insertionError(String assertion) {
        return new DomError("Node inserted where it doesn't belong" + withDetail(assertion));
    }

    public static DomError namespaceError(String assertion) {
        return new DomError(
                "Attempt to create or change an object inconsistent with namespaces"
                        + withDetail(assertion));
    }

    public static DomError missingNodeError(String assertion) {
        return new DomError("Reference to non-existing node" + withDetail(assertion));
    }

    public static DomError unsupportedError(String assertion) {
        return new DomError(
                "The implementation does not support the requested type or operation"
                        + withDetail(assertion));
    }

    public static DomError wrongDocumentError(String assertion) {
        return new DomError(
                "Node used in a different document than that created it (unsupported)"
                        + withDetail(assertion));
    }

    /**
     * Returns " - " plus the text when the text is non-empty, so "bad tag" gives " - bad tag", and
     * an empty string otherwise. A null argument throws NullPointerException from length().
     */
    public static String withDetail(String assertion) {
        if (assertion.length() > 0) {
            return " - " + assertion;
        }
        return "";
    }
}
