/*
 * Cancels one waiting emission in a SharedFlowState buffer: releaseSlot, holding the state's lock,
 * clears the slot only if it still holds this canceller, then trims the tail.
 */
package unnamed;

public final class SlotCanceller implements Disposable {
    public final SuspendedContinuation continuation;
    public final long index;
    public final Object item;
    public final SharedFlowState queue;

    public SlotCanceller(SharedFlowState state, long j, Object obj, SuspendedContinuation suspendedContinuation) {
        this.queue = state;
        this.index = j;
        this.item = obj;
        this.continuation = suspendedContinuation;
    }

    @Override
    public final void releaseSlot() {
        long j = this.index;
        SharedFlowState state = this.queue;
        synchronized (state) {
            // An index below the head is no longer in the buffer, so there is nothing to clear.
            if (j < state.headIndex()) {
                return;
            }
            Object[] objArr = state.buffer;
            objArr.getClass();
            // Index 10 in an 8-slot buffer masks to slot 2; a slot holding anything else is left
            // alone.
            if (objArr[((int) this.index) & (objArr.length - 1)] != this) {
                return;
            }
            AppUtils2.putIntoHashSlot(objArr, this.index, AppUtils2.NO_VALUE);
            state.cleanupTail();
        }
    }
}
