/*
 * Each invoke builds a new AccessGate from a PreferenceStore2 and a coroutine context key, each
 * fetched fresh from its own supplier.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class LazyPairProvider implements ContextSupplier {
    public static final LazyPairProviderCompanion Companion = new LazyPairProviderCompanion();
    public final ContextSupplier firstProvider;
    public final ContextSupplier secondProvider;

    public LazyPairProvider(ContextSupplier firstProvider, ContextSupplier secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object invoke() {
        LazyPairProviderCompanion companion = Companion;
        PreferenceStore2 preferenceStore = (PreferenceStore2) this.firstProvider.invoke();
        CoroutineContext.Key contextKey = (CoroutineContext.Key) this.secondProvider.invoke();
        companion.getClass();
        // Both suppliers have already run by this point, so a null from either throws
        // NullPointerException here only after both calls.
        preferenceStore.getClass();
        contextKey.getClass();
        return new AccessGate(preferenceStore, contextKey);
    }
}
