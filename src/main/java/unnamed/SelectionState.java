/*
 * Links a selection to its owner and to a listener whose validity is checked. Events go to the
 * owner. release flags the owner as released, marks its tracker dirty and then detaches it. After
 * release, isActive is false and handle returns IGNORED.
 */
package unnamed;

public final class SelectionState {
    public static final SlotUpdater Companion = new SlotUpdater();

    public SelectionOwner owner;
    public SelectionTracker tracker;
    public SelectionObserver observer;
    public SuspendFunction2 delegate;
    public int pendingCount;
    public int flags;
    public Location listener;

    public SelectionState(SelectionOwner owner) {
        this.owner = owner;
    }

    /**
     * True only when an owner is attached and the listener is present and reports itself valid.
     */
    public final boolean isActive() {
        boolean handleValid;
        boolean ownerPresent = this.owner != null;
        if (ownerPresent) {
            Location listener = this.listener;
            if (listener != null) {
                handleValid = listener.isValid();
            } else {
                handleValid = false;
            }
            if (handleValid) {
                return true;
            }
        }
        return false;
    }

    public final HandleResult handle(Object event) {
        HandleResult result;
        SelectionOwner owner = this.owner;
        if (owner != null) {
            result = owner.handleEvent(this, event);
            if (result != null) {
                return result;
            }
        }
        // Also the result when the owner returns null.
        return HandleResult.IGNORED;
    }

    public final void release() {
        SelectionOwner owner = this.owner;
        if (owner != null) {
            owner.stateReleased = true;
            owner.changeTracker.markDirty();
        }
        // listener, pendingCount and flags are left as they are.
        this.owner = null;
        this.tracker = null;
        this.observer = null;
        this.delegate = null;
    }

    public final void setFlagBit(boolean enabled) {
        // Only bit 0x20 changes. For example, flags 1 becomes 33 when enabled and goes back to 1
        // when disabled.
        int mask = 32;
        if (enabled) {
            this.flags |= mask;
        } else {
            this.flags &= ~mask;
        }
    }

    public final void setDelegate(SuspendFunction2 delegate) {
        this.delegate = delegate;
    }
}
