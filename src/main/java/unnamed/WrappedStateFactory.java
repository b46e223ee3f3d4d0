/*
 * Supplier that calls the wrapped provider on every invoke, expects an AccessGate back and returns
 * a new AccessGateHolder around it each time.
 */
package unnamed;

public final class WrappedStateFactory implements ContextSupplier {

    public static final WrappedStateFactoryCompanion Companion = new WrappedStateFactoryCompanion();
    public final ContextSupplier provider;

    public WrappedStateFactory(final ContextSupplier provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        final WrappedStateFactoryCompanion wrappedStateFactoryCompanion = Companion;
        // A result of another type fails with ClassCastException, and a null result fails at
        // getClass before any wrapping.
        final AccessGate invoked = (AccessGate) this.provider.invoke();
        wrappedStateFactoryCompanion.getClass();
        invoked.getClass();
        return new AccessGateHolder(invoked);
    }
}
