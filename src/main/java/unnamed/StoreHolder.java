package unnamed;

import kotlin.jvm.functions.Function1;

public final class StoreHolder {
   public final String name;
   public final ActionDispatcher2 store;

   public StoreHolder(Function1 settingsFactory, String name) {
      this.name = name;
      // Each holder owns its own ActionDispatcher2, built from settingsFactory.
      this.store = new ActionDispatcher2(settingsFactory, 8);
   }
}
