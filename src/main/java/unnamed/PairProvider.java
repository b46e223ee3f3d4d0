/*
 * Builds a new ChannelProfilePair on each invoke, pairing the ChannelRepository returned by first
 * with the ProfileRequest returned by second.
 */
package unnamed;

public final class PairProvider implements ContextSupplier {
    public static final PairProviderCompanion Companion = new PairProviderCompanion();
    public final ContextSupplier first;
    public final ContextSupplier second;

    public PairProvider(ContextSupplier first, ContextSupplier second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        PairProviderCompanion companion = Companion;
        ChannelRepository repository = (ChannelRepository) this.first.invoke();
        ProfileRequest request = (ProfileRequest) this.second.invoke();
        companion.getClass();
        // If either supplier returned null, these getClass calls throw NullPointerException before
        // the pair is built.
        repository.getClass();
        request.getClass();
        return new ChannelProfilePair(repository, request);
    }
}
