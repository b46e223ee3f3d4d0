/*
 * Value pair of an image vector and an int of flags. Equality, hashing and the text form all use
 * both fields.
 */
package unnamed;


import androidx.compose.ui.graphics.vector.ImageVector;
public final class ImageVectorEntry {
    public final ImageVector imageVector;
    public final int configFlags;

    public ImageVectorEntry(ImageVector vectorIcon, int i) {
        this.imageVector = vectorIcon;
        this.configFlags = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // equals calls imageVector.equals, so a null imageVector throws here, as it does in
        // hashCode.
        if ((obj instanceof ImageVectorEntry) && this.imageVector.equals(((ImageVectorEntry) obj).imageVector) && this.configFlags == ((ImageVectorEntry) obj).configFlags) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier of 31; for example, a vector hash of 10
        // and flags 3 give 313.
        return (this.imageVector.hashCode() * 31) + this.configFlags;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageVectorEntry(imageVector=");
        sb.append(this.imageVector);
        sb.append(", configFlags=");
        // The helper receives the flags and the closing parenthesis and returns the finished
        // string.
        return LayoutUtils.appendIntChar(sb, this.configFlags, ')');
    }
}
