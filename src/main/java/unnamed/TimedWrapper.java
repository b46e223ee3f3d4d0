/*
 * Decorates another Wrapper so that each wrap call returns a TimedResult holding the delegate's
 * result and this timeout. Equality and hashing use both the delegate and the timeout.
 */
package unnamed;

public final class TimedWrapper implements Wrapper {
    public final Wrapper delegate;
    public final long timeout;

    public TimedWrapper(BaseWrapper delegate, long timeout) {
        this.delegate = delegate;
        this.timeout = timeout;
    }

    @Override
    public final Result wrap(Request r) {
        return new TimedResult(this.delegate.wrap(r), this.timeout);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof TimedWrapper)) {
            return false;
        } else {
            TimedWrapper other = (TimedWrapper) object;
            // Timeouts are compared first, so the delegate comparison runs only when they match.
            return other.timeout == this.timeout && UiHelpers.equalsNullable(other.delegate, this.delegate);
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.delegate.hashCode();
        // Folds the long's high and low 32 bits with XOR, as Long.hashCode does. A timeout of 5000
        // contributes 5000.
        return 31 * hash + (int) ((long) this.timeout ^ this.timeout >>> 32);
    }
}
