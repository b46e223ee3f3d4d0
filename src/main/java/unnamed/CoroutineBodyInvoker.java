/*
 * Composable body lambda whose kind, chosen at construction, picks one of three rendering calls.
 * invoke receives a Composer and a changed-flags number. When the low two bits of the flags equal
 * 2 and the composer reports it is skipping, the current group is skipped. Otherwise the chosen
 * body runs with that composer. Either way the call returns Unit. The first constructor stores its
 * first argument in second and its second argument in first. The body casts these fields to
 * kind-specific types, so callers must pass them in that order.
 */
package unnamed;

public final class CoroutineBodyInvoker implements SuspendFunction2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CoroutineBodyInvoker(Object obj, Object obj2, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Fixes kind 2, which falls to the default branch and renders through the layout node's owner
     * host.
     */
    public CoroutineBodyInvoker(LayoutNode layoutNode, NodeScope nodeScope) {
        this.kind = 2;
        this.first = layoutNode;
        this.second = nodeScope;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        Composer composer2;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                composer = (Composer) obj;
                // Low bits 2 mean no input changed, so an already skipping composer can reuse the
                // previous output instead of re-running the body.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    ((StateHolder2) obj3).dispatcher.dispatch((LayoutNode) obj4, composer, 0);
                    break;
                } else {
                    ((ComposerImpl) composer).skipCurrentGroup();
                }
                return unit;
            case 1:
                composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).isSkipping()) {
                    ClipUtils.apply((ModifierHost) obj3, (ComposableLambda3) obj4, composer2, 0);
                    break;
                } else {
                    ((ComposerImpl) composer2).skipCurrentGroup();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                LayoutNode layoutNode = (LayoutNode) obj4;
                if ((intValue & 3) != 2 || !((ComposerImpl) composer3).isSkipping()) {
                    NodeOwner nodeOwner = layoutNode.owner;
                    // Fails fast with a NullPointerException if the layout node has no owner
                    // before its host is used.
                    nodeOwner.getClass();
                    ((NodeOwnerImpl) nodeOwner).host.dispatch((NodeScope) obj3, layoutNode, composer3, 0);
                    break;
                } else {
                    ((ComposerImpl) composer3).skipCurrentGroup();
                }
                return unit;
        }
        return unit;
    }
}
