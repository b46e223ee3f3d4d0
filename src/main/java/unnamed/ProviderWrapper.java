/*
 * Supplier that calls the wrapped provider on every invoke, expects a PreferenceStore2 back and
 * returns a new SettingsScope around it each time.
 */
package unnamed;

public final class ProviderWrapper implements ContextSupplier {

    public static final ProviderWrapperCompanion Companion = new ProviderWrapperCompanion();
    public final ContextSupplier provider;

    public ProviderWrapper(final ContextSupplier provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        final ProviderWrapperCompanion providerWrapperCompanion = Companion;
        // A result of another type fails with ClassCastException, and a null result fails at
        // getClass before any wrapping.
        final PreferenceStore2 invoked = (PreferenceStore2) this.provider.invoke();
        providerWrapperCompanion.getClass();
        invoked.getClass();
        return new SettingsScope(invoked);
    }

}
