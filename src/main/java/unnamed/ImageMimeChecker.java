/*
 * Accepts a MIME type only if it exactly equals one of the four listed image types; null is
 * rejected.
 */
package unnamed;

public final class ImageMimeChecker implements MimeTypeMatcher {
    @Override
    public final boolean matches(String str) {
        int i = PlatformInfo.sdkInt;
        if (str == null) {
            return false;
        }
        // Matching is case-sensitive, so "IMAGE/JPEG" fails.
        return str.equals("image/jpeg") || str.equals("image/webp") || str.equals("image/heic") || str.equals("image/heif");
    }
}
