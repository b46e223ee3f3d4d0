package unnamed;

public final class SingletonProvider implements ContextSupplier, InputMethodProvider {
    public static final SingletonProviderCompanion Companion = new SingletonProviderCompanion();
    public ContextSupplier provider;
    public volatile Object value = CoroutineUtils.UNINITIALIZED;

    public SingletonProvider(ContextSupplier provider) {
        this.provider = provider;
    }

    /**
     * Double-checked locking; the volatile read avoids locking once a value is set.
     */
    @Override
    public final Object getValue() {
        Object result;
        Object value = this.value;
        Object uninitialized = CoroutineUtils.UNINITIALIZED;
        if (value != uninitialized) {
            return value;
        }
        synchronized (this) {
            Object current = this.value;
            if (current == uninitialized) {
                Action action = this.provider;
                action.getClass();
                // The provider may re-enter getValue on this thread through the reentrant lock; a
                // nested result is accepted only if it equals this one, otherwise this throws.
                Object created = action.invoke();
                Object latest = this.value;
                if (latest != uninitialized && !UiHelpers.equalsNullable(latest, created)) {
                    throw new IllegalStateException(("Scoped provider was invoked recursively returning different results: " + latest + " & " + created + ". This is likely due to a circular dependency.").toString());
                }
                this.value = created;
                // Dropped after the first creation; it is never called again.
                this.provider = null;
                current = created;
            }
            result = current;
        }
        return result;
    }

    @Override
    public final Object invoke() {
        return getValue();
    }

    @Override
    public final String toString() {
        if (this.value != CoroutineUtils.UNINITIALIZED) {
            return "DoubleCheck(value=" + this.value + ')';
        }
        return "DoubleCheck(value=<not initialized>)";
    }
}
