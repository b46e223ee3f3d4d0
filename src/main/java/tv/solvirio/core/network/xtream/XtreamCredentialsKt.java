package tv.solvirio.core.network.xtream;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class XtreamCredentialsKt {
    /**
     * URL-encodes the string as UTF-8, writing spaces as "%20" instead of "+".
     */
    static final String urlEncode(String $this$urlEncode) throws UnsupportedEncodingException {
        String encoded = URLEncoder.encode($this$urlEncode, "UTF-8");
        // A literal "+" is already encoded as "%2B", so every remaining "+" came from a space.
        return encoded.replace("+", "%20");
    }
}
