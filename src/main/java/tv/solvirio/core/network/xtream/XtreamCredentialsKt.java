package tv.solvirio.core.network.xtream;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.StringsKt;

public final class XtreamCredentialsKt {
    /**
     * URL-encodes the string as UTF-8, writing spaces as "%20" instead of "+".
     */
    private static final String urlEncode(String $this$urlEncode) throws UnsupportedEncodingException {
        String encoded = URLEncoder.encode($this$urlEncode, "UTF-8");
        // A literal "+" is already encoded as "%2B", so every remaining "+" came from a space.
        return StringsKt.replace(encoded, "+", "%20");
    }
}
