package unnamed;

/**
 * A Job that also takes a SuspendLambda through handleResult.
 */
public interface ResultHandler extends Job {
    Object handleResult(SuspendLambda suspendLambda);
}
