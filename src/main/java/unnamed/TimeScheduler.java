/*
 * Schedules delayed work: a Runnable that returns a Disposable handle, or a continuation resume.
 */
package unnamed;

public interface TimeScheduler {
    Disposable scheduleDelayed(long timeMillis, Runnable runnable, CoroutineContext coroutineContext);

    void scheduleResume(long timeMillis, ResumableContinuation continuation);
}
