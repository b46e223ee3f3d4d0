/*
 * Keeps the state of a SuspendReader call. On resume, it records the result, sets the sign bit of
 * labelState and calls read again with itself.
 */
package unnamed;

public final class ContinuationWrapper3 extends ContinuationBase {
    public final SuspendReader reader;
    public ReadChunk lastValue;
    public Object result;
    public int labelState;

    public ContinuationWrapper3(SuspendReader reader, ContinuationBase c) {
        super(c);
        this.reader = reader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.reader.read(this);
    }
}
