/*
 * Serves as the base for a handle registered with an input dispatcher. removeFromDispatcher
 * detaches it, notifying the registration only when the handle isn't queued. If the handle is the
 * queue's active input at index -1, it also resets the queue and emits IDLE. Calling it with no
 * dispatcher only logs an error.
 */
package unnamed;

public abstract class DispatchHandle {
   public boolean queued;
   public InputRegistration dispatcher;

   public void onCancelChanged(boolean cancelled) {
   }

   public final void removeFromDispatcher() {
      InputRegistration registration = this.dispatcher;
      if (registration != null) {
         if (!this.queued) {
            registration.notifyRemoval(this, null);
         }

         InputQueue queue = registration.queue;
         CallbackHolder callbacks = registration.callbacks;
         // Finish the pending input if this handle is the active one.
         if (equals(queue.activeInput) && -1 == queue.activeIndex) {
            PendingInput pending = queue.pending;
            // Falls back to findAt(-1) when nothing is cached. If that is also null, the
            // callbacks' fallback action runs instead of completing anything.
            if (pending == null) {
               pending = queue.findAt(-1);
            }
            queue.pending = null;
            queue.activeIndex = 0;
            queue.activeInput = null;
            if (pending == null) {
               ((FallbackAction) callbacks.target).action.run();
            } else {
               pending.complete();
            }
            queue.events.emit(null, InputSignals.IDLE);
         }
         this.queued = false;
      } else {
         Logger2.error("This input is not added to any dispatcher.");
      }

   }
}
