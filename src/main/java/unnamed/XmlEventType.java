/*
 * Enumerates the kinds of XML parsing event as five constants, with OTHER next to the four named
 * kinds.
 */
package unnamed;

public enum XmlEventType {
    START_TAG,
    END_TAG,
    TEXT,
    END_DOCUMENT,
    OTHER
}
