/*
 * Runs one of several three-argument callbacks, chosen by an integer kind, with a single captured
 * object that each case casts to the type it needs. Each case unpacks its arguments by casting.
 * Most cases run a side effect and return the unit value. Kind 2 returns a Boolean, and kind 12
 * and the default return a built modifier. The composable cases follow the Compose pattern: they
 * use the changed bits to decide whether to run or skip the group. They rebuild a remembered slot
 * only when a key changed or the slot still holds the sentinel. The shown constructor sets kind 4
 * and keeps only the state, so it never stores the owner.
 */
package unnamed;

// The cases of ComposeLambda2.java whose types exist nowhere in the tree, with the constructor only kind 4 uses; out of
// the build (README): 0, 4 and 9 coroutine cancellation handlers (ErrorCallback, ConflatedState, PermitPool); 2, 3, 12 and the default Compose text-selection and pointer internals
// (TextFieldSelectionController, PointerTracker, HoverCallback, TextSelectionManager); 5 a Back button
// (ButtonComposables.renderButton); 6 the parental page's header (ParentalState); 8 a request route
// builder (SectionSyncManager); 11 a modifier chain's content (ModifierChain).

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlinx.serialization.KSerializer;

public abstract class ComposeLambda2Parked {
    /**
     * Selects the switch case in invokeParked. Any value that no case matches, including 1, 7 and
     * 10, runs the default text-selection modifier case.
     */
    public int kind;
    /**
     * Each case casts this to its own type, so a kind paired with a captured object of another
     * type throws ClassCastException at the cast.
     */
    public Object captured;

    /**
     * Builds only kind 4 and stores the state as the captured object; the owner parameter is not
     * kept.
     */
    public ComposeLambda2Parked(ConflatedState conflatedState, StateOwner owner) {
        this.kind = 4;
        this.captured = conflatedState;
    }

