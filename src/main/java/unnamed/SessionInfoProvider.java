/*
 * Factory that builds a new FavoriteViewModel on every invoke from whatever its two suppliers
 * return at that moment.
 */
package unnamed;

public final class SessionInfoProvider implements ContextSupplier {
    public static final SessionInfoProviderCompanion Companion = new SessionInfoProviderCompanion();

    public final ContextSupplier queryStateProvider;
    public final ContextSupplier profileRequestProvider;

    public SessionInfoProvider(ContextSupplier queryStateProvider, ContextSupplier profileRequestProvider) {
        this.queryStateProvider = queryStateProvider;
        this.profileRequestProvider = profileRequestProvider;
    }

    @Override
    public final Object invoke() {
        // The query-state supplier is called before the profile-request supplier; both results are
        // cast, so a supplier returning the wrong type fails here.
        CoroutineScopeHolder queryState = (CoroutineScopeHolder) queryStateProvider.invoke();
        ProfileRequest profileRequest = (ProfileRequest) profileRequestProvider.invoke();

        return new FavoriteViewModel(queryState, profileRequest);
    }
}
