/*
 * Wraps a source so that any exception thrown by a read is stored in lastError and then rethrown
 * unchanged to the caller.
 */
package unnamed;

public final class CapturingSource extends SourceBase {
    public Exception lastError;

    @Override
    public final long read(long byteCount, Buffer2 buffer) {
        try {
            return super.read(byteCount, buffer);
        } catch (Exception e) {
            this.lastError = e;
            throw e;
        }
    }

    public CapturingSource(SourceWrapper sourceWrapper) {
        super(sourceWrapper);
    }
}
