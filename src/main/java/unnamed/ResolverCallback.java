/*
 * Declares a single resolve call that takes a string key, a suspend block and a continuation.
 */
package unnamed;

public interface ResolverCallback {
    Object resolve(String key, SuspendFunction0 block, ContinuationBase continuation);
}
