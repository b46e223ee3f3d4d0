/*
 * Wraps an ExecutorService so that execute and the lifecycle calls go straight to the delegate,
 * while task submission goes through AbstractExecutorService. That class builds each task with
 * newTaskFor and hands it to execute. Each task is therefore a CallableAdapter, and every submit
 * variant returns it cast to StateEvent. Instances can be closed in try-with-resources.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class ClosableExecutorService extends AbstractExecutorService implements ListeningExecutor, AutoCloseable {
    public final ExecutorService delegate;

    public ClosableExecutorService(ExecutorService executorService) {
        // Fails with NullPointerException on a null executor at construction rather than on first
        // use.
        executorService.getClass();
        this.delegate = executorService;
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(j, timeUnit);
    }

    @Override
    public void close() {
        // Passes the wrapper itself, so any shutdown or await calls made on the argument reach the
        // delegate through the methods here.
        ExecutorShutdown.shutdownAndAwait(this);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    public final StateEvent submitListenable(Runnable runnable) {
        // Same task as submit(Runnable), typed as StateEvent; the cast relies on newTaskFor's
        // CallableAdapter being one.
        return (StateEvent) super.submit(runnable);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        // Executors.callable turns the runnable into a callable that returns obj once the run
        // completes, so both newTaskFor overloads end in the same CallableAdapter path.
        return new CallableAdapter(Executors.callable(runnable, obj));
    }

    public final StateEvent submitListenable(Callable callable) {
        return (StateEvent) super.submit(callable);
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return (StateEvent) super.submit(runnable);
    }

    @Override
    public final String toString() {
        // The inherited Object form, followed by the delegate's own string in square brackets.
        return super.toString() + "[" + this.delegate + "]";
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return (StateEvent) super.submit(runnable, obj);
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return new CallableAdapter(callable);
    }

    @Override
    public final Future submit(Callable callable) {
        return (StateEvent) super.submit(callable);
    }
}
