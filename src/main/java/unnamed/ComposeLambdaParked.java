/*
 * Implements a two-argument function whose behaviour depends on kind, with two captured objects
 * that each case casts to what it needs. Many cases only forward to a composable renderer, passing
 * AnimationRunner.updateChangedFlags of a constant, and return Unit. Other cases measure layouts
 * (2, 16), split a grid width into cells (14), build a text context menu (26), route selection
 * events (12) or report download progress (default). Case 2 creates a second instance with kind 3
 * and subcomposes it, so case 3 renders content inside measurement with the constraints attached.
 * Cases that compose pass the changed bits to shouldExecute and skip the group when it returns
 * false.
 */
package unnamed;

// The cases of ComposeLambda (an R8-merged class) other than kinds 9 (Detail's rating line) and 18/19 (the activity's
// Compose root), with the constructor that
// takes a ComposableLambda3: they wait on classes the tree lacks (ComposableLambda3, CachedLambda, PackedSize,
// ProgressTracker, TextContextMenu...). Out of the build (README). Move a case back to ComposeLambda.java once it
// compiles there.

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tv.solvirio.player.MainActivity;


final class ComposeLambdaParked implements SuspendFunction2 {
    /**
     * Selects the case. Any value without a case, such as 9, 18 or 19, runs the default progress
     * case.
     */
    private final int kind;
    /**
     * Captured object cast by each case. The constructor takes it as its second parameter,
     * although it is the first field.
     */
    private final Object first;
    private final Object second;

