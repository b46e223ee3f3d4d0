package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A pull parser as XmltvParser walks it: value is the XmlPullParser, nextToken advances it and
 * reports the event as an XmlEventType.
 */
public final class XmlCursor {
    public final Object value;

    public XmlCursor(XmlPullParser parser) {
        this.value = parser;
    }

    public XmlEventType nextToken() throws IOException, XmlParseException {
        try {
            int next = ((XmlPullParser) this.value).next();
            // Maps the XmlPullParser constants END_DOCUMENT (1), START_TAG (2), END_TAG (3) and
            // TEXT (4). Any other event becomes OTHER.
            if (next != 1) {
                if (next != 2) {
                    if (next != 3) {
                        if (next != 4) {
                            return XmlEventType.OTHER;
                        }
                        return XmlEventType.TEXT;
                    }
                    return XmlEventType.END_TAG;
                }
                return XmlEventType.START_TAG;
            }
            return XmlEventType.END_DOCUMENT;
        } catch (XmlPullParserException e) {
            // Parser errors are rewrapped so callers see only XmlParseException.
            throw new XmlParseException(e.getMessage(), e);
        }
    }
}
