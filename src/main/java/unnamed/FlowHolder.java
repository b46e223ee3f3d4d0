package unnamed;

public interface FlowHolder {
    yj1 getData();

    /**
     * collect takes the caller's continuation, so it may suspend before returning.
     */
    Object collect(SuspendFunction2 suspendFunction2, ContinuationBase continuationBase);
}
