package unnamed;


import androidx.compose.runtime.ProvidedValue;
public final class ProviderLambda implements ContextSupplier {
   public static final ProviderCompanion Companion = new ProviderCompanion();
   public final ProviderFunction provider;

   public ProviderLambda(ProviderFunction provider) {
      this.provider = provider;
   }

   /**
    * Each call invokes provider anew and wraps its result in a fresh ProvidedWrapper. A result
    * that is not a ProvidedValue throws ClassCastException.
    */
   @Override
   public final Object invoke() {
      ProviderCompanion companion = Companion;
      ProvidedValue value = (ProvidedValue) this.provider.invoke();
      companion.getClass();
      return new ProvidedWrapper(value);
   }
}
