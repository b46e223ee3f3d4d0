/*
 * Binds an Android service and registers a database table observer, both on the first bindService
 * call only. The constructor stores the application context and takes the coroutine scope from the
 * configured database. It also builds an event flow, an observer wrapper carrying this binder and
 * the configured table names, and the callback and connection objects, each handed this binder.
 * bindService then resolves those table names through the config's tracker and records the
 * observer under the config's lock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class ServiceBinder {
    public final Context appContext;
    /**
     * Starts true and is flipped to false by the first bindService, so that call is the only one
     * that binds or registers.
     */
    public final AtomicBoolean isBound;
    public final RobolectricUtil callback;
    public final ConnectionHandler serviceConnection;
    public final DatabaseWrapper observer;
    public final EventFlow events;
    public final ServiceConfig config;
    public JobHolder job;
    public final String name;
    public final CoroutineScope scope;
    public int state;

    public ServiceBinder(Context context, String name, ServiceConfig config) {
        context.getClass();
        name.getClass();
        this.name = name;
        this.config = config;
        // Only the application context is kept, so the binder holds no reference to the context
        // passed in.
        this.appContext = context.getApplicationContext();
        this.scope = config.database.getCoroutineScope();
        this.isBound = new AtomicBoolean(true);
        this.events = AppUtils2.createSharedFlowChecked(0, 0, BufferPolicy.SUSPEND);
        String[] tableNames = config.tableNames;
        DatabaseWrapper databaseWrapper = new DatabaseWrapper();
        // bindService reads holder back as a String[] of table names, so it must keep that type.
        databaseWrapper.payload = this;
        databaseWrapper.holder = tableNames;
        this.observer = databaseWrapper;
        this.callback = new RobolectricUtil(this);
        this.serviceConnection = new ConnectionHandler(this);
    }

    public final void bindService(Intent intent) {
        intent.getClass();
        // compareAndSet makes the check and the flip one atomic step, so concurrent callers cannot
        // both bind.
        if (this.isBound.compareAndSet(true, false)) {
            this.appContext.bindService(intent, this.serviceConnection, 1);
            DatabaseWrapper databaseWrapper = this.observer;
            databaseWrapper.getClass();
            ServiceConfig serviceConfig = this.config;
            Map map = serviceConfig.observers;
            SingleStepHandler singleStepHandler = serviceConfig.tracker;
            // resolveTables returns a pair: first holds table names and second holds the matching
            // int ids, which the new entry and the tracker both use.
            CategoryRule resolved = singleStepHandler.resolveTables((String[]) databaseWrapper.holder);
            String[] tableNames = (String[]) resolved.first;
            int[] tableIds = (int[]) resolved.second;
            ObserverEntry observerEntry = new ObserverEntry(databaseWrapper, tableIds, tableNames);
            // The lock makes the containsKey check and the put one step with respect to other
            // users of this lock on the same map.
            ReentrantLock reentrantLock = serviceConfig.observerLock;
            reentrantLock.lock();
            ObserverEntry existingEntry;
            try {
                // An already registered observer keeps its entry; otherwise the new one is stored.
                existingEntry = map.containsKey(databaseWrapper) ? (ObserverEntry) MapHelpers.getValue(databaseWrapper, map) : (ObserverEntry) map.put(databaseWrapper, observerEntry);
            } finally {
                reentrantLock.unlock();
            }
            // put returns null here because the key was absent, so the tracker's onObserverAdded
            // is called only for a new registration, after the lock is released.
            if (existingEntry == null) {
                singleStepHandler.observedTables.onObserverAdded(tableIds);
            }
        }
    }
}
