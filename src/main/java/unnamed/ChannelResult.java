/*
 * Result value that pairs a failure flag with an optional Throwable cause. The static block
 * prepares shared success and failure instances without a cause, and leaves both null when
 * Node2.skipSharedInstances is set.
 */
package unnamed;

public final class ChannelResult {
    public static ChannelResult success;
    public static ChannelResult failure;
    public final boolean isFailure;
    public final Throwable cause;

    static {
        // The shared instances are only created when the flag is off.
        if (Node2.skipSharedInstances) {
            success = null;
            failure = null;
        } else {
            success = new ChannelResult(null, false);
            failure = new ChannelResult(null, true);
        }
    }

    public ChannelResult(Throwable cause, boolean isFailure) {
        this.isFailure = isFailure;
        this.cause = cause;
    }
}
