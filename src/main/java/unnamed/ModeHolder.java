/*
 * Value holder whose mode is always SecureFlagPolicy.Inherit. Two holders are equal when their
 * modes are the same instance, and the hash mixes the mode's hash with fixed constants.
 */
package unnamed;

public final class ModeHolder {
    public final androidx.compose.ui.window.SecureFlagPolicy mode = androidx.compose.ui.window.SecureFlagPolicy.Inherit;

    @Override
    public final int hashCode() {
        return (((((this.mode.hashCode() + 1221152) * 31) + 1231) * 31 + 1231) * 31 + 2) * 31;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ModeHolder) {
            ModeHolder that = (ModeHolder) other;
            if (this.mode == that.mode) {
                return true;
            }
        }
        return false;
    }
}
