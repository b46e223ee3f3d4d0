package unnamed;


public final class ProviderLambda implements ContextSupplier {
   public static final ProviderCompanion Companion = new ProviderCompanion();
   public final ContextSupplier provider;

   public ProviderLambda(ContextSupplier provider) {
      this.provider = provider;
   }

   /**
    * Each call invokes provider anew and builds a fresh DeviceProfiler on its result. A result
    * that is not a DeviceEnvironment throws ClassCastException.
    */
   @Override
   public final Object invoke() {
      ProviderCompanion companion = Companion;
      DeviceEnvironment value = (DeviceEnvironment) this.provider.invoke();
      companion.getClass();
      return new DeviceProfiler(value);
   }
}
