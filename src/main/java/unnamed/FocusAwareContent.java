/*
 * Composable body that emits one layout node for a text field and then decides whether the cursor
 * and its selection handle appear. When the change flags require work, it builds a
 * TextFieldMeasurePolicy from the captured state and installs it on a reusable node. It then
 * derives cursor visibility from the focus state and hands listState to ComposeHelpers.
 */
package unnamed;

public final class FocusAwareContent implements TwoArgFunction {
    public final SuspendFunction $onSelect;
    public final TextFieldSelectionState $listState;
    public final TextEditState $textStyle;
    public final DensityScope $locale;
    public final boolean $showCursor;
    public final OffsetMapping $textColors;
    public final int $index;
    public final TextFieldFocusState $focusState;


    public FocusAwareContent(TextFieldSelectionState listState, TextFieldFocusState focusState, boolean showCursor, SuspendFunction onSelect, TextEditState textStyle, OffsetMapping textColors, DensityScope locale, int index) {
        this.$listState = listState;
        this.$focusState = focusState;
        this.$showCursor = showCursor;
        this.$onSelect = onSelect;
        this.$textStyle = textStyle;
        this.$textColors = textColors;
        this.$locale = locale;
        this.$index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int flags = (Integer) changed;
        boolean z = true;
        // The body runs unless the low two flag bits equal 2, and bit 0 is passed on separately as
        // the force flag.
        boolean shouldRender = (flags & 3) != 2;
        int force = flags & 1;
        ComposerImpl impl = (ComposerImpl) composer2;
        if (impl.shouldExecute(force, shouldRender)) {
            OpaqueKey invocation = ComposerKeys.invocationKey;
            TextFieldFocusState focusState = this.$focusState;
            TextFieldMeasurePolicy measurePolicy = new TextFieldMeasurePolicy(focusState, this.$onSelect, this.$textStyle, this.$textColors, this.$locale, this.$index);
            ModifierCompanion modifierCompanion = Modifier.Companion;
            long keyHash = impl.compoundKeyHash;
            // Folds the 64-bit key hash into an int by XOR of its halves, so 0x0000000300000005
            // gives 3 ^ 5 = 6.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier modifier = ComposedModifiers.materializeModifier(impl, modifierCompanion);
            NodeFactory factory = NodeSetters.nodeFactory;
            // Emit the layout node, creating it on first composition and reusing it afterwards
            impl.startReusableNode();
            // The first composition creates the node from the factory, and later passes reuse the
            // existing node.
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            Updater.set(impl, NodeSetters.setMeasurePolicy, measurePolicy);
            Updater.set(impl, NodeSetters.setLocalMap, localMap);
            Integer hashValue = compositeKeyHash;
            Updater.set(impl, NodeSetters.setCompositeKeyHash, hashValue);
            Updater.init(impl, NodeSetters.initNode);
            Updater.set(impl, NodeSetters.setModifier, modifier);
            impl.end(true);
            HandleState handleState = focusState.getHandleState();
            HandleState none = HandleState.None;
            boolean showCursor = this.$showCursor;
            // The cursor is visible only when all of these hold: the handle state is not None, the
            // layout result is non-null and positioned, and showCursor is true.
            if (handleState != none && focusState.getLayoutResult() != null) {
                LayoutResultHolder layoutResult = focusState.getLayoutResult();
                if (!layoutResult.isPositioned() || !showCursor) {
                    z = false;
                }
            } else {
                z = false;
            }
            TextFieldSelectionState listState = this.$listState;
            ComposeHelpers.updateCursorVisibility(listState, z, impl, 0);
            // Each branch opens its own replace group key, so switching the handle on or off
            // replaces that group without shifting later slots.
            if (focusState.getHandleState() == HandleState.Cursor && showCursor) {
                impl.startReplaceGroup(-714666198);
                ComposeHelpers.selectionHandle(listState, impl, 0);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-714589318);
                impl.end(false);
            }
        } else {
            // Nothing needs recomposing, so the previous output for this group is kept.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
