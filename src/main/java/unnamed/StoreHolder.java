/*
 * Pairs a name with an ActionDispatcher2 created from settingsFactory and the value 8.
 */
package unnamed;

public final class StoreHolder {
   public final String name;
   public final ActionDispatcher2 store;

   public StoreHolder(SuspendFunction settingsFactory, String name) {
      this.name = name;
      this.store = new ActionDispatcher2(settingsFactory, 8);
   }
}
