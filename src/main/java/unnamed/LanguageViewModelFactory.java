package unnamed;

/**
 * Builds the language view model (LanguageViewModel); every invoke calls each provider again and
 * returns a new instance.
 */
public final class LanguageViewModelFactory implements ContextSupplier {
    public static final LanguageViewModelFactoryCompanion Companion = new LanguageViewModelFactoryCompanion();
    public final ContextSupplier preferencesProvider;

    public LanguageViewModelFactory(ContextSupplier preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object invoke() {
        return new LanguageViewModel((PreferenceStore2) this.preferencesProvider.invoke());
    }
}
