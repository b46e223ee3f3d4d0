package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ResolverCallback {
    /**
     * Single-method callback that resolves key using block and continuation, returning an untyped
     * result.
     */
    Object resolve(String key, SuspendFunction0 block, ContinuationImpl continuation);
}
