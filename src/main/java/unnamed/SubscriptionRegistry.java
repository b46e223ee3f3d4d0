/*
 * Keeps a listener map that changes in batches. Removals are queued, and applyPending replays the
 * queue under lock into the listener map, adding key–value pairs or removing by key, then clears
 * it. A cache gives each cancellable one observer function, created on first request. reset
 * disposes the scheduler handle obtained in the constructor and empties the queue, cache and
 * listeners.
 */
package unnamed;

import java.util.ArrayList;

public final class SubscriptionRegistry
extends ObserverRegistryBase {
    public final Predicate2 listeners = NetworkCalls.createEmptyMap();
    public final ArrayList queue = new ArrayList<>();
    public final IndexSet index;
    public final Predicate2 cache;
    public final ObserverHandle scheduler;

    @Override
    public final void enqueueRemoval(Cancellable cancellable) {
        // Only queues the change; listeners keeps it until applyPending runs.
        RemoveChange change = new RemoveChange(cancellable);
        this.queue.add(change);
    }

    @Override
    public final void applyPending() {
        synchronized (lock) {
            ArrayList arrayList = this.queue;
            int n3 = arrayList.size();
            for (int n2 = 0; n2 < n3; n2++) {
                PendingChange change = (PendingChange) arrayList.get(n2);
                if (change instanceof AddChange) {
                    NetworkCalls.addValue(this.listeners, ((AddChange) change).key, ((AddChange) change).value);
                } else {
                    if (!(change instanceof RemoveChange)) {
                        // Any other change type throws here, leaving earlier entries applied and
                        // the queue not cleared.
                        throw new UnexpectedBranchException();
                    }
                    NetworkCalls.removeByValue(this.listeners, ((RemoveChange) change).key);
                }
            }
        }
        this.queue.clear();
    }

    @Override
    public final void reset() {
        this.scheduler.dispose();
        this.queue.clear();
        this.cache.clear();
        synchronized (lock) {
            this.listeners.clear();
        }
    }

    @Override
    public final Function1 observerFor(Cancellable cancellable) {
        Predicate2 predicate2 = this.cache;
        // A cached function is reused, so repeated calls for one cancellable return the same
        // object.
        Function1 function1 = (Function1) predicate2.get(cancellable);
        if (function1 == null) {
            function1 = new ModeLambda(this, cancellable, 29);
            int n2 = predicate2.findInsertIndex(cancellable);
            // A negative slot marks a free position, encoded as its complement.
            if (n2 < 0) {
                // XOR with all ones equals minus n2 minus one, so -4 becomes slot 3.
                n2 ^= 0xffffffff;
            }
            Object[] values = predicate2.values;
            Object previous = values[n2];
            // Key and value are written straight into the map's arrays at the slot findInsertIndex
            // returned.
            predicate2.keys[n2] = cancellable;
            values[n2] = function1;
        }
        return function1;
    }

    @Override
    public final void unregister(BroadcastChannel channel) {
        // Drops the cached observer, then queues the removal and applies it at once instead of
        // waiting for a later applyPending.
        this.cache.remove(channel);
        this.enqueueRemoval(channel);
        this.applyPending();
    }

    public SubscriptionRegistry() {
        super(2);
        IndexSet emptySet = EmptyCollections.emptySet;
        this.index = new IndexSet();
        this.cache = new Predicate2();
        ModeCallback callback = new ModeCallback(14, this);
        // The callback is registered once here and its handle kept so reset can dispose it.
        this.scheduler = ObserverSystemCompanion.addItem(callback);
    }
}
