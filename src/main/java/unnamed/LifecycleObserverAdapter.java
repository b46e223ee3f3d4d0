/*
 * Reacts to a lifecycle event according to kind, with a payload whose type depends on kind. Kind 0
 * gives a HostActivity a view-model store, reusing the one retained across the last configuration
 * change or else creating a StoreRegistry. Kind 1 returns for an empty GeneratedAdapter array.
 * Other kinds run a RecreationTask on ON_CREATE and report any other event as an illegal state.
 */
package unnamed;

import java.util.HashMap;

public final class LifecycleObserverAdapter implements LifecycleListener {

   public final int kind;
   public final Object payload;

   public LifecycleObserverAdapter(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override // unnamed.LifecycleListener
   public final void onStateChanged(LifecycleObserver owner, LifecycleEvent event) {
      switch (this.kind) {
         case 0:
            HostActivity activity = (HostActivity) this.payload;
            // Only fills the store when none is set, so an existing store is kept.
            if (activity.viewModelStore == null) {
               RetainedState retained = (RetainedState) activity.getLastNonConfigurationInstance();
               if (retained != null) {
                  activity.viewModelStore = retained.store;
               }
               if (activity.viewModelStore == null) {
                  activity.viewModelStore = new StoreRegistry();
               }
            }
            // Removing itself means the store setup happens once, on the first event received.
            activity.lifecycle.removeObserver(this);
            return;
         case 1:
            new HashMap<>();
            GeneratedAdapter[] adapters = (GeneratedAdapter[]) this.payload;
            if (adapters.length > 0) {
               GeneratedAdapter adapter = adapters[0];
               throw null;
            } else if (adapters.length > 0) {
               GeneratedAdapter adapter2 = adapters[0];
               throw null;
            } else {
               return;
            }
         default:
            if (event == LifecycleEvent.ON_CREATE) {
               // The observer is removed before the task runs, so a later ON_CREATE cannot run it
               // again.
               owner.getLifecycle().removeObserver(this);
               ((RecreationTask) this.payload).run();
            } else {
               ErrorUtils.illegalState(event, "Next event must be ON_CREATE, it was ");
            }
            return;
      }
   }
}
