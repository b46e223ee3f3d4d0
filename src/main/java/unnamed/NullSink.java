/*
 * Implements Sink without adding any members of its own.
 */
package unnamed;

public final class NullSink implements Sink {
}
