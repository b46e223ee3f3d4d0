/*
 * Immutable value describing a player error: a message, an optional detail and two flags, with
 * value-based equals, hashCode and toString. equals calls message.equals, so message has to be
 * non-null, while detail may be null on either side.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class PlayerError {
    public final String detail;
    public final boolean isDecoderExhaustion;
    public final boolean isRecoverable;
    public final String message;

    public PlayerError(String message, boolean isRecoverable, boolean isDecoderExhaustion, String detail) {
        this.message = message;
        this.detail = detail;
        this.isRecoverable = isRecoverable;
        this.isDecoderExhaustion = isDecoderExhaustion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlayerError) {
            PlayerError playerError = (PlayerError) obj;
            // All four fields have to match. detail goes through the null-tolerant helper, so two
            // null details count as equal.
            if (this.message.equals(playerError.message) && UiHelpers.equalsNullable(this.detail, playerError.detail)
					&& this.isRecoverable == playerError.isRecoverable
					&& this.isDecoderExhaustion == playerError.isDecoderExhaustion) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31, counts a null detail as 0, and maps booleans to
        // 1231 and 1237 as Boolean.hashCode does. Example: message "", detail null, true, false
        // gives 0, then 1231, then 1231 * 31 + 1237 = 39398.
        int hashCode = this.message.hashCode() * 31;
        String str = this.detail;
        return ((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.isRecoverable ? 1231 : 1237)) * 31) + (this.isDecoderExhaustion ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Fields print in the order message, detail, isRecoverable, isDecoderExhaustion.
        return LayoutUtils.concatFive("PlayerError(message=", this.message, ", detail=", this.detail, ", isRecoverable=").append(this.isRecoverable).append(", isDecoderExhaustion=").append(this.isDecoderExhaustion).append(")").toString();
    }
}
