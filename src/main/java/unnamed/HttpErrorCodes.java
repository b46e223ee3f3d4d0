/*
 * Holds a static set of seven HTTP status codes, built once when the class is initialized.
 */
package unnamed;

import java.util.Set;

public final class HttpErrorCodes implements HttpPlugin {

    private static final HttpErrorCodesCompanion Companion = new HttpErrorCodesCompanion();
    public static final Set errorCodes;

    static {
        Set set = CollectionHelpers.setOf(new Integer[]{300, 301, 404, 405, 410, 414, 501});
        errorCodes = set;
    }
}
