package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * A frame awaiter: onFrame runs with the frame time and its result resumes continuation. Either is
 * null once the awaiter has been cancelled.
 */
public final class PendingFrameCallback {
    public Function1 onFrame;
    public Continuation continuation;

    public PendingFrameCallback(Function1 onFrame, Continuation continuation) {
        this.onFrame = onFrame;
        this.continuation = continuation;
    }
}
