/*
 * A context element identified by a single key. plus, get and minusKey defer to shared default
 * helpers, while fold treats this element as a one-entry context.
 */
package unnamed;

public abstract class AbstractContextElement implements ContextElement {
    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override // unnamed.ContextMap
    public final ContextMap plus(ContextMap context) {
        return ContextElementDefaults.plus(this, context);
    }

    @Override // unnamed.ContextMap
    public ContextElement get(ContextKey key) {
        return ContextElementDefaults.get(this, key);
    }

    @Override // unnamed.ContextMap
    public final ContextKey getKey() {
        return this.key;
    }

    @Override // unnamed.ContextMap
    public final Object fold(SuspendFunction2 operation, Object initial) {
        // Only this element is visited, so the result is operation(initial, this).
        return operation.invoke(initial, this);
    }

    @Override // unnamed.ContextMap
    public ContextMap minusKey(ContextKey key) {
        return ContextElementDefaults.minusKey(this, key);
    }
}
