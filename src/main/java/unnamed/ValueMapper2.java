package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A synchronized lazy value (Kotlin's lazy { }): the initializer runs once, on the first
 * getValue(), and its result is returned from then on.
 */
public final class ValueMapper2 implements Lazy {
    public final Lazy delegate;

    public ValueMapper2(Function0 initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }

    @Override
    public final boolean isInitialized() {
        return delegate.isInitialized();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
