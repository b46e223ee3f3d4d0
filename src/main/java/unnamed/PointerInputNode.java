/*
 * Modifier element for pointer input whose touch handler is set after construction and read
 * through getTouchHandler, which throws a lateinit error while it is still null. Acting as a
 * single element, fold applies the operation once to this node and any tests the predicate on this
 * node alone.
 */
package unnamed;

public final class PointerInputNode implements UiModifierElement {
    public TouchHandler touchHandler;
    public TouchState touchState;
    public boolean attached;
    public final SectionSyncManager pointerListener = new SectionSyncManager(this);

    public final UnaryCallback getTouchHandler() {
        TouchHandler handler = this.touchHandler;
        if (handler != null) {
            return handler;
        }
        NullChecks.throwLateinit("onTouchEvent");
        throw null;
    }

    @Override
    public final UiModifier combineWith(UiModifier other) {
        return SharedHelpers.combineWith(this, other);
    }

    @Override
    public final Object fold(BinaryCallback operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean any(UnaryCallback predicate) {
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }
}
