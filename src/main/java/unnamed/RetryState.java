/*
 * Immutable pair of an attempt number and a delay in milliseconds. equals, hashCode and toString
 * all use both fields, so pairs with equal values are interchangeable as keys.
 */
package unnamed;

/** A scheduled reconnect: the attempt number (1 to 4) and how long it waits. */
public final class RetryState {
    public final int attempt;
    public final long delayMs;

    public RetryState(int attempt, long delayMs) {
        this.attempt = attempt;
        this.delayMs = delayMs;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RetryState && ((RetryState) other).attempt == attempt && ((RetryState) other).delayMs == delayMs;
    }

    @Override
    public int hashCode() {
        // Example: attempt 2 with delay 1000 hashes to 2 * 31 + 1000 = 1062.
        return attempt * 31 + Long.hashCode(delayMs);
    }

    @Override
    public String toString() {
        return "RetryState(attempt=" + attempt + ", delayMs=" + delayMs + ")";
    }
}
