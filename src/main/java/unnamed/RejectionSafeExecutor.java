package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class RejectionSafeExecutor implements Executor {
    public final Executor delegate;
    public final SettableResult future;

    public RejectionSafeExecutor(Executor delegate, SettableResult future) {
        this.delegate = delegate;
        this.future = future;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        try {
            this.delegate.execute(command);
        } catch (RejectedExecutionException e) {
            this.future.setException(e);
        }
    }
}
