/*
 * Lazily computes one value from a ContextSupplier and returns that same value on every later
 * call. It uses double-checked locking over a volatile field, whose UNINITIALIZED_VALUE sentinel
 * marks the unset state. The supplier is dropped once it has been used. A supplier that re-enters
 * and stores a different value is reported as a circular dependency.
 */
package unnamed;

import kotlin.UNINITIALIZED_VALUE;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
public final class SingletonProvider implements ValueProvider, Lazy {
    public static final SingletonProviderCompanion Companion = new SingletonProviderCompanion();
    public ContextSupplier provider;
    /**
     * Volatile so that the unlocked fast-path read in getValue sees a fully published value.
     */
    public volatile Object value = UNINITIALIZED_VALUE.INSTANCE;

    public SingletonProvider(ContextSupplier provider) {
        this.provider = provider;
    }

    @Override
    public final Object getValue() {
        Object result;
        Object value = this.value;
        Object uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (value != uninitialized) {
            return value;
        }
        synchronized (this) {
            Object current = this.value;
            if (current == uninitialized) {
                Function0 action = this.provider;
                action.getClass();
                Object created = action.invoke();
                // Re-read after invoke, because a recursive getValue during invoke may already
                // have stored a value; an equal value is tolerated, and a different one throws.
                Object latest = this.value;
                if (latest != uninitialized && !UiHelpers.equalsNullable(latest, created)) {
                    throw new IllegalStateException(("Scoped provider was invoked recursively returning different results: " + latest + " & " + created + ". This is likely due to a circular dependency.").toString());
                }
                this.value = created;
                // Clearing provider lets the supplier be released; it is never called again,
                // because value no longer holds the sentinel.
                this.provider = null;
                current = created;
            }
            result = current;
        }
        return result;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final Object invoke() {
        return getValue();
    }

    @Override
    public final String toString() {
        if (this.value != UNINITIALIZED_VALUE.INSTANCE) {
            return "DoubleCheck(value=" + this.value + ')';
        }
        return "DoubleCheck(value=<not initialized>)";
    }
}
