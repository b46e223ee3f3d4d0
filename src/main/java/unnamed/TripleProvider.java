/*
 * Factory that, on each invoke, pulls a TransactionGate, a MemoryPressure and a DeviceProfiler
 * from its three suppliers in that order and builds a new PlaybackImportGate from them. The
 * supplier results are cast, so each supplier must return the matching type or invoke throws
 * ClassCastException.
 */
package unnamed;

public final class TripleProvider implements ContextSupplier {

    public final ContextSupplier gateSupplier;
    public final ContextSupplier repositorySupplier;
    public final ContextSupplier settingsSupplier;
    public static final TripleProviderCompanion Companion = new TripleProviderCompanion();

    public TripleProvider(ContextSupplier gateSupplier, ContextSupplier repositorySupplier, ContextSupplier settingsSupplier) {
        this.gateSupplier = gateSupplier;
        this.repositorySupplier = repositorySupplier;
        this.settingsSupplier = settingsSupplier;
    }

    @Override
    public final Object invoke() {
        TransactionGate transactionGate = (TransactionGate) this.gateSupplier.invoke();
        MemoryPressure sourceRepository = (MemoryPressure) this.repositorySupplier.invoke();
        DeviceProfiler playbackSettings = (DeviceProfiler) this.settingsSupplier.invoke();
        Companion.getClass();
        return new PlaybackImportGate(transactionGate, sourceRepository, playbackSettings);
    }
}
