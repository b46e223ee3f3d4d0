/*
 * Modifier node that tracks press, drag, focus and key interactions for a component and reports
 * them as markers emitted to a StateApplier source. Pointer and key input first make sure a
 * focus-target delegate exists. Interactions then start either at once or through a deferred job,
 * which is used when an ancestor handles the event or the node sits in a scrollable container.
 * Release paths emit release markers and clear the interaction fields, and update reconciles new
 * parameters by releasing, attaching or rebuilding delegates. Subclasses supply key handling, an
 * optional pointer delegate and extra semantics.
 */
package unnamed;

import android.view.KeyEvent;

public abstract class FocusableNode extends ModifierNodeBase implements KeyListener, PointerInputNode, SemanticsModifierNode, FocusListener, LifecycleCallback, FocusAwareNode, FocusSearchNode, FocusEventNode {
    /**
     * One key shared by every instance and returned from getKey.
     */
    public static final ArrangementKind FocusableKey = new ArrangementKind(11);
    public boolean focusable;
    /**
     * When false, the focusableNode delegate is detached, held interactions are released and
     * semantics mark the node disabled; focus event and key handling also require it to be true.
     */
    public boolean focused;
    public String label;
    public SuspendingPointerInputNode delegate;
    /**
     * Source that receives interaction markers through tryEmit; it may be null, in which case
     * attachFocusTarget creates one on demand.
     */
    public StateApplier layoutNode;
    /**
     * The source last supplied by the caller; update compares against it. It stays null when
     * layoutNode was created on demand, which lets disposeFocus drop that created source.
     */
    public StateApplier previousLayoutNode;
    /**
     * Whether the caller-supplied source was null; onAttach skips building the focus target while
     * this is true, and update watches it flip.
     */
    public boolean layoutNodeWasNull;
    public FocusTargetHandler focusTargetNode;
    public final FocusableChild focusableNode;
    public final ArrangementKind key;
    public IndicationFactory focusTargetModifierNode;
    public ItemProvider focusEventModifierNode;
    /**
     * pressInteraction is started by requestFocus and dragInteraction by bringIntoViewOnFocus;
     * each is cleared when released or cancelled.
     */
    public Interaction pressInteraction;
    public Interaction dragInteraction;
    public HoverMarker focusInteraction;
    /**
     * Select keys currently held, keyed by key id and mapped to the interaction started for them,
     * with an initial capacity of 6.
     */
    public final LongKeyMap pressedKeys;
    /**
     * Job for an interaction whose start was deferred; the release and cancel paths cancel it
     * while it is still active instead of emitting a release.
     */
    public ErrorReportingTask interactionJob;
    public Action onFocusChangeCallback;

    public FocusableNode(StateApplier layoutNode, boolean focusable, boolean focused, String label, Action onFocusChangeCallback) {
        this.layoutNode = layoutNode;
        this.focusable = focusable;
        this.label = label;
        this.focused = focused;
        this.onFocusChangeCallback = onFocusChangeCallback;
        Object focusableDefaults = FocusableChild.defaultKey;
        FocusCompanion onFocusChanged = FocusCompanion.Companion;
        onFocusChanged.getClass();
        FocusChangeReference onFocusChange = new FocusChangeReference(1, this, FocusableNode.class, "onFocusChange", "onFocusChange(Z)V", 0, 0);
        this.focusableNode = new FocusableChild(layoutNode, 0, onFocusChange);
        int initialCapacity = MapDefaults.initialCapacity;
        this.pressedKeys = new LongKeyMap(6);
        LongHolder.Companion.getClass();
        // previousLayoutNode starts equal to the supplied source, so a first update with the same
        // source counts as unchanged.
        this.previousLayoutNode = this.layoutNode;
        this.layoutNodeWasNull = this.layoutNode == null;
        this.key = FocusableKey;
    }

