/*
 * Holds the suspended state of a call to collector.collect. When the coroutine resumes,
 * invokeSuspend records the result, flags labelState and re-enters collect with a null first
 * argument and this continuation.
 */
package unnamed;

public final class FetchContinuation2 extends ContinuationBase {
    public final Collector collector;
    public Object result;
    public int labelState;

    public FetchContinuation2(Collector collector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit to mark a resumed call
        this.labelState |= 0x80000000;
        return this.collector.collect(null, this);
    }
}