    /**
     * The three arguments are positional and typed per case, and a null or wrongly typed argument
     * fails at that case's cast or unboxing.
     */
    public final Object invokeParked(Object first, Object second, Object third) {
        int kind = this.kind;
        Sentinel sentinel = ComposeSentinels.sentinel;
        UnitValue unit = UnitValue.INSTANCE;
        Object captured = this.captured;
        switch (kind) {
            // Hands the throwable to the captured callback; the execution context is cast but not
            // otherwise used.
            case 0: {
                ErrorCallback errorCallback = (ErrorCallback) captured;
                Throwable error = (Throwable) first;
                ExecutionContext context = (ExecutionContext) third;
                errorCallback.invoke(error);
                return unit;
            }
            case 2: {
                TextFieldSelectionController controller = (TextFieldSelectionController) captured;
                int start = ((Integer) first).intValue();
                int end = ((Integer) second).intValue();
                boolean alreadyMapped = ((Boolean) third).booleanValue();
                boolean handled = true;
                // Indices that are not yet mapped go through the offset mapper before the
                // comparison; when alreadyMapped is true they are used as given.
                if (!alreadyMapped) {
                    start = controller.offsetMapper.mapIndex(start);
                }
                if (!alreadyMapped) {
                    end = controller.offsetMapper.mapIndex(end);
                }
                // Only an active controller takes a new selection; an inactive one reports false
                // without touching the editor.
                if (controller.active) {
                    long packed = controller.selection.packed;
                    PackedRangeCompanion rangeCompanion = PackedRange.Companion;
                    // packed selection: start in the high 32 bits, end in the low 32 bits
                    if (start != (int) (packed >> 32) || end != (int) (packed & 0xffffffffL)) {
                        // Both ends must lie in 0..text length. For example, start 3 and end 1 on
                        // a five-character text passes (min 1, max 3), while end 6 fails.
                        int min = Math.min(start, end);
                        SelectionHandleMode noHandle = SelectionHandleMode.None;
                        if (min >= 0 && Math.max(start, end) <= controller.selection.annotated.text.length()) {
                            // A non-empty range from unmapped input turns the editor active; a
                            // collapsed range, or any pre-mapped one, clears busy and drops the
                            // handle mode instead.
                            if (!alreadyMapped && start != end) {
                                controller.editor.setActive(true);
                            } else {
                                TextSelectionManager editor = controller.editor;
                                editor.setBusy(false);
                                editor.setSelectionMode(noHandle);
                            }
                            // Reports a new edit state that keeps the annotated text, carries the
                            // new range and leaves its third field null.
                            controller.host.onChange.invoke(new TextEditState(controller.selection.annotated, SelectionUtils.createRange(start, end), null));
                        } else {
                            // Out-of-range indices reset the editor the same way but report the
                            // change as not handled.
                            TextSelectionManager editor = controller.editor;
                            editor.setBusy(false);
                            editor.setSelectionMode(noHandle);
                            handled = false;
                        }
                    } else {
                        // The requested range equals the current selection, so nothing is sent.
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            }
            // Emits the current change's position with the resolver default; the previous change
            // and the drag offset are not used.
            case 3: {
                PointerTracker tracker = (PointerTracker) captured;
                PointerChange previous = (PointerChange) first;
                PointerChange current = (PointerChange) second;
                DragOffset dragOffset = (DragOffset) third;
                long position = current.position;
                PositionSink sink = tracker.sink;
                SelectionResolver.Companion.getClass();
                sink.emit(position, SelectionResolverDefaults.value);
                return unit;
            }
            // Clears the atomically updated field and then the state's value, both to null; cause
            // and context are ignored.
            case 4: {
                ConflatedState state = (ConflatedState) captured;
                Throwable cause = (Throwable) first;
                UnitValue ignored = (UnitValue) second;
                ExecutionContext context = (ExecutionContext) third;
                ConflatedState.stateUpdater.set(state, null);
                state.setValue(null);
                return unit;
            }
            case 5: {
                Action action = (Action) captured;
                ComposeScope2 scope = (ComposeScope2) first;
                ComposerApi composer = (ComposerApi) second;
                int changed = ((Integer) third).intValue();
                scope.getClass();
                SlotComposer slotComposer = (SlotComposer) composer;
                // Bit 0 of changed and whether bits 0 and 4 together differ from 16 go to
                // shouldExecute; when it returns false the whole group is skipped to its end.
                if (slotComposer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    GroupKey groupKey = ComposeTheme.key;
                    // A ghost-style button labelled Back that runs the captured action.
                    ButtonComposables.renderButton("Back", action, null, ButtonVariant.Ghost, null, false, slotComposer, 3078, 52);
                } else {
                    slotComposer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ParentalState parentalState = (ParentalState) captured;
                ComposeScope2 scope = (ComposeScope2) first;
                ComposerApi composer = (ComposerApi) second;
                int changed = ((Integer) third).intValue();
                scope.getClass();
                SlotComposer slotComposer = (SlotComposer) composer;
                if (slotComposer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    GroupKey groupKey = ComposeTheme.key;
                    // The subtitle line shows whether the parental PIN is set.
                    UiHelpers.showText("Parental controls", null, parentalState.pin.isSet ? "PIN set" : "No PIN set", null, slotComposer, 6, 10);
                    return unit;
                }
                slotComposer.skipToGroupEnd();
                return unit;
            }
            case 8: {
                final SectionSyncManager sectionSyncManager = (SectionSyncManager) captured;
                int index = ((Integer) first).intValue();
                final String name = (String) second;
                final ArgType argType = (ArgType) third;
                // The getClass calls act as null checks, throwing NullPointerException on a null
                // name or argument type.
                name.getClass();
                argType.getClass();
                // optional arguments and query-only types go into the query, the rest into the path
                ParamKind paramKind = !(argType instanceof QueryOnlyArgType) && !((KSerializer) sectionSyncManager.source).getDescriptor().isElementOptional(index) ? ParamKind.PATH : ParamKind.QUERY;
                // The switch keys on the enum ordinal: case 0 appends a path segment to the stored
                // string and case 1 adds a query parameter whose value is the braced name.
                switch (paramKind.ordinal()) {
                    case 0:
                        String placeholder = SharedHelpers.wrap('}', "{", name);
                        sectionSyncManager.store = new StringBuilder((String) sectionSyncManager.store).append('/').append(placeholder).toString();
                        return unit;
                    case 1:
                        sectionSyncManager.appendQueryParam(name, "{" + name + "}");
                        return unit;
                    default:
                        MediaCallbackAdapter.throwDefault();
                        return null;
                }
            }
            case 9: {
                PermitPool permitPool = (PermitPool) captured;
                Throwable cause = (Throwable) first;
                UnitValue ignored = (UnitValue) second;
                ExecutionContext context = (ExecutionContext) third;
                // Returns one permit to the pool whatever the cause; the context is not used.
                permitPool.release();
                return unit;
            }
            case 11: {
                ModifierChain modifierChain = (ModifierChain) captured;
                BinaryCallback content = (BinaryCallback) first;
                ComposerApi composer = (ComposerApi) second;
                int changed = ((Integer) third).intValue();
                content.getClass();
                // When the caller gave no change bits for the content (bits 1 and 2 clear), they
                // are derived from an instance comparison: 4 if the content changed, 2 if it is
                // the same.
                if ((changed & 6) == 0) {
                    changed |= ((SlotComposer) composer).changedInstance(content) ? 4 : 2;
                }
                SlotComposer slotComposer = (SlotComposer) composer;
                // The mask 19 covers bits 0, 1 and 4, so the group may be skipped only when those
                // bits equal 18.
                if (slotComposer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    GroupKey groupKey = ComposeTheme.key;
                    // Renders the chain with a content lambda remembered under a fixed key.
                    LayoutHelpers.render(modifierChain, true, ComposeUtilsKt.rememberKeyedState(578297134, new ContentLambda(1, content), slotComposer), slotComposer, 432);
                } else {
                    slotComposer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                HoverCallback hoverCallback = (HoverCallback) captured;
                UiModifier modifier = (UiModifier) first;
                ComposerApi composer = (ComposerApi) second;
                ((Integer) third).getClass();
                SlotComposer slotComposer = (SlotComposer) composer;
                // startGroup pairs with endGroup(false) before the return. The slots below are
                // read in a fixed order, and changing that order would mismatch remembered values
                // across recompositions.
                slotComposer.startGroup(-102778667);
                GroupKey groupKey = ComposeTheme.key;
                Object scopeSlot = slotComposer.nextSlot();
                ComposerApi.Companion.getClass();
                // On first composition the slot still holds the sentinel, so the launch scope is
                // created and stored in it.
                if (scopeSlot == sentinel) {
                    scopeSlot = ButtonComposables.rememberScope(slotComposer);
                    slotComposer.updateValue(scopeSlot);
                }
                LaunchScope launchScope = (LaunchScope) scopeSlot;
                Object stateSlot = slotComposer.nextSlot();
                if (stateSlot == sentinel) {
                    // The hover state starts out null.
                    stateSlot = UiHelpers.createState(null);
                    slotComposer.updateValue(stateSlot);
                }
                MutableStateValue hoverState = (MutableStateValue) stateSlot;
                MutableStateValue latestCallback = UiHelpers.deriveState(hoverCallback, slotComposer);
                boolean keyChanged = slotComposer.changed(null);
                Object effectSlot = slotComposer.nextSlot();
                // The reset effect is rebuilt when its null key reports a change or on first
                // composition.
                if (keyChanged || effectSlot == sentinel) {
                    effectSlot = new StateResetLambda(hoverState, 21);
                    slotComposer.updateValue(effectSlot);
                }
                ButtonComposables.runEffect(null, (UnaryCallback) effectSlot, slotComposer);
                EmptyUiModifier emptyModifier = UiModifier.Companion;
                // The non-short-circuit | makes every changed call run, so each one consumes its
                // slot in order even after an earlier one returns true.
                boolean handlerChanged = slotComposer.changedInstance(launchScope) | slotComposer.changed(null) | slotComposer.changed(latestCallback);
                Object handlerSlot = slotComposer.nextSlot();
                if (handlerChanged || handlerSlot == sentinel) {
                    // The pointer handler captures the scope, the hover state and the latest
                    // callback, and it is rebuilt whenever any of them changes.
                    handlerSlot = new PointerHandlerLambda(launchScope, hoverState, latestCallback);
                    slotComposer.updateValue(handlerSlot);
                }
                UiModifier modifierPointerInput = PointerInputModifiers.pointerInput(emptyModifier, null, (PointerInputEventHandler) handlerSlot);
                slotComposer.endGroup(false);
                return modifierPointerInput;
            }
            default: {
                TextSelectionManager selectionManager = (TextSelectionManager) captured;
                UiModifier modifier = (UiModifier) first;
                ComposerApi composer = (ComposerApi) second;
                ((Integer) third).getClass();
                SlotComposer slotComposer = (SlotComposer) composer;
                // As in case 12, this group is closed by endGroup(false), and its slot reads must
                // keep their order.
                slotComposer.startGroup(1980580247);
                GroupKey groupKey = ComposeTheme.key;
                // Reads the current density from its composition local; the offset updater below
                // depends on it.
                DensityScope densityScope = (DensityScope) slotComposer.consume(LocalKeys.densityKey);
                Object offsetSlot = slotComposer.nextSlot();
                ComposerApi.Companion.getClass();
                // The offset state starts at a packed offset of 0 on first composition.
                if (offsetSlot == sentinel) {
                    PackedOffset.Companion.getClass();
                    offsetSlot = UiHelpers.createState(new PackedOffset(0L));
                    slotComposer.updateValue(offsetSlot);
                }
                MutableStateValue offsetState = (MutableStateValue) offsetSlot;
                boolean managerChanged = slotComposer.changedInstance(selectionManager);
                Object actionSlot = slotComposer.nextSlot();
                // The action is rebuilt whenever the selection manager instance changes.
                if (managerChanged || actionSlot == sentinel) {
                    actionSlot = new ConnectivityCallbackAction(selectionManager, offsetState, 17);
                    slotComposer.updateValue(actionSlot);
                }
                Action action = (Action) actionSlot;
                boolean densityChanged = slotComposer.changed(densityScope);
                Object updateSlot = slotComposer.nextSlot();
                // A new density rebuilds the updater so that it converts with the current density.
                if (densityChanged || updateSlot == sentinel) {
                    updateSlot = new OffsetUpdateLambda(densityScope, offsetState, 0);
                    slotComposer.updateValue(updateSlot);
                }
                UnaryCallback offsetUpdater = (UnaryCallback) updateSlot;
                OffsetSpec offsetSpec = OffsetDefaults.unspecified;
                // Attaches a suspend action that combines the remembered action and the offset
                // updater to the incoming modifier.
                UiModifier modifierWithSuspendAction = CoroutineLauncher.withSuspendAction(modifier, new AllGenresContent(action, offsetUpdater));
                slotComposer.endGroup(false);
                return modifierWithSuspendAction;
            }
        }
    }
}

