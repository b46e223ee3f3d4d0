/*
 * Base event loop that counts its users, queues tasks in a TaskQueue created on the first enqueue,
 * and runs one task per processNextTask call; subclasses supply shutdown and nextEventTime, and
 * limitedParallelism only validates its argument and returns this loop.
 */
package unnamed;

public abstract class EventLoop extends CoroutineDispatcher2 {

    public static final int NONE = 0;

    /**
     * Packs two counts into one long: each unconfined use adds 4294967296 (2^32) and each other
     * use adds 1, so one unconfined use and two other uses give 4294967298.
     */
    public long activeCount;

    public TaskQueue queue;

    public boolean closeRequested;

    @Override
    public final CoroutineDispatcher2 limitedParallelism(int parallelism) {
        PagingHelper.checkParallelism(parallelism);
        return this;
    }

    public abstract long nextEventTime();

    public abstract void shutdown();

    public final void incrementUse(boolean unconfined) {
        this.activeCount += unconfined ? 4294967296L : 1L;
        if (!unconfined) {
            this.closeRequested = true;
        }
    }

    public final void decrementUse(boolean unconfined) {
        this.activeCount -= unconfined ? 4294967296L : 1L;
        // shutdown runs only once the combined count is zero or below and incrementUse(false) has
        // set closeRequested.
        if (this.activeCount <= 0L) {
            if (this.closeRequested) {
                this.shutdown();
            }
        }
    }

    public final boolean processNextTask() {
        TaskQueue taskQueue = this.queue;
        if (taskQueue != null) {
            Task task = (Task) (taskQueue.isEmpty() ? null : taskQueue.removeFirst());
            if (task != null) {
                task.run();
                return true;
            }
        }

        return false;
    }

    public final void enqueue(Task task) {
        TaskQueue q = this.queue;
        if (q == null) {
            q = new TaskQueue();
            this.queue = q;
        }

        q.addLast(task);
    }
}
