/*
 * A Job that also accepts a SuspendLambda through handleResult, returning an Object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Job;

public interface ResultHandler extends Job {
    Object handleResult(SuspendLambda suspendLambda);
}