    /**
     * The parameter order is (second, first, kind). Case 2 relies on this when it passes the
     * content as second and the constraint scope as first.
     */
    public ComposeLambdaParked(final ComposableLambda3 second, final Object first, final int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final CachedLambda empty = ComposeSentinels.empty;
        PackedSize range = null;
        final Unit unit = Unit.INSTANCE;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            default: {
                final ProgressTracker progressTracker = (ProgressTracker) first;
                final UpdateAsset asset = (UpdateAsset) second;
                final long downloaded = (Long) o;
                final long total = (Long) o2;
                // Progress is downloaded divided by total, or 0 when total is not positive. For
                // example, 250 of 1000 gives 0.25, and any count with total 0 gives 0.
                final float progress = total > 0L ? (float) downloaded / total : 0.0F;
                progressTracker.state.updateState(null, new DownloadProgress(asset, progress, downloaded));
                return unit;
            }
            case 26: {
                final TextFieldState textFieldState = (TextFieldState) first;
                final CoroutineScope coroutineScope = (CoroutineScope) second;
                final DrawContext drawContext = (DrawContext) o;
                final Context context = (Context) o2;
                final boolean enabled = textFieldState.isEnabled();
                final AnnotatedText annotatedText = textFieldState.getAnnotatedText();
                String text;
                if (annotatedText != null) {
                    text = annotatedText.text;
                }
                else {
                    text = null;
                }
                final PackedSize selection = textFieldState.selection;
                if (selection != null) {
                    // The packed selection holds the start in the high 32 bits and the end in the
                    // low 32. Each end is mapped through the offset mapping and then packed again.
                    final long packed = selection.value;
                    final OffsetMapping offsetMapping = textFieldState.offsetMapping;
                    range = new PackedSize(SelectionUtils.packRange(offsetMapping.map((int) (packed >> 32)), offsetMapping.map((int) (packed & 0xFFFFFFFFL))));
                }
                final RenderTarget renderTarget = textFieldState.renderTarget;
                final MenuBlock menuBlock = new MenuBlock(textFieldState, coroutineScope, context, 17);
                final ProvidableLocal local = TextMenuLocals.local;
                // On API 28 or higher, with text, a selection and a shape-capable render target,
                // the target fills the menu itself. Otherwise the menu block runs directly, and
                // the standard items are appended only when both text and range exist.
                if (Build.VERSION.SDK_INT >= 28 && text != null && range != null && renderTarget != null && renderTarget instanceof SupportsShape) {
                    ((SupportsShape) renderTarget).populate(drawContext, text, range.value, menuBlock);
                    SelectionUtils.appendItems(drawContext, context, enabled, text, range.value);
                }
                else {
                    menuBlock.invoke(drawContext);
                    if (text != null && range != null) {
                        SelectionUtils.appendItems(drawContext, context, enabled, text, range.value);
                    }
                }
                return unit;
            }
            case 25: {
                final ImageRenderer imageRenderer = (ImageRenderer) first;
                final Drawable drawable = (Drawable) second;
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                // Renders the drawable; the incoming changed int is unboxed only to check its
                // type.
                imageRenderer.render(drawable, composer, AnimationRunner.updateChangedFlags(49));
                return unit;
            }
            case 24: {
                final SuspendFunction onSelect = (SuspendFunction) first;
                final Action action = (Action) second;
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                // Shows the add-account screen with the selection callback and action; the
                // rendering cases from here to case 1 follow this same forwarding shape.
                AppUtils.renderAddAccountScreen(onSelect, action, composer, AnimationRunner.updateChangedFlags(1));
                return unit;
            }
            case 23: {
                final OffsetAnimation offsetAnimation = (OffsetAnimation) first;
                final Easing easing = (Easing) second;
                final float floatValue = (Float) o;
                ((Float) o2).floatValue();
                // Moves the offset by the eased distance to the target. For example, offset 10,
                // value 30 and an easing that halves its input give 10 + 10 = 20. The second float
                // is unboxed but not used.
                offsetAnimation.offset = easing.transform(floatValue - offsetAnimation.offset) + offsetAnimation.offset;
                return unit;
            }
            case 22: {
                final Modifier modifier = (Modifier) first;
                final String s = (String) second;
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                ComposeHelpers.textLabel(AnimationRunner.updateChangedFlags(7), composer, modifier, s);
                return unit;
            }
            case 21: {
                final ScrollSpec scrollSpec = (ScrollSpec) first;
                final Modifier modifier = (Modifier) second;
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                AspectRatio.AspectRatio(scrollSpec, modifier, composer, AnimationRunner.updateChangedFlags(1));
                return unit;
            }
            case 20: {
                final PinnedHeader pinnedHeader = (PinnedHeader) first;
                final ComposableLambda3 content = (ComposableLambda3) second;
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                AspectRatio.PinnedHeader(pinnedHeader, content, composer, AnimationRunner.updateChangedFlags(1));
                return unit;
            }
            case 17: {
                final ComposableLambda3 content = (ComposableLambda3) second;
                final ViewHolderState viewHolderState = (ViewHolderState) first;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                // The first bit and the check that bits 0 and 1 are not exactly 2 go to
                // shouldExecute; on false the group is skipped to its end.
                final boolean shouldRun = (changed & 3) != 2;
                final int flag = changed & 1;
                final ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, shouldRun)) {
                    final OpaqueKey key = ComposeTheme.key;
                    content.render(viewHolderState, composerImpl, 0);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                final ItemProviderState itemProviderState = (ItemProviderState) first;
                final MeasureHelper measureHelper = (MeasureHelper) second;
                final MeasureScope measureScope = (MeasureScope) o;
                final Constraints constraints = (Constraints) o2;
                // Measures with a block bound to the item state and scope, passing the raw
                // constraints value.
                return measureHelper.measure(new MeasureBlock(itemProviderState, measureScope), constraints.value);
            }
            case 15: {
                final ItemProviderState itemProviderState = (ItemProviderState) first;
                final KeyHolder keyHolder = (KeyHolder) second;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                final boolean shouldRun = (changed & 3) != 2;
                final int flag = changed & 1;
                final ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, shouldRun)) {
                    final OpaqueKey key = ComposeTheme.key;
                    final ItemProvider itemProvider = (ItemProvider) itemProviderState.itemProvider.invoke();
                    int index = keyHolder.index;
                    final Object itemKey = keyHolder.key;
                    // the cached index is stale when the item moved; look it up again by key
                    if (index >= itemProvider.getItemCount() || !itemProvider.getKey(index).equals(itemKey)) {
                        index = itemProvider.getIndex(itemKey);
                        // Only a found index is cached. When the key is gone (-1), the holder
                        // keeps its old index and nothing is composed for it.
                        if (index != -1) {
                            keyHolder.index = index;
                        }
                    }
                    if (index != -1) {
                        // Found and missing items use replace groups with distinct keys, so
                        // switching between the two cases replaces the group rather than reusing
                        // it.
                        composerImpl.startReplaceGroup(-1664741271);
                        LazyItems.SkippableItem(itemProvider, itemProviderState.stateHolder, index, keyHolder.key, composerImpl, 0);
                        composerImpl.end(false);
                    }
                    else {
                        composerImpl.startReplaceGroup(-1664505826);
                        composerImpl.end(false);
                    }
                    // The remembered block is rebuilt when the holder instance changes or the slot
                    // is still empty. The disposable effect is keyed on the item key, so it
                    // restarts when the key changes.
                    final boolean holderChanged = composerImpl.changedInstance(keyHolder);
                    Object keyedBlock = composerImpl.rememberedValue();
                    rememberBlock: {
                        if (!holderChanged) {
                            Composer.Companion.getClass();
                            if (keyedBlock != empty) {
                                break rememberBlock;
                            }
                        }
                        keyedBlock = new KeyedBlock(21, keyHolder);
                        composerImpl.updateRememberedValue(keyedBlock);
                    }
                    ButtonComposables.disposableEffect(itemKey, (SuspendFunction) keyedBlock, composerImpl);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                final GridSize gridSize = (GridSize) first;
                final Horizontal arrangement = (Horizontal) second;
                final DensityScope densityScope = (DensityScope) o;
                final Constraints constraints = (Constraints) o2;
                // An unbounded maximum width is reported through Logs.fail, because the column
                // count below divides that width.
                if (Constraints.maxWidth(constraints.value) == Integer.MAX_VALUE) {
                    Logs.fail("LazyVerticalGrid's width should be bound by parent.");
                }
                final int width = Constraints.maxWidth(constraints.value);
                final int spacing = densityScope.roundDpToPx(arrangement.getSpacing());
                // Column count is the number of minSize cells plus spacing that fit, and at least
                // 1. For example, width 1000, spacing 10 and minSize 200 give 1010 / 210 = 4
                // columns, 970 pixels after the gaps, and cells of 243, 243, 242 and 242 from 242
                // with remainder 2.
                final int count = Math.max((width + spacing) / (densityScope.roundDpToPx(gridSize.minSize) + spacing), 1);
                final int available = width - (count - 1) * spacing;
                final int cellSize = available / count;
                final int remainder = available % count;
                final ArrayList<Integer> list = new ArrayList<>(count);
                for (int i = 0; i < count; ++i) {
                    // The first remainder columns each get one extra pixel, so the cell sizes add
                    // up to exactly the available width.
                    list.add(((i < remainder) ? 1 : 0) + cellSize);
                }
                final int[] sizes = Intercommunication.toIntArray(list);
                final int[] positions = new int[sizes.length];
                // The arrangement fills positions left to right for these sizes within the full
                // width.
                arrangement.arrange(densityScope, width, sizes, LayoutDirection.Ltr, positions);
                return new DatabaseWrapper(sizes, positions);
            }
            case 13: {
                final ChannelCategory channelCategory = (ChannelCategory) first;
                final Action action = (Action) second;
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                AppUtils2.ChannelCategoryCard(channelCategory, action, composer, AnimationRunner.updateChangedFlags(1));
                return unit;
            }
            case 12: {
                final SelectionHolder selectionHolder = (SelectionHolder) first;
                final GenreContent genreContent = (GenreContent) second;
                final int index = (Integer) o;
                // Events are queued and idle markers are ignored. Records and states are logged as
                // removed at index and then forgotten or released. Any other value is dropped.
                if (o2 instanceof SelectionEvent) {
                    final SelectionEvent selectionEvent = (SelectionEvent) o2;
                    selectionHolder.pending.add(selectionEvent);
                }
                else if (!(o2 instanceof SelectionIdle)) {
                    if (o2 instanceof SelectionRecord) {
                        ButtonComposables.recordRemoval(genreContent, index, o2);
                        selectionHolder.forget((SelectionRecord) o2);
                    }
                    else if (o2 instanceof SelectionState) {
                        ButtonComposables.recordRemoval(genreContent, index, o2);
                        ((SelectionState) o2).release();
                    }
                }
                return unit;
            }
            case 11: {
                final String s = (String) first;
                final SuspendFunction suspendFunction = (SuspendFunction) second;
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                ComposeHelpers.pinEntryField(s, suspendFunction, composer, AnimationRunner.updateChangedFlags(1));
                return unit;
            }
            case 10: {
                final List list = (List) first;
                final Collection collection = (Collection) second;
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                AppUi.ObserveItems(list, collection, composer, AnimationRunner.updateChangedFlags(1));
                return unit;
            }
            case 8: {
                final TextContextMenuState textContextMenuState = (TextContextMenuState) first;
                final TextContextMenuData textContextMenuData = (TextContextMenuData) second;
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                TextContextMenu.show(textContextMenuState, textContextMenuData, composer, AnimationRunner.updateChangedFlags(1));
                return unit;
            }
            case 7: {
                final ViewActionCallback viewActionCallback = (ViewActionCallback) first;
                final TextContextMenuState textContextMenuState = (TextContextMenuState) second;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                final boolean shouldRun = (changed & 3) != 2;
                final int flag = changed & 1;
                final ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, shouldRun)) {
                    final OpaqueKey key = ComposeTheme.key;
                    // Derived state over the callback's data is remembered, and it is rebuilt only
                    // when the callback changes or the slot is still empty.
                    final boolean callbackChanged = composerImpl.changed(viewActionCallback);
                    Object data = composerImpl.rememberedValue();
                    rememberData: {
                        if (!callbackChanged) {
                            Composer.Companion.getClass();
                            if (data != empty) {
                                break rememberData;
                            }
                        }
                        data = DerivedStates.derivedStateOf(new ToggleFavoriteReference(0, viewActionCallback, ViewActionCallback.class, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                9));
                        composerImpl.updateRememberedValue(data);
                    }
                    TextContextMenu.show(textContextMenuState, (TextContextMenuData) ((AnimatedValue) data).getValue(), composerImpl, 0);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                final CountryChip countryChip = (CountryChip) first;
                final Action action = (Action) second;
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                CharUtils.renderCountryChip(countryChip, action, composer, AnimationRunner.updateChangedFlags(1));
                return unit;
            }
            case 5: {
                final ActionRenderer actionRenderer = (ActionRenderer) first;
                final ActionData actionData = (ActionData) second;
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                actionRenderer.render(actionData, composer, AnimationRunner.updateChangedFlags(1));
                return unit;
            }
            case 4: {
                final ScheduleViewModel scheduleViewModel = (ScheduleViewModel) first;
                final SuspendFunction2 callback = (SuspendFunction2) second;
                final String key = (String) o;
                final String value = (String) o2;
                // Null checks on key and value, then a block carrying the key is launched in the
                // view model's scope before the callback runs with key and value.
                key.getClass();
                value.getClass();
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(scheduleViewModel), null, null, new LaunchedBlock(scheduleViewModel, key, null, 17), 3);
                callback.invoke(key, value);
                return unit;
            }
            case 3: {
                final ComposableLambda3 content = (ComposableLambda3) second;
                final ScopeWithConstraints scopeWithConstraints = (ScopeWithConstraints) first;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                final boolean shouldRun = (changed & 3) != 2;
                final int flag = changed & 1;
                final ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, shouldRun)) {
                    final OpaqueKey key = ComposeTheme.key;
                    // Renders the content with the constraint scope that case 2 built.
                    content.render(scopeWithConstraints, composerImpl, 0);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                final MeasurePolicy measurePolicy = (MeasurePolicy) first;
                final ComposableLambda3 content = (ComposableLambda3) second;
                final MeasureScope measureScope = (MeasureScope) o;
                final Constraints constraints = (Constraints) o2;
                // Wraps the scope and constraints, then subcomposes a kind-3 instance of this
                // class keyed by Unit, so the content sees the constraints. The measure policy
                // then measures the measurables that subcompose returns.
                final ScopeWithConstraints scopeWithConstraints = new ScopeWithConstraints(measureScope, constraints.value);
                final ComposeLambdaParked composeLambda = new ComposeLambdaParked(content, scopeWithConstraints, 3);
                return measurePolicy.measure(measureScope, measureScope.subcompose(new ComposableLambda3(-431986394, composeLambda, true), unit), constraints.value);
            }
            case 1: {
                final Action action = (Action) first;
                final ActionState actionState = (ActionState) second;
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                ActionHost.render(action, actionState, composer, AnimationRunner.updateChangedFlags(1));
                return unit;
            }
            case 0: {
                final ColorScheme colorScheme = (ColorScheme) first;
                final ComposableLambda3 content = (ComposableLambda3) second;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                final boolean shouldRun = (changed & 3) != 2;
                final int flag = changed & 1;
                final ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flag, shouldRun)) {
                    final OpaqueKey key = ComposeTheme.key;
                    final EmptyModifier modifierCompanion = Modifier.Companion;
                    final SizeFunction fillMaxSize = SizeModifiers.fillMaxSize;
                    modifierCompanion.then(fillMaxSize);
                    // The background modifier fills the maximum size in the scheme's background
                    // colour.
                    final Modifier background = AppUi.withBackgroundColor(colorScheme.background, fillMaxSize);
                    Alignment.Companion.getClass();
                    // Children are stacked at the top-start alignment.
                    final MeasurePolicy measurePolicy = ComposeDefaults.lookupOrCreate(AlignmentCompanion.topStart, false);
                    final long keyHash = composerImpl.compoundKeyHash;
                    // Folds the 64-bit key hash into an int by XOR of its high and low halves; for
                    // example, 0x0000000100000002 gives 3.
                    final int compositeKeyHash = (int) (keyHash >>> 32 ^ keyHash);
                    final SessionState localMap = composerImpl.currentCompositionLocalMap();
                    final Modifier modifier = CoroutineLauncher.materializeModifier(composerImpl, background);
                    ComposeUiNode.Companion.getClass();
                    final SessionDefaults constructor = Slots.constructor;
                    // startReusableNode is matched by end(true) after content. When inserting, a
                    // new node is created from the constructor; otherwise the existing node is
                    // reused.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    // The node is updated in order: measure policy, composition locals, key hash,
                    // attach, then modifier. Content is composed into the node after that.
                    CursorUtil.set(composerImpl, Slots.setMeasurePolicy, measurePolicy);
                    CursorUtil.set(composerImpl, Slots.setCompositionLocalMap, localMap);
                    final Integer hash = compositeKeyHash;
                    CursorUtil.set(composerImpl, Slots.setCompositeKeyHash, hash);
                    CursorUtil.apply(composerImpl, Slots.attach);
                    CursorUtil.set(composerImpl, Slots.setModifier, modifier);
                    content.invoke(composerImpl, 0);
                    composerImpl.end(true);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

