/*
 * Coroutine-context element with two shared instances, ZERO and ONE, that differ only in their
 * variant number. Every method dispatches on the variant, but each branch returns the same result
 * except getWeight: variant 0 weighs 0.0 and any other variant 1.0. The key is always
 * Variant.VARIANT_19. Lookup, removal and combination are delegated to UiHelpers with this element
 * as the receiver. fold calls the supplied function once with the accumulator and this element.
 */
package unnamed;

public final class ContextElement implements LogMessage {
    public static final ContextElement ZERO = new ContextElement(0);
    public static final ContextElement ONE = new ContextElement(1);
    public final int variant;

    public ContextElement(int i) {
        this.variant = i;
    }

    @Override
    public final Element get(ContextKey contextKey) {
        switch (this.variant) {
            case 0:
                return UiHelpers.findElement(this, contextKey);
            case 1:
                return UiHelpers.findElement(this, contextKey);
            default:
                return UiHelpers.findElement(this, contextKey);
        }
    }

    @Override
    public final ContextKey getKey() {
        switch (this.variant) {
            case 0:
                return Variant.VARIANT_19;
            case 1:
                return Variant.VARIANT_19;
            default:
                return Variant.VARIANT_19;
        }
    }

    @Override
    public final float getWeight() {
        switch (this.variant) {
            case 0:
                return 0.0f;
            case 1:
                return 1.0f;
            default:
                return 1.0f;
        }
    }

    @Override
    public final Object fold(SuspendFunction2 suspendFunction2, Object obj) {
        switch (this.variant) {
            case 0:
                return suspendFunction2.invoke(obj, this);
            case 1:
                return suspendFunction2.invoke(obj, this);
            default:
                return suspendFunction2.invoke(obj, this);
        }
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        switch (this.variant) {
            case 0:
                return UiHelpers.filterElement(this, contextKey);
            case 1:
                return UiHelpers.filterElement(this, contextKey);
            default:
                return UiHelpers.filterElement(this, contextKey);
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        switch (this.variant) {
            case 0:
                return UiHelpers.combineElements(this, coroutineContext);
            case 1:
                return UiHelpers.combineElements(this, coroutineContext);
            default:
                return UiHelpers.combineElements(this, coroutineContext);
        }
    }
}
