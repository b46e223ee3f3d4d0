/*
 * A base node that holds back a focus-target update until a pointer gesture or a host lifecycle
 * event ends it. Action state 4 on a pointer that matchesItem accepts sets pendingRefresh and may
 * resolve a target right away. Action state 5, reset, host pause, stop and destroy all call
 * flushPending, which clears the flag and, while attached, hands the update to the ancestor found
 * by its traversal or else applies null. Subclasses supply matchesItem and applyTarget.
 */
package unnamed;

import java.util.List;

public abstract class FocusHandlingView extends NodeBase implements FocusListener, KeyListener, LifecycleCallback {
    /**
     * Set only by a matching pointer with action state 4 and cleared by flushPending, so repeated
     * flushes after the first do nothing until the next such event.
     */
    public boolean pendingRefresh;
    public ViewAnchor anchorView;
    /**
     * Target applied by resolveAndApply when no ancestor is found or the ancestor's own target is
     * null.
     */
    public ViewTarget fallbackTarget;

    public FocusHandlingView(ViewTarget viewTarget, ViewAnchor viewAnchor) {
        this.anchorView = viewAnchor;
        this.fallbackTarget = viewTarget;
    }

    @Override
    public final boolean canHandleBack() {
        return false;
    }

    /**
     * The flag is cleared before attachment is checked, so a pending refresh on a detached node is
     * dropped rather than kept for later.
     */
    public final void flushPending() {
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            if (this.attached) {
                FlowState flowState = new FlowState();
                NodeTraversal.traverseAncestors(this, new AncestorVisitor(flowState, 1));
                FocusHandlingView focusHandlingView = (FocusHandlingView) flowState.value;
                if (focusHandlingView != null) {
                    focusHandlingView.resolveAndApply();
                } else {
                    applyTarget(null);
                }
            }
        }
    }

    /**
     * Without an anchor no padding is added; with one, 10 units on the left and right and 40 on
     * the top and bottom are converted through the node's layout density.
     */
    @Override
    public final long getOffsetPadding() {
        if (this.anchorView == null) {
            Insets.Companion.getClass();
            return Insets.ZERO;
        }
        Density density = NodeUtilsKt.requireLayoutNodeCoordinator(this).density;
        int left = density.toPx(10.0f);
        int top = density.toPx(40.0f);
        int right = density.toPx(10.0f);
        int bottom = density.toPx(40.0f);
        Insets.Companion.getClass();
        return InsetsCompanion.of(left, top, right, bottom);
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onHostDestroyed() {
        flushPending();
    }

    @Override
    public final void onHostPause() {
        flushPending();
    }

    @Override
    public final void onHostStop() {
        flushPending();
    }

    /**
     * Only the Main phase is handled, and only the first pointer that matchesItem accepts is
     * examined; the method returns after that pointer whatever its action state, and other action
     * states change nothing.
     */
    @Override
    public final void onPointerEvent(MotionEventState motionEventState, Phase phase, long pointer) {
        if (phase == Phase.Main) {
            List list = motionEventState.pointers;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (matchesItem(((Pointer) list.get(i)).id)) {
                    int action = motionEventState.actionState;
                    ActionType.Companion.getClass();
                    if (action == 4) {
                        this.pendingRefresh = true;
                        refreshIfNeeded();
                        return;
                    } else {
                        if (motionEventState.actionState == 5) {
                            flushPending();
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onReset() {
        flushPending();
    }

    /**
     * The flag starts true and the descendant visitor may clear it; resolveAndApply runs only if
     * the flag is still true after the traversal.
     */
    public final void refreshIfNeeded() {
        BoundFlag boundFlag = new BoundFlag();
        boundFlag.value = true;
        NodeTraversal.traverseDescendants(this, new DescendantVisitor(boundFlag));
        if (boundFlag.value) {
            resolveAndApply();
        }
    }

    /**
     * Uses the fallbackTarget of the ancestor node found by the traversal, and falls back to this
     * node's own when there is no such ancestor or its target is null.
     */
    public final void resolveAndApply() {
        FlowState flowState = new FlowState();
        NodeTraversal.traverseAncestors(this, new TraversalLambda(25, flowState));
        FocusHandlingView focusHandlingView = (FocusHandlingView) flowState.value;
        ViewTarget viewTarget = focusHandlingView != null ? focusHandlingView.fallbackTarget : null;
        if (viewTarget == null) {
            viewTarget = this.fallbackTarget;
        }
        applyTarget(viewTarget);
    }

    public abstract void applyTarget(FocusTarget viewTarget);

    public abstract boolean matchesItem(int pointerId);
}
