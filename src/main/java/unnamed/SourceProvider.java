package unnamed;

/**
 * Builds the import freshness check (SyncMarkChecker) over the sync mark DAO (ConfigStore's
 * binding) and the catalogue fingerprint source.
 */
public final class SourceProvider implements ContextSupplier {
    public static final SourceProviderCompanion Companion = new SourceProviderCompanion();
    public final ContextSupplier syncMarkDaoProvider;
    public final ContextSupplier fingerprintProvider;

    public SourceProvider(ContextSupplier syncMarkDaoProvider, ContextSupplier fingerprintProvider) {
        this.syncMarkDaoProvider = syncMarkDaoProvider;
        this.fingerprintProvider = fingerprintProvider;
    }

    @Override
    public final Object invoke() {
        SyncMarkPort syncMarkDao = (SyncMarkPort) this.syncMarkDaoProvider.invoke();
        FingerprintSource fingerprint = (FingerprintSource) this.fingerprintProvider.invoke();
        return new SyncMarkChecker(syncMarkDao, fingerprint);
    }
}
