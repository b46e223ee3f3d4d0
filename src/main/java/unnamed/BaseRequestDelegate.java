/*
 * Request lifecycle that only wraps a Job: start, assertActive and dispose do nothing, and
 * awaitFinish returns Unit at once without using its continuation.
 */
package unnamed;

public final class BaseRequestDelegate implements RequestLifecycle {
    public final Job job;

    public BaseRequestDelegate(Job job) {
        this.job = job;
    }

    @Override
    public Object awaitFinish(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public void assertActive() {
    }

    @Override
    public boolean equals(Object obj) {
        // Two delegates are equal when their jobs are equal, which matches hashCode being the
        // job's hash.
        return (obj instanceof BaseRequestDelegate) && this.job.equals(((BaseRequestDelegate) obj).job);
    }

    @Override
    public int hashCode() {
        return this.job.hashCode();
    }

    @Override
    public void dispose() {
    }

    @Override
    public String toString() {
        return "BaseRequestDelegate(job=" + this.job + ')';
    }

    @Override
    public void start() {
    }
}
