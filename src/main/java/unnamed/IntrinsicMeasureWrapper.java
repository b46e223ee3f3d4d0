/*
 * Lookahead coordinator for a layout-modifier node. Every intrinsic-size query and every
 * measurement is forwarded to the owner's layout modifier, with this wrapper as the scope and the
 * wrapped coordinator's lookahead delegate as the child. That delegate is fetched anew on each
 * call, so it follows whatever the wrapped coordinator currently holds. measure stores the
 * modifier's result on this wrapper and returns the wrapper as the placeable, and alignment lines
 * are computed and then cached per line.
 */
package unnamed;

public final class IntrinsicMeasureWrapper extends LookaheadNodeCoordinator {
    public final ModifierCoordinator owner;

    public IntrinsicMeasureWrapper(ModifierCoordinator wrapper) {
        super(wrapper);
        owner = wrapper;
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        ModifierCoordinator wrapper = owner;
        LayoutMeasurer modifier = wrapper.layoutModifier;
        CoordinatorNode wrapped = wrapper.wrapped;
        LookaheadNodeCoordinator oldCoordinator = wrapped.getLookaheadDelegate();
        return modifier.minIntrinsicWidth(this, oldCoordinator, height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        ModifierCoordinator wrapper = owner;
        LayoutMeasurer modifier = wrapper.layoutModifier;
        CoordinatorNode wrapped = wrapper.wrapped;
        LookaheadNodeCoordinator oldCoordinator = wrapped.getLookaheadDelegate();
        return modifier.minIntrinsicHeight(this, oldCoordinator, width);
    }

    @Override
    public final int calculateAlignmentLine(AlignmentKey alignmentLine) {
        int position = AppLogger.computeAlignmentLine(this, alignmentLine);
        // Each computed position is cached under its alignment line and overwrites any earlier
        // value for that line.
        cachedAlignmentLines.store(position, alignmentLine);
        return position;
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        ModifierCoordinator wrapper = owner;
        LayoutMeasurer modifier = wrapper.layoutModifier;
        CoordinatorNode wrapped = wrapper.wrapped;
        LookaheadNodeCoordinator oldCoordinator = wrapped.getLookaheadDelegate();
        return modifier.maxIntrinsicWidth(this, oldCoordinator, height);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        ModifierCoordinator wrapper = owner;
        LayoutMeasurer modifier = wrapper.layoutModifier;
        CoordinatorNode wrapped = wrapper.wrapped;
        LookaheadNodeCoordinator oldCoordinator = wrapped.getLookaheadDelegate();
        return modifier.maxIntrinsicHeight(this, oldCoordinator, width);
    }

    @Override
    public final PlaceableItem measure(long constraints) {
        // Constraints are applied before the modifier runs. The modifier's result then becomes
        // this wrapper's measure result, and callers place the wrapper itself.
        applyConstraints(constraints);
        new ConstraintsBox(constraints);
        ModifierCoordinator wrapper = owner;
        LayoutMeasurer modifier = wrapper.layoutModifier;
        CoordinatorNode wrapped = wrapper.wrapped;
        LookaheadNodeCoordinator oldCoordinator = wrapped.getLookaheadDelegate();
        setMeasureResult(modifier.measure(this, oldCoordinator, constraints));
        return this;
    }
}
