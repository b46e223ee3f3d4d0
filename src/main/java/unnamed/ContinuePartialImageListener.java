/*
 * Returns true for every partial-image event, so ImageDecoder hands back the partly decoded image
 * instead of failing the decode with the exception.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class ContinuePartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return true;
    }
}