    @Override
    public void onReset() {
        final StateApplier layoutNode = this.layoutNode;
        if (layoutNode != null && this.focusInteraction != null) {
            layoutNode.tryEmit(new MarkerImpl());
        }
        this.focusInteraction = null;
        final SuspendingPointerInputNode delegate = this.delegate;
        if (delegate != null) {
            delegate.onReset();
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    public void applySemantics(SemanticsNode semantics) {
    }
    public SuspendingPointerInputNode createDelegate() {
        return null;
    }
    /**
     * Emits one release marker for each held press, drag, focus and key interaction, then clears
     * all of them, even when there is no source to emit to.
     */
    public final void releaseInteractions() {
        final StateApplier layoutNode = this.layoutNode;
        final LongKeyMap longSparseArray = this.pressedKeys;
        if (layoutNode != null) {
            if (this.pressInteraction != null) {
                layoutNode.tryEmit(new EmptyMarkerImpl());
            }
            if (this.dragInteraction != null) {
                layoutNode.tryEmit(new EmptyMarkerImpl());
            }
            if (this.focusInteraction != null) {
                layoutNode.tryEmit(new MarkerImpl());
            }
            final Object[] objArr = longSparseArray.values;
            final long[] jArr = longSparseArray.metadata;
            // The key map's metadata has one long per group of eight slots, and the values array
            // is indexed by group times eight plus slot; a lastGroup below zero leaves nothing to
            // scan.
            int lastGroup = jArr.length - 2;
            if (lastGroup >= 0) {
                int i = 0;
                while (true) {
                    long group = jArr[i];
                    // each metadata byte below 0x80 marks an occupied slot
                    if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                        // Every group before lastGroup scans 8 slots and lastGroup scans 7: with
                        // lastGroup 3 and i 3, ~0 >>> 31 is 1, giving 7 slots, and the break after
                        // that group ends the walk.
                        int slotsInGroup = 8 - (((i - lastGroup) ^ -1) >>> 31);
                        int i2 = 0;
                        while (i2 < slotsInGroup) {
                            if ((group & 255) < 128) {
                                final Interaction pressed = (Interaction) objArr[(i << 3) + i2];
                                layoutNode.tryEmit(new EmptyMarkerImpl());
                            }
                            group >>= 8;
                            i2++;
                        }
                        if (slotsInGroup != 8) {
                            break;
                        }
                    }
                    if (i == lastGroup) {
                        break;
                    }
                    i++;
                }
            }
        }
        this.pressInteraction = null;
        this.dragInteraction = null;
        this.focusInteraction = null;
        // Clearing comes after the scan so every held key still gets its release marker.
        longSparseArray.clear();
    }
    /**
     * Returns, packed as two floats, half the amount by which the minimum touch target exceeds
     * targetSize on each axis, never negative; targetSize is read as two packed ints. A 48 by 48
     * touch target against a 40 by 50 size gives 4 and 0.
     */
    public final long centerOffset(long targetSize) {
        final long touchTarget = ((DensityHolder) ComposeHelpers.currentValueOf(this, ComposeLocals.viewConfiguration)).minTouchTargetSize();
        final long size = AppUtils2.requireLayoutNode(this).density.toSize(touchTarget);
        final float halfWidth = Math.max(0.0f, Float.intBitsToFloat((int) (size >> 32)) - (int) (targetSize >> 32)) / 2.0f;
        final float halfHeight = Math.max(0.0f, Float.intBitsToFloat((int) (size & 4294967295L)) - (int) (targetSize & 4294967295L)) / 2.0f;
        return ((long) Float.floatToRawIntBits(halfWidth)) << 32 | (((long) Float.floatToRawIntBits(halfHeight)) & 4294967295L);
    }
    /**
     * With no active deferred job and a held press or drag interaction, creates a release marker,
     * registers a completion handler with it on the scope's job and launches a coroutine given the
     * marker and that handle; with an active job, cancels it instead. The chosen field is cleared
     * in both cases, but nothing happens at all without a source.
     */
    public final void cancelInteraction(boolean drag) {
        final StateApplier layoutNode = this.layoutNode;
        if (layoutNode != null) {
            final Job interactionJob = this.interactionJob;
            if (interactionJob == null || !interactionJob.isActive()) {
                Interaction interaction;
                if (drag) {
                    interaction = this.dragInteraction;
                } else {
                    interaction = this.pressInteraction;
                }
                if (interaction != null) {
                    final EmptyMarkerImpl release = new EmptyMarkerImpl();
                    final ContextFactoryHolder job = (ContextFactoryHolder) ((NodeCoroutineScope) getCoroutineScope()).context.get(Variant.jobKey);
                    DisposableHandle handle = null;
                    if (job != null) {
                        handle = job.invokeOnCompletion(new FocusLambda(layoutNode, release, 0));
                    }
                    final DisposableHandle disposableHandle = handle;
                    CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new DispatchingSuspendLambda(layoutNode, release, disposableHandle, null, 0), 3);
                }
            }
            else {
                interactionJob.cancel(null);
            }
            if (drag) {
                this.dragInteraction = null;
            }
            else {
                this.pressInteraction = null;
            }
        }
    }
    @Override
    public final void onPointerLeave() {
    }
    /**
     * With an active deferred job, cancels it and hands it, with the offset, to a new coroutine;
     * otherwise launches a coroutine for the held interaction if there is one. The press or drag
     * field is then cleared. Without a source nothing changes.
     */
    public final void releasePress(long offset, final boolean drag) {
        final StateApplier layoutNode = this.layoutNode;
        if (layoutNode != null) {
            final Job interactionJob = this.interactionJob;
            if (interactionJob != null && interactionJob.isActive()) {
                interactionJob.cancel(null);
                CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new SyncTaskCoroutine(0, offset, null, interactionJob, layoutNode), 3);
            }
            else {
                Interaction interaction;
                if (drag) {
                    interaction = this.dragInteraction;
                }
                else {
                    interaction = this.pressInteraction;
                }
                if (interaction != null) {
                    CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new SuspendTaskRunner(interaction, layoutNode, null), 3);
                }
            }
            if (drag) {
                this.dragInteraction = null;
            }
            else {
                this.pressInteraction = null;
            }
        }
    }
    /**
     * Starts a drag interaction unless the ancestor visitor marks the event handled or the node is
     * in a scrollable container. The immediate path stores it in dragInteraction and launches its
     * coroutine; the other path launches a delayed coroutine whose job goes into interactionJob,
     * leaving dragInteraction unset here.
     */
    public final void bringIntoViewOnFocus(final ScrollEvent event) {
        final StateApplier layoutNode = this.layoutNode;
        if (layoutNode != null) {
            final Interaction interaction = new Interaction();
            final Ref handled = new Ref();
            final FocusLambda visitor = new FocusLambda(event, handled, 9);
            final AncestorVisitor ancestorVisitor = new AncestorVisitor(visitor, 2);
            ClipUtils.traverseAncestors(this, ItemProvider.traverseKey, ancestorVisitor);
            if (!handled.value && !DelayConstants.isInScrollableContainer(this)) {
                this.dragInteraction = interaction;
                CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new SuspendTaskRunner(layoutNode, interaction, null, 1), 3);
            }
            else {
                this.interactionJob = CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new DelayedFieldUpdate(layoutNode, interaction, this, null, 0), 3);
            }
        }
    }
    /**
     * Same two paths as bringIntoViewOnFocus, but for pressInteraction. A null event skips the
     * visitor and counts as handled when the nearest ancestor is an ItemProvider with a non-null
     * owner.
     */
    public final void requestFocus(final PressEvent event) {
        final StateApplier layoutNode = this.layoutNode;
        if (layoutNode != null) {
            final Interaction interaction = new Interaction();
            final CachedLambda traverseKey = ItemProvider.traverseKey;
            boolean handled;
            if (event == null) {
                final FocusListener ancestor = ClipUtils.findNearestAncestor(this, traverseKey);
                final ItemProvider provider = ancestor instanceof ItemProvider ? (ItemProvider) ancestor : null;
                handled = (provider != null ? provider.owner : null) != null;
            }
            else {
                final Ref found = new Ref();
                final FocusLambda visitor = new FocusLambda(event, found, 10);
                final AncestorVisitor ancestorVisitor = new AncestorVisitor(visitor, 2);
                ClipUtils.traverseAncestors(this, traverseKey, ancestorVisitor);
                handled = found.value;
            }
            if (!handled && !DelayConstants.isInScrollableContainer(this)) {
                this.pressInteraction = interaction;
                CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new SuspendTaskRunner(layoutNode, interaction, null, 2), 3);
            }
            else {
                this.interactionJob = CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new DelayedFieldUpdate(layoutNode, interaction, this, null, 1), 3);
            }
        }
    }
    /**
     * Builds the focus target only when none exists, focusable is true and focusTargetModifierNode
     * is set, so repeated calls are cheap until update or disposeFocus drops the target. A missing
     * source is created here and stored in layoutNode only, so previousLayoutNode stays null.
     */
    public final void attachFocusTarget() {
        if (this.focusTargetNode == null) {
            Object o;
            if (this.focusable) {
                o = this.focusTargetModifierNode;
            }
            else {
                o = null;
            }
            if (o != null) {
                StateApplier layoutNode;
                if ((layoutNode = this.layoutNode) == null) {
                    layoutNode = new StateApplier();
                    this.layoutNode = layoutNode;
                }
                // focusableNode is pointed at the source before the target is built from it, so
                // both use the same instance.
                this.focusableNode.updateSource(layoutNode);
                final StateApplier layoutNode2 = this.layoutNode;
                layoutNode2.getClass();
                final FocusTargetHandler targetNode = new FocusTargetHandler(layoutNode2);
                this.attachDelegate(targetNode);
                this.focusTargetNode = targetNode;
            }
        }
    }
    public void onLayoutChanged() {
    }
    @Override
    public final boolean onFocusSearch(final PressEvent event) {
        return false;
    }
    /**
     * Applies new parameters in order. A different source releases every interaction and replaces
     * both source fields. A focusable change re-observes focus state when it becomes true. A
     * focused change attaches or detaches focusableNode, releasing interactions on detach, and
     * invalidates semantics, as a label change also does. The callback is always replaced. Finally
     * the focus target is detached and rebuilt when something relevant changed, and focusableNode
     * follows the current source.
     */
    public final void update(StateApplier layoutNode, final boolean focusable, final boolean focused, final String label, final Action onFocusChangeCallback) {
        final boolean sameSource = UiHelpers.areEqual(this.previousLayoutNode, layoutNode);
        // recreate starts at 1 so that only the case under the inner comment forces a rebuild
        // regardless of changed: with an old null source, a new source S and no target, the flag
        // flips to false, recreate stays 1 and attachFocusTarget runs.
        int recreate = 1;
        int changed;
        if (!sameSource) {
            this.releaseInteractions();
            this.previousLayoutNode = layoutNode;
            this.layoutNode = layoutNode;
            changed = 1;
        }
        else {
            changed = 0;
        }
        if (this.focusable != focusable) {
            this.focusable = focusable;
            if (focusable) {
                this.invalidateFocusState();
            }
            changed = 1;
        }
        final FocusableChild focusableNode = this.focusableNode;
        if (this.focused != focused) {
            if (focused) {
                this.attachDelegate(focusableNode);
            }
            else {
                this.detachDelegate(focusableNode);
                this.releaseInteractions();
            }
            CursorUtil.invalidateSemantics(this);
            this.focused = focused;
        }
        if (!UiHelpers.areEqual(this.label, label)) {
            this.label = label;
            CursorUtil.invalidateSemantics(this);
        }
        this.onFocusChangeCallback = onFocusChangeCallback;
        boolean sourceIsNull = this.layoutNodeWasNull;
        final StateApplier previous = this.previousLayoutNode;
        if (sourceIsNull != (previous == null)) {
            sourceIsNull = previous == null;
            this.layoutNodeWasNull = sourceIsNull;
            // a source that became non-null while no target exists forces the target to be created
            if (sourceIsNull || this.focusTargetNode != null) {
                recreate = changed;
            }
        }
        else {
            recreate = changed;
        }
        if (recreate != 0) {
            final FocusTargetHandler focusTargetNode = this.focusTargetNode;
            // With no target and a null source there is nothing to rebuild, so this step is
            // skipped.
            if (focusTargetNode != null || !sourceIsNull) {
                if (focusTargetNode != null) {
                    this.detachDelegate(focusTargetNode);
                }
                this.focusTargetNode = null;
                this.attachFocusTarget();
            }
        }
        focusableNode.updateSource(this.layoutNode);
    }
    @Override
    public final void invalidateFocusState() {
        if (this.focusable) {
            ObserverHelpers.observeReads(this, new FocusCallback(this, 0));
        }
    }
    @Override
    public final boolean isFocusGroup() {
        return false;
    }
    @Override
    public final void onDetachNode() {
        this.onReset();
    }
    @Override
    public final boolean isActive() {
        return true;
    }
    @Override
    public final boolean onPreKeyEvent(final KeyEvent keyEvent) {
        return false;
    }
    @Override
    public final void applySemanticsNode(final SemanticsNode semantics) {
        final String label = this.label;
        final FocusCallback onClickAction = new FocusCallback(this, 1);
        SemanticsKey[] properties = FocusSemanticsKeys.properties;
        semantics.set(SemanticsProperties.onClick, new SemanticsAction(label, onClickAction));
        if (this.focused) {
            this.focusableNode.applySemanticsNode(semantics);
        }
        else {
            semantics.set(SemanticsActions.disabled, Unit.INSTANCE);
        }
        this.applySemantics(semantics);
    }
    @Override
    public final boolean isSemanticsEnabled() {
        return true;
    }
    @Override
    public final Object getKey() {
        return this.key;
    }
    @Override
    public final boolean isTraversalGroup() {
        return false;
    }
    @Override
    public final long getNodeId() {
        final NodeId companion = NodeId.Companion;
        companion.getClass();
        return NodeId.none;
    }
    @Override
    public final void onAttach() {
        this.invalidateFocusState();
        if (!this.layoutNodeWasNull) {
            this.attachFocusTarget();
        }
        if (this.focused) {
            this.attachDelegate(this.focusableNode);
        }
    }
    @Override
    public final void onDetach() {
        this.onReset();
    }
    @Override
    public final void disposeFocus() {
        this.releaseInteractions();
        if (this.previousLayoutNode == null) {
            this.layoutNode = null;
        }
        final FocusTargetHandler focusTargetNode = this.focusTargetNode;
        if (focusTargetNode != null) {
            this.detachDelegate(focusTargetNode);
        }
        this.focusTargetNode = null;
        final ItemProvider focusEventNode = this.focusEventModifierNode;
        if (focusEventNode != null) {
            this.detachDelegate(focusEventNode);
        }
        this.focusEventModifierNode = null;
    }
    @Override
    public void onPointerEvent(final PointerEvent event, final Phase pass, long bounds) {
        final long center = bounds >> 33 << 32 | bounds << 32 >> 33 & 4294967295L;
        Float.floatToRawIntBits((int) (center >> 32));
        Float.floatToRawIntBits((int) (center & 4294967295L));
        this.attachFocusTarget();
        if (this.focused) {
            if (this.focusEventModifierNode == null) {
                final ItemProvider focusEventNode = new ItemProvider(this);
                this.attachDelegate(focusEventNode);
                this.focusEventModifierNode = focusEventNode;
            }
            if (pass == Phase.Main) {
                final int actionState = event.actionState;
                KeyCodeCompanion.Companion.getClass();
                if (actionState == 4) {
                    CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new FocusSuspendLambda(this, null, 0), 3);
                }
                else if (actionState == 5) {
                    CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new FocusSuspendLambda(this, null, 1), 3);
                }
            }
        }
        if (this.delegate == null) {
            final SuspendingPointerInputNode delegate = this.createDelegate();
            if (delegate != null) {
                this.attachDelegate(delegate);
                this.delegate = delegate;
            }
        }
        final SuspendingPointerInputNode delegate2 = this.delegate;
        if (delegate2 != null) {
            delegate2.onPointerEvent(event, pass, bounds);
        }
    }
    @Override
    public final boolean onFindFocusedChild(final ScrollEvent event) {
        return false;
    }
    @Override
    public final boolean onKeyEvent(final KeyEvent keyEvent) {
        this.attachFocusTarget();
        final long keyId = AppUtilsKt.toKeyId(keyEvent);
        final boolean focused = this.focused;
        final LongKeyMap pressedKeys = this.pressedKeys;
        boolean b = false;
        if (focused) {
            final int mapKeyActionToType = AppUtilsKt.mapKeyActionToType(keyEvent);
            KeyEventCompanion.Companion.getClass();
            if (mapKeyActionToType == 2) {
                if (AbstractComposeDecoder.isSelectKey(keyEvent)) {
                    if (!pressedKeys.containsKey(keyId)) {
                        final Interaction interaction = new Interaction();
                        pressedKeys.put(keyId, interaction);
                        if (this.layoutNode != null) {
                            CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new KeyInteractionLambda(this, interaction, null, 2), 3);
                        }
                        b = true;
                    }
                    return this.handleKeyDown(keyEvent) || b;
                }
            }
        }
        if (!this.focused) {
            return false;
        }
        final int mapKeyActionToType2 = AppUtilsKt.mapKeyActionToType(keyEvent);
        KeyEventCompanion.Companion.getClass();
        if (mapKeyActionToType2 != 1 || !AbstractComposeDecoder.isSelectKey(keyEvent)) {
            return false;
        }
        final Interaction pressed = (Interaction) pressedKeys.remove(keyId);
        if (pressed != null) {
            if (this.layoutNode != null) {
                CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new KeyInteractionLambda(this, pressed, null, 3), 3);
            }
            this.handleKeyUp(keyEvent);
        }
        return pressed != null;
    }
    /**
     * Subclass hooks called from onKeyEvent for select keys only.
     */
    public abstract boolean handleKeyDown(final KeyEvent keyEvent);
    public abstract void handleKeyUp(final KeyEvent keyEvent);
}
