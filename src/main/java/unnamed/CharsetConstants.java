/*
 * Looks up the platform default charset once, when the class loads, along with the SJIS and GB2312
 * charsets. Each of those two is left null when the runtime does not support it.
 * usesDefaultCharset records whether the default charset equals SJIS or EUC_JP.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class CharsetConstants {
    public static final Charset defaultCharset = Charset.defaultCharset();
    public static final Charset sjisCharset;
    public static final Charset gb2312Charset;
    public static final boolean usesDefaultCharset;

    static {
        Charset charset = null;
        try {
            charset = Charset.forName("SJIS");
        } catch (UnsupportedCharsetException unused) {
        }
        sjisCharset = charset;
        Charset charset2 = null;
        try {
            charset2 = Charset.forName("GB2312");
        } catch (UnsupportedCharsetException unused2) {
        }
        gb2312Charset = charset2;
        Charset charset3 = null;
        try {
            charset3 = Charset.forName("EUC_JP");
        } catch (UnsupportedCharsetException unused3) {
        }
        // Each null check runs before equals, so an unsupported charset counts as false instead of
        // throwing. EUC_JP is looked up only for this test and is not kept in a field.
        usesDefaultCharset = (charset != null && charset.equals(defaultCharset)) || (charset3 != null && charset3.equals(defaultCharset));
    }
}
