package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Element that is its own single-entry context; fold applies operation once, to this element.
 */
public abstract class AbstractContextElement implements CoroutineContext.Element {
    public final CoroutineContext.Key key;

    public AbstractContextElement(CoroutineContext.Key key) {
        this.key = key;
    }

    @Override // unnamed.ContextMap
    public final ContextMap plus(ContextMap context) {
        return ContextElementDefaults.plus(this, context);
    }

    @Override // unnamed.ContextMap
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return ContextElementDefaults.get(this, key);
    }

    @Override // unnamed.ContextMap
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override // unnamed.ContextMap
    public final Object fold(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override // unnamed.ContextMap
    public ContextMap minusKey(CoroutineContext.Key key) {
        return ContextElementDefaults.minusKey(this, key);
    }
}
