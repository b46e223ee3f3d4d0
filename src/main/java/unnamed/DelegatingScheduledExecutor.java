package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledExecutor extends ClosableExecutorService implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public DelegatingScheduledExecutor(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        this.delegate = scheduledExecutorService;
    }

    @Override // unnamed.ClosableExecutorService, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        ExecutorShutdown.close(this);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        CallableAdapter callableAdapter = new CallableAdapter(Executors.callable(runnable, null));
        return new ScheduledFutureWrapper(callableAdapter, this.delegate.schedule(callableAdapter, j, timeUnit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture scheduleAtFixedRate(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        RunnableAdapter runnableAdapter = new RunnableAdapter(runnable);
        return new ScheduledFutureWrapper(runnableAdapter, this.delegate.scheduleAtFixedRate(runnableAdapter, j, j2, timeUnit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        RunnableAdapter runnableAdapter = new RunnableAdapter(runnable);
        return new ScheduledFutureWrapper(runnableAdapter, this.delegate.scheduleWithFixedDelay(runnableAdapter, j, j2, timeUnit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture schedule(Callable callable, long j, TimeUnit timeUnit) {
        CallableAdapter callableAdapter = new CallableAdapter(callable);
        return new ScheduledFutureWrapper(callableAdapter, this.delegate.schedule(callableAdapter, j, timeUnit));
    }
}
