package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Schedules lifecycle events on the main thread.
 */
public final class MainThreadScheduler  {

	public final ObserverRegistry dispatcher;
	public final Handler mainHandler;
	public DispatchRunnable pendingTask;

	public MainThreadScheduler(LifecycleSource source) {
		dispatcher = new ObserverRegistry(source, true);
		// Bound to the main looper whatever thread constructs the scheduler.
		mainHandler = new Handler(Looper.getMainLooper());
	}

	public final void schedule(LifecycleEvent event) {
		// A still pending dispatch is run right away before the new one is queued
		DispatchRunnable task = pendingTask;
		if (task != null) {
			task.run();
		}
		task = pendingTask = new DispatchRunnable(dispatcher, event);
		// Posted at the front so this event runs before other messages already queued on the main
		// thread.
		mainHandler.postAtFrontOfQueue(task);
	}
}
