/*
 * Makes threads that all take namePrefix as their whole name, with the daemon flag set from the
 * constructor.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
	public final String namePrefix;
	public final boolean daemon;
	
	public DaemonThreadFactory(String namePrefix, boolean daemon) {
		this.namePrefix = namePrefix;
		this.daemon = daemon;
	}
	
	@Override
    public final Thread newThread(final Runnable runnable) {
        // No counter is appended, so every thread from one factory has the same name.
        final Thread thread = new Thread(runnable, this.namePrefix);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
