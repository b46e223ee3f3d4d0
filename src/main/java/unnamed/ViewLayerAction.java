/*
 * One-argument function object whose behaviour is chosen by mode, so one class serves several
 * callbacks. Mode 0 draws an embedded Android view into a Compose draw scope, 1 builds an item-set
 * binding, 2 finds the drag-and-drop target under the drag position, 3 applies alpha, scale and
 * shadow color to a graphics layer, 4 maps an interaction phase to a color, and 5 filters
 * focus-search candidates. Any other mode draws a render layer through a holder's canvas scope,
 * and each mode reads target, view and owner as different types.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

public final class ViewLayerAction extends LambdaBase implements UnaryFunction {
    public final int mode;
    public final Object target;
    public final Object view;
    public final Object owner;

    /**
     * The types of target, view and owner depend on mode; a mismatched combination fails with a
     * ClassCastException in invoke.
     */
    public ViewLayerAction(Object target, Object view, Object owner, int mode) {
        super(1);
        this.mode = mode;
        this.target = target;
        this.view = view;
        this.owner = owner;
    }

    /**
     * Always mode 0; the holder passed as source is the view that gets drawn.
     */
    public ViewLayerAction(EmbeddedViewFactoryHolder view, UiLayoutNode owner, EmbeddedViewFactoryHolder source) {
        super(1);
        this.mode = 0;
        this.target = view;
        this.owner = owner;
        this.view = source;
    }

    @Override
    public final Object invoke(Object argument) {
        int mode = this.mode;
        if (mode != 0) {
            boolean result = false;
            UnitValue unit = UnitValue.INSTANCE;
            ColorValue color = null;
            Object resultValue = null;
            Object view = this.view;
            Object owner = this.owner;
            Object target = this.target;
            switch (mode) {
                case 1:
                    return new ItemSetBinding((ItemSet) target, view, (ItemSetConfig) owner, 0);

                case 2: {
                    TraversableNode node = (TraversableNode) argument;
                    DragDropTarget dropTarget = (DragDropTarget) node;
                    DragDropCoordinator coordinator = (DragDropCoordinator) ((RootComposeView) AppUtils2.requireOwner((DragDropTarget) view)).getDragAndDropManager();
                    // Nodes that are not among the coordinator's active targets are skipped, and
                    // traversal goes on.
                    if (!coordinator.activeTargets.contains(dropTarget)) {
                        return TraversalAction.ContinueTraversal;
                    }
                    // The first active target containing the drag position is stored in the
                    // FlowState and stops the traversal, so later matches are never seen.
                    if (!AppUtils.containsPoint(dropTarget, AppUtils2.getDragEventPosition((ObjectWrapper) owner))) {
                        return TraversalAction.ContinueTraversal;
                    }
                    ((FlowState) target).value = node;
                    return TraversalAction.CancelTraversal;
                }

                case 3: {
                    LayerPropertyScope layerScope = (LayerPropertyScope) argument;
                    AnimatedValue scale = (AnimatedValue) view;
                    AnimatedValue alpha = (AnimatedValue) target;
                    // Missing animations fall back to opacity 1, scale 1 on both axes and an
                    // unspecified shadow color.
                    layerScope.setAlpha(alpha != null ? ((Number) alpha.getValue()).floatValue() : 1.0F);
                    layerScope.setScaleX(scale != null ? ((Number) scale.getValue()).floatValue() : 1.0F);
                    layerScope.setScaleY(scale != null ? ((Number) scale.getValue()).floatValue() : 1.0F);
                    AnimatedValue shadowColor = (AnimatedValue) owner;
                    long value;
                    if (shadowColor != null) {
                        value = ((ColorValue) shadowColor.getValue()).value;
                    } else {
                        value = ColorValue.UNSPECIFIED;
                    }
                    layerScope.setAmbientShadowColor(value);
                    return unit;
                }

                case 4: {
                    InteractionPhase state = (InteractionPhase) argument;
                    StyleProvider props = (StyleProvider) owner;
                    int ordinal = state.ordinal();
                    // Only phase ordinal 1 yields the target color; ordinals 0 and 2 give
                    // ColorValue.UNSPECIFIED, as does a null target, and any other ordinal goes to
                    // Failures.unexpectedBranch.
                    if (ordinal == 0) {
                        StyleValue style = ((DefaultStyleProvider) props).style;
                    } else if (ordinal == 1) {
                        color = (ColorValue) target;
                        resultValue = color;
                    } else if (ordinal == 2) {
                        StyleValue style = ((DefaultStyleProvider) props).style;
                    } else {
                        Failures.unexpectedBranch();
                        return resultValue;
                    }
                    long value;
                    if (resultValue != null) {
                        value = color.value;
                    } else {
                        value = ColorValue.UNSPECIFIED;
                    }
                    resultValue = new ColorValue(value);
                    return resultValue;
                }

                case 5: {
                    FocusCandidate node = (FocusCandidate) argument;
                    // A candidate equal to target yields false, and the root is reported as an
                    // illegal state and yields null; any other candidate is judged by the owner
                    // predicate.
                    if (!UiHelpers.equalsNullable(node, (FocusCandidate) target)) {
                        if (UiHelpers.equalsNullable(node, ((FocusTree) view).rootNode)) {
                            Logger2.reportIllegalState("Focus search landed at the root.");
                            return resultValue;
                        }
                        result = (Boolean) ((UnaryFunction) owner).invoke(node);
                    }
                    resultValue = result;
                    return resultValue;
                }

                default: {
                    DrawingScope drawScope = (DrawingScope) argument;
                    LayerDrawScope wrapper = (LayerDrawScope) target;
                    DrawScopeHolder measureScope = wrapper.drawScope;
                    RenderLayer previousLayer = wrapper.currentLayer;
                    // The drawn layer is current while the action runs; the outer finally restores
                    // the previous layer even if drawing throws.
                    wrapper.currentLayer = (RenderLayer) view;

                    try {
                        DensityScope newDensity = drawScope.getDrawContext().getDensity();
                        LayoutDirectionValue newDirection = drawScope.getDrawContext().getLayoutDirection();
                        DrawSink canvas = drawScope.getDrawContext().getCanvas();
                        long newSize = drawScope.getDrawContext().getSize();
                        LayerHandle newProfile = (LayerHandle) drawScope.getDrawContext().graphicsLayer;
                        LayerDrawAction action = (LayerDrawAction) owner;
                        // The holder's density, direction, canvas, size and layer are captured so
                        // they can be put back after drawing.
                        DensityScope density = measureScope.canvasScope.getDensity();
                        LayoutDirectionValue oldDirection = measureScope.canvasScope.getLayoutDirection();
                        DrawSink oldSink = measureScope.canvasScope.getCanvas();
                        long oldSize = measureScope.canvasScope.getSize();
                        CanvasScope measureScopeDelegate = measureScope.canvasScope;
                        LayerHandle profile = (LayerHandle) measureScopeDelegate.graphicsLayer;
                        // The holder is pointed at the incoming draw context, so the action draws
                        // onto this scope's canvas at this scope's size.
                        measureScopeDelegate.setDensity(newDensity);
                        measureScopeDelegate.setLayoutDirection(newDirection);
                        measureScopeDelegate.setCanvas(canvas);
                        measureScopeDelegate.setSize(newSize);
                        measureScopeDelegate.graphicsLayer = newProfile;
                        // Saving here pairs with restore in the finally, so transforms or clips
                        // applied by the action do not carry over to later drawing.
                        canvas.save();

                        try {
                            action.invoke(wrapper);
                        } finally {
                            // Put the holder's previous drawing state back once the layer is drawn.
                            canvas.restore();
                            CanvasScope restoredScope = measureScope.canvasScope;
                            restoredScope.setDensity(density);
                            restoredScope.setLayoutDirection(oldDirection);
                            restoredScope.setCanvas(oldSink);
                            restoredScope.setSize(oldSize);
                            restoredScope.graphicsLayer = profile;
                        }
                    } finally {
                        wrapper.currentLayer = previousLayer;
                    }
                    return unit;
                }
            }
        }

        DrawingScope drawScope = (DrawingScope) argument;
        EmbeddedViewHolder holder = (EmbeddedViewFactoryHolder) this.target;
        UiLayoutNode layoutNode = (UiLayoutNode) this.owner;
        View view = (EmbeddedViewFactoryHolder) this.view;

        DrawSink canvas = drawScope.getDrawContext().getCanvas();

        // 8 is View.GONE; gone views are not drawn at all.
        if (holder.getView().getVisibility() != 8) {
            holder.isDrawing = true;
            NodeOwner semantics = layoutNode.owner;
            RootComposeView semanticsView = semantics instanceof RootComposeView ? (RootComposeView) semantics : null;

            // Drawing happens only when the layout node belongs to a RootComposeView; the canvas
            // is converted to a native Android Canvas for View.draw.
            if (semanticsView != null) {
                Canvas nativeCanvas = CanvasInterop.toNativeCanvas(canvas);
                semanticsView.getAndroidViewsHandler$ui();
                view.draw(nativeCanvas);
            }
            holder.isDrawing = false;
        }

        return UnitValue.INSTANCE;
    }
}
