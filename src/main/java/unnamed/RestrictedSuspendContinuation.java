/*
 * Continuation base whose context is always EmptyContext.INSTANCE. The constructor accepts a null
 * completion, or one whose context is that same instance.
 */
package unnamed;

public abstract class RestrictedSuspendContinuation extends CoroutineContinuation {
    public RestrictedSuspendContinuation(Continuation2 completion) {
        super(completion);
        if(completion != null && completion.getContext() != EmptyContext.INSTANCE) {
            Logger2.logError("Coroutines with restricted suspension must have EmptyCoroutineContext");
            // throw null raises a NullPointerException after the error is logged.
            throw null;
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
