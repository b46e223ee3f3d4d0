/*
 * Exposes a Flow through getData, plus a collect call that takes a suspend function and a
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public interface FlowHolder {
    kotlinx.coroutines.flow.Flow getData();

    Object collect(Function2 suspendFunction2, ContinuationImpl continuationBase);
}
