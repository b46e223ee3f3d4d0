/*
 * Snapshot-flow manager that allows one subscription at a time. It keeps a pending value and node,
 * and commit promotes these under syncLock to the visible snapshot value and first node. The
 * constructor registers a snapshot observer and keeps the handle in lock so clearAll can release
 * it. subscribe records the caller and returns the same flow function every time.
 */
package unnamed;

public final class SingleSubscriptionFlowManager extends SnapshotFlowManager {

    public Object snapshotValue;
    public Object pendingValue;
    public final Mutex lock;
    public Cancellable subscription;
    public SnapshotNode secondNode;
    public SnapshotNode firstNode;
    public final SubscriptionFunction subscriptionFlow;

    public SingleSubscriptionFlowManager() {
        super(2);
        this.subscriptionFlow = new SubscriptionFunction(23, this);
        final SnapshotCompanion companion = Snapshot.Companion;
        final FlowFactory function = new FlowFactory(20, this);
        companion.getClass();
        this.lock = SnapshotCompanion.registerObserver(function);
    }

    @Override
    public final void onRelease(final Cancellable subscription) {
        this.pendingValue = null;
        this.secondNode = null;
    }

    @Override
    public final void commit() {
        // commit copies pendingValue into snapshotValue and swaps the nodes. The pending node
        // becomes firstNode, and the old first node, or a new one if there was none, becomes
        // secondNode. With no pending node, firstNode is cleared.
        synchronized (this.syncLock) {
            this.snapshotValue = this.pendingValue;
            final SnapshotNode secondNode = this.secondNode;
            if (secondNode == null) {
                this.firstNode = null;
            }
            else {
                SnapshotNode firstNode = this.firstNode;
                if (firstNode == null) {
                    final SnapshotNode sentinel = SnapshotNodeHolder.sentinel;
                    firstNode = new SnapshotNode();
                    this.firstNode = firstNode;
                }
                this.firstNode = secondNode;
                this.secondNode = firstNode;
            }
        }
    }

    @Override
    public final void clearAll() {
        // The observer is released first. Pending fields are cleared outside syncLock, and the
        // visible fields inside it.
        this.lock.release();
        this.pendingValue = null;
        this.secondNode = null;
        synchronized (this.syncLock) {
            this.subscription = null;
            this.snapshotValue = null;
            this.firstNode = null;
        }
    }


    @Override
    public final SuspendFunction subscribe(final Cancellable subscription) {
        final Cancellable subscription2 = this.subscription;
        // A second, different subscription is reported as an error but still replaces the first.
        // Passing the same one again is accepted quietly.
        if (subscription2 != null && !subscription2.equals(subscription)) {
            Diagnostics.reportError("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.subscription = subscription;
        return this.subscriptionFlow;
    }

    @Override
    public final void onReset(final BroadcastChannel channel) {
        this.subscription = null;
        this.pendingValue = null;
        this.secondNode = null;
        // commit runs after the pending state is cleared, so snapshotValue and firstNode end up
        // null as well.
        this.commit();
    }

}
