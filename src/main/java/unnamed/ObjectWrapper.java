/*
 * Holds an int kind tag and an untyped value whose meaning depends on the constructor and the
 * method used.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;

import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import kotlin.ResultKt;

public class ObjectWrapper {
    public final int kind;
    /**
     * Its content depends on the constructor: an AtomicBoolean for kind 4, the given object, or
     * null.
     */
    public Object value;
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ObjectWrapper(boolean z) {
        this.kind = 4;
        this.value = new AtomicBoolean(z);
    }

    public ObjectWrapper(int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
    }

    /**
     * Default handler that declines every command by returning false.
     */
    public boolean onCommand(int command, int sequence, Bundle extras) {
        return false;
    }

    /**
     * Leaves value null, so nextToken must not be called on an instance built this way.
     */
    public ObjectWrapper(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Needs value to be an XmlPullParser and advances it one event.
     */
    public XmlEventType nextToken() throws IOException, XmlParseException {
        try {
            // XmlPullParser reports END_DOCUMENT as 1, START_TAG as 2, END_TAG as 3 and TEXT as 4,
            // and every other event maps to OTHER.
            int next = ((XmlPullParser) this.value).next();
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
            // Wraps the parser's checked exception in the app's own parse exception, keeping
            // message and cause.
            throw new XmlParseException(e.getMessage(), e);
        }
    }
}
