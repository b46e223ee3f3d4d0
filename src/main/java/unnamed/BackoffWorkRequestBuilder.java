/*
 * Builds a BackoffWorkRequest from the builder's id, spec and tags, but if a backoff policy is set
 * on a job that requires device idle, it reports an error and returns null instead.
 */
package unnamed;

public final class BackoffWorkRequestBuilder extends WorkRequestBuilder {

    public BackoffWorkRequestBuilder(Class<?> workerClass) {
        super(workerClass);
    }

    @Override
    public final WorkRequestState build() {
        if (hasBackoffPolicy && workSpec.constraints.requiresDeviceIdle) {
            Logger2.reportError("Cannot set backoff criteria on an idle mode job");
            return null;
        }
        return new BackoffWorkRequest(workId, workSpec, tags);
    }

    @Override
    public final WorkRequestBuilder self() {
        return this;
    }
}
