package unnamed

// The members of AppUtils2.kt that wait on classes the tree lacks; out of the build (README). Move a member back to AppUtils2.kt once it compiles there.

import android.graphics.Canvas
import android.os.Bundle
import android.os.Parcelable
import android.view.DragEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.versionedparcelable.ParcelImpl
import java.io.File
import java.util.Locale
import kotlin.reflect.KFunction

abstract class AppUtils2Parked {

    abstract fun onFailure(cause: Throwable)

    abstract fun onHandle(value: HandleValue)

    companion object {
        @JvmField
        var cachedEntry: CachedEntry? = null

        @JvmField
        var sharedHolder: SharedHolder? = null

        @JvmField
        val REMOVED_TASK = MarkerSymbol("REMOVED_TASK", 4)

        @JvmField
        val CLOSED_EMPTY = MarkerSymbol("CLOSED_EMPTY", 4)

        @JvmField
        val NO_OWNER = MarkerSymbol("NO_OWNER", 4)

        @JvmField
        val CONVERTER_22 = ValueConverter(ToVectorLambdas(22), FromVectorLambdas(14), 3)

        @JvmField
        val CONVERTER_23 = ValueConverter(ToVectorLambdas(23), FromVectorLambdas(15), 3)

        @JvmField
        val CONVERTER_24 = ValueConverter(ToVectorLambdas(24), FromVectorLambdas(16), 3)

        @JvmField
        val CONVERTER_25 = ValueConverter(ToVectorLambdas(25), FromVectorLambdas(17), 3)

        @JvmField
        val CONVERTER_26 = ValueConverter(ToVectorLambdas(26), FromVectorLambdas(18), 3)

        // Passed to SharingJob by shareLatest.
        @JvmField
        val NO_VALUE = MarkerSymbol("NO_VALUE", 4)

        @JvmStatic
        fun fuseFlow(flow: SharedFlowSource, context: CoroutineCtx, capacity: Int, overflow: OverflowPolicy): FlowSource {
            // -3 is the default channel capacity
            if (capacity != 0 && capacity != -3 || overflow != OverflowPolicy.SUSPEND) {
                return FusedFlowOperator(capacity, overflow, context, flow)
            }
            return flow
        }

        @JvmStatic
        fun findActiveChild(target: FocusTarget): FocusTarget? {
            val attached = target.node.isAttached
            if (attached) {
                if (!attached) {
                    Preconditions.fail("visitChildren called on an unattached node")
                }
                val stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                val self = target.node
                val firstChild = self.child
                if (firstChild == null) {
                    // A node with no modifier child continues into its layout children's node
                    // chains.
                    addLayoutChildren(stack, self)
                } else {
                    stack.add(firstChild)
                }
                while (true) {
                    var index = stack.size
                    if (index == 0) {
                        return null
                    }
                    index--
                    val popped = stack.removeAt(index) as ModifierNode
                    // 0x400 marks focus target nodes
                    if ((popped.aggregateChildKindSet and 0x400) == 0) {
                        addLayoutChildren(stack, popped)
                        continue
                    }
                    var current: ModifierNode? = popped
                    while (current != null) {
                        // Walk the child chain until a node that itself carries the 0x400 kind.
                        if ((current.kindSet and 0x400) != 0) {
                            var branches: NodeVector? = null
                            while (current != null) {
                                if (current is FocusTarget) {
                                    if (current.node.isAttached) {
                                        val ordinal = current.focusState().ordinal
                                        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                            return current
                                        }
                                        if (ordinal != 3) {
                                            WhenErrors.noBranchMatched()
                                            return null
                                        }
                                    }
                                } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                    // A single matching delegate is followed in place. With two or
                                    // more, the first one and every later one are pushed to
                                    // branches. popNode then takes them off last-pushed first.
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (branches == null) {
                                                    branches = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    branches.add(current)
                                                    current = null
                                                }
                                                branches.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // count 1 means current already points at the single delegate,
                                    // so the loop goes round again without popping.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // This path is finished. The search resumes from the most recently
                                // pushed delegate, or stops when branches is null or empty.
                                current = popNode(branches)
                            }
                            break
                        }
                        current = current.child
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun resolveLocal(holder: LocalScopeNode, key: LocalKey): Any? {
            // A stored null counts as absent. The parent scope is tried next, then the key's
            // default.
            val own = holder.localValues.table[key]
            if (own == null) {
                val inherited = holder.parentScope.localValues.table[key]
                return inherited ?: key.defaultValue
            }
            return own
        }

        @JvmStatic
        fun readLocal(scope: LocalValuesScope, key: LocalKey): Any? {
            // Only this scope's table is consulted before the default. Unlike resolveLocal, there
            // is no parent lookup.
            val value = scope.localValues.table[key]
            return value ?: key.defaultValue
        }

        @JvmStatic
        fun dragPositionOf(holder: DragEventHolder): Long {
            val event = holder.nativeEvent as DragEvent
            val x = event.x
            val y = event.y
            // x's raw bits go in the high 32 bits and y's in the low 32. The mask on y is needed:
            // a negative y has its sign bit set, and toLong sign-extends, which would overwrite x
            // with ones.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun sessionTokenFrom(bundle: Bundle): ParcelableToken? {
            try {
                val tokenBundle = bundle.getParcelable<Parcelable>("android.support.v4.media.session.SESSION_TOKEN2") as Bundle?
                if (tokenBundle != null) {
                    // The class loader is set before reading "a" so the bundle can rebuild the
                    // ParcelImpl.
                    tokenBundle.classLoader = AppUtils2::class.java.classLoader
                    val item = tokenBundle.getParcelable<Parcelable>("a")
                    // Any other type throws here. That IllegalArgumentException is a
                    // RuntimeException, so the catch below turns it into null, as it does any
                    // failure while reading the bundle.
                    if (item !is ParcelImpl) {
                        throw IllegalArgumentException("Invalid parcel")
                    }
                    return item.mParcel
                }
            } catch (e: RuntimeException) {
            }
            return null
        }

        @JvmStatic
        fun withCallback(modifier: UiModifier, callback: (Any?) -> Any?): UiModifier {
            return modifier.then(CallbackElement(callback))
        }

        @JvmStatic
        fun layer(modifier: UiModifier, scaleX: Float, scaleY: Float, alpha: Float, shape: ShapeSpec, mask: Int): UiModifier {
            // Mask bits 1, 2 and 4 reset scaleX, scaleY and alpha to 1.0. For example, mask 3
            // keeps alpha but drops both scales.
            val resolvedScaleX = if ((mask and 1) != 0) 1.0f else scaleX
            val resolvedScaleY = if ((mask and 2) != 0) 1.0f else scaleY
            val resolvedAlpha = if ((mask and 4) != 0) 1.0f else alpha
            val origin = LayerOrigin.CENTER
            // Bit 0x800 swaps in the rectangle shape, and bit 0x1000 turns clipping off.
            val resolvedShape = if ((mask and 0x800) != 0) UiHelpers.RECTANGLE_SHAPE else shape
            val clip = (mask and 0x1000) == 0
            val shadowColor = ShadowDefaults.COLOR
            return modifier.then(
                LayerElement(resolvedScaleX, resolvedScaleY, resolvedAlpha, origin, resolvedShape, clip, shadowColor, shadowColor)
            )
        }

        @JvmStatic
        fun handleCoroutineException(context: CoroutineCtx, exception: Throwable) {
            var error = exception
            // A WrappedFailure is unwrapped, so handlers receive the inner error.
            if (error is WrappedFailure) {
                error = error.wrapped
            }
            try {
                val handler = context.get(FailureHandlerKey.KEY) as FailureHandler?
                if (handler != null) {
                    handler.handleException(context, error)
                    return
                }
            } catch (handlerError: Throwable) {
                // addSuppressed throws when given the same throwable, hence the identity check.
                // The handler's own failure becomes the cause, and the original error is kept as
                // suppressed.
                if (error !== handlerError) {
                    val combined = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                    combined.addSuppressed(error)
                    error = combined
                }
                SharedRoutines.handleUncaught(context, error)
                return
            }
            // Reached only when the context holds no FailureHandler.
            SharedRoutines.handleUncaught(context, error)
        }

        @JvmStatic
        suspend fun invokeSafely(
            collector: ValueCollector,
            action: suspend (ValueCollector, Throwable?) -> Unit,
            cause: Throwable?
        ) {
            try {
                action(collector, cause)
            } catch (e: Throwable) {
                // Same self-suppression rule: the failure from action carries cause as suppressed
                // unless it is cause itself, and is then rethrown.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        @JvmStatic
        fun isPlacedAndAttached(target: FocusTarget): Boolean {
            val coordinator = target.coordinator
            if (coordinator != null) {
                val layoutNode = coordinator.layoutNode
                if (layoutNode != null && layoutNode.isPlaced()) {
                    val again = target.coordinator
                    if (again != null) {
                        val againNode = again.layoutNode
                        if (againNode != null && againNode.isAttached()) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun networkEntryFor(value: String?): NetworkEntry? {
            var key = value
            if (key != null) {
                // The prefix match is case-sensitive. Input without "__network__:" yields null,
                // and "__network__:abc" looks up "abc".
                if (!key.startsWith("__network__:", false)) {
                    key = null
                }
                if (key != null) {
                    val id = key.removePrefix("__network__:")
                    return NetworkRegistry.entries[id] as NetworkEntry?
                }
            }
            return null
        }

        @JvmStatic
        fun popNode(stack: NodeVector?): ModifierNode? {
            if (stack != null) {
                var index = stack.size
                if (index != 0) {
                    index--
                    return stack.removeAt(index) as ModifierNode
                }
            }
            return null
        }

        @JvmStatic
        fun recordNodeChange(node: AttachableNode) {
            val layoutNode = requireLayoutNode(node)
            // Nothing is recorded for a deactivated layout node, while tracking is off, or when
            // the host has no tracker.
            if (!layoutNode.isDeactivated) {
                val host = OwnerLookup.requireOwner(layoutNode) as HostView
                if (HostView.isTrackingEnabled()) {
                    val tracker = host.changeTracker
                    if (tracker != null) {
                        // Entries are keyed by the layout node's semanticsId.
                        tracker.pending.byId.store(layoutNode.semanticsId, NodeChangeRecord(tracker, layoutNode))
                    }
                }
            }
        }

        @JvmStatic
        fun requireCoordinator(node: AttachableNode, kind: Int): NodeCoordinator {
            // The !! throws when the node has no coordinator.
            val coordinator = (node as ModifierNode).node.coordinator!!
            // When node is the coordinator's tail and kind includes layout, the wrapped
            // coordinator is returned instead, and wrapped must then be non-null.
            if (coordinator.tail() !== node || !NodeKinds.includesLayout(kind)) {
                return coordinator
            }
            return coordinator.wrapped!!
        }

        @JvmStatic
        fun requireLayoutCoordinates(node: AttachableNode): NodeCoordinator {
            // Both the node and its coordinator's tail must be attached. Either failure goes to
            // Preconditions.fail.
            if (!(node as ModifierNode).node.isAttached) {
                Preconditions.fail("Cannot get LayoutCoordinates, Modifier.Node is not attached.")
            }
            val coordinator = requireCoordinator(node, 2)
            if (!coordinator.tail().isAttached) {
                Preconditions.fail("LayoutCoordinates is not attached.")
            }
            return coordinator
        }

        @JvmStatic
        fun requireLayoutNode(node: AttachableNode): LayoutTreeNode {
            val coordinator = (node as ModifierNode).node.coordinator
            if (coordinator == null) {
                throw ComposeInternals.illegalState("Cannot obtain node coordinator. Is the Modifier.Node attached?")
            }
            return coordinator.layoutNode
        }

        @JvmStatic
        fun requireOwner(node: AttachableNode): NodeOwner {
            val owner = requireLayoutNode(node).owner
            if (owner == null) {
                throw ComposeInternals.illegalState("This node does not have an owner.")
            }
            return owner
        }

        @JvmStatic
        fun applyCollectionInfo(wrapper: NodeInfoWrapper, node: SemanticsTreeNode) {
            val info = wrapper.info
            val config = node.config()
            val infoKey = SemanticsKeys.COLLECTION_INFO
            val grid = config.props.getOrNull(infoKey) as GridInfo?
            if (grid != null) {
                info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(grid.rowCount, grid.columnCount, false, 0))
                return
            }
            val items = ArrayList<SemanticsTreeNode>()
            val groupConfig = node.config()
            val groupKey = SemanticsKeys.SELECTABLE_GROUP
            val group = groupConfig.props.getOrNull(groupKey)
            if (group != null) {
                // Only children carrying the SELECTED property count as items.
                val children = SemanticsTreeNode.childrenOf(4, node)
                val size = children.size
                for (i in 0 until size) {
                    val child = children[i] as SemanticsTreeNode
                    val childConfig = child.config()
                    val selectedKey = SemanticsKeys.SELECTED
                    if (childConfig.props.contains(selectedKey)) {
                        items.add(child)
                    }
                }
            }
            // With no such items no collection info is set. Three horizontal items give 1 row by 3
            // columns, otherwise 3 rows by 1 column.
            if (!items.isEmpty()) {
                val horizontal = isHorizontalLayout(items)
                info.setCollectionInfo(
                    AccessibilityNodeInfo.CollectionInfo.obtain(
                        if (horizontal) 1 else items.size, if (horizontal) items.size else 1,
                        false, 0
                    )
                )
            }
        }

        @JvmStatic
        fun swapSpec(enter: EnterSpec, exit: ExitSpec): SwapSpec {
            val sizeLambda = SharedLambdas.DEFAULT_SIZE
            val sizeSpec = SizeSpec(sizeLambda)
            return SwapSpec(enter, exit, 0.0f, sizeSpec)
        }

        @JvmStatic
        fun adultCatalogScreen(
            onOpen: (Any?, Any?) -> Any?,
            screenKey: Long,
            modifier: UiModifier,
            viewModel: CatalogViewModel,
            composerApi: ComposerApi,
            changed: Int
        ) {
            val composer = composerApi as AppComposer
            composer.startRestartGroup(815286412)
            // modifier and viewModel are not compared; 0x580 fills their slots with fixed values
            // instead.
            val dirty = changed or (if (composer.changedInstance(onOpen)) 4 else 2) or
                (if (composer.changedLong(screenKey)) 32 else 16) or 0x580
            val currentModifier: UiModifier
            val currentViewModel: CatalogViewModel
            // Each parameter has a three-bit slot in dirty, starting at bit 1 and spaced 3 bits
            // apart. 4 in a slot means changed and 2 means unchanged. 0x493 picks bit 0 plus the 2
            // bit of slots 0 to 3, and 1170 is that mask without bit 0. So the body is skipped
            // only when all four slots read unchanged and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.startDefaults()
                val dirtyDefaults: Int
                // When bit 0 of changed is set and defaults are still valid, the caller's modifier
                // and viewModel are reused. Otherwise the modifier falls back to the companion and
                // the view model is fetched from the current owner, with its default extras when
                // it offers them.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // 0x1c00 clears slot 3, the view model's slot, since that value is resolved
                    // here rather than compared.
                    dirtyDefaults = dirty and 0x1c00.inv()
                    currentModifier = modifier
                    currentViewModel = viewModel
                } else {
                    val companion = UiModifier.Companion
                    val owner = ViewModelLocals.currentOwner(composer)
                    val factory = composer.consume(ViewModelLocals.LOCAL_FACTORY) as ViewModelFactory
                    val extras = if (owner is HasDefaultExtras) owner.defaultExtras() else EmptyExtras.INSTANCE
                    currentViewModel = ViewSupport.viewModel(CatalogViewModel::class, owner, factory, extras, composer) as CatalogViewModel
                    dirtyDefaults = dirty and 0x1c00.inv()
                    currentModifier = companion
                }
                composer.endDefaults()
                // (dirtyDefaults shr 3) and 0xe moves screenKey's slot into slot 0 for the callee.
                val active = ListSupport.matchesCurrent(screenKey, composer, (dirtyDefaults shr 3) and 0xe)
                val effectChanged = composer.changedBoolean(active) or composer.changedInstance(currentViewModel)
                // rememberedValue takes no key, so each remembered value is matched by its place
                // in this call sequence. Adding, removing or reordering one shifts every later
                // read in the group.
                var effectSlot = composer.rememberedValue()
                val emptySlot = ComposerSlots.EMPTY
                // The effect is rebuilt when active or the view model changes, and is launched
                // with active as its key.
                if (effectChanged || effectSlot === emptySlot) {
                    effectSlot = CatalogFocusEffect(active, currentViewModel, null, 0)
                    composer.updateRememberedValue(effectSlot)
                }
                UiHelpers.launchedEffect(composer, effectSlot as (Any?, Any?) -> Any?, active)
                val contentState = ComposeEffects.collectAsState(currentViewModel.contentState, composer, 0)
                val kindState = ComposeEffects.collectAsState(currentViewModel.mediaKind, composer, 0)
                val movieItems = PagingSupport.collectItems(currentViewModel.movies, composer)
                val seriesItems = PagingSupport.collectItems(currentViewModel.series, composer)
                var categoriesSlot = composer.rememberedValue()
                val series = MediaKind.SERIES
                val movie = MediaKind.MOVIE
                // The category list is created once and never recomputed.
                if (categoriesSlot === emptySlot) {
                    categoriesSlot = listOf(CategoryOption("MOVIE", movie, "Movies"), CategoryOption("SERIES", series, "TV Series"))
                    composer.updateRememberedValue(categoriesSlot)
                }
                val categoryList = categoriesSlot as List<Any?>
                when (kindState.value as MediaKind) {
                    MediaKind.SERIES -> {
                        // Each media kind opens its own replace group key, so the two branches
                        // keep their remembered values apart.
                        composer.startReplaceGroup(159047465)
                        val state = CatalogState.withCategories(contentState.value as CatalogState, categoryList)
                        val focusChanged = composer.changedInstance(currentViewModel)
                        var focusSlot = composer.rememberedValue()
                        if (focusChanged || focusSlot === emptySlot) {
                            focusSlot = currentViewModel::onFocusSeries
                            composer.updateRememberedValue(focusSlot)
                        }
                        val focusReference = focusSlot as KFunction<*>
                        val categoryChanged = composer.changedInstance(currentViewModel)
                        var categorySlot = composer.rememberedValue()
                        if (categoryChanged || categorySlot === emptySlot) {
                            categorySlot = CatalogViewModelActions(currentViewModel, 0)
                            composer.updateRememberedValue(categorySlot)
                        }
                        val onCategorySelected = categorySlot as (Any?) -> Any?
                        val keySelector = SeriesKeySelector.INSTANCE
                        val titleSelector = SeriesTitleSelector.INSTANCE
                        val imageSelector = SeriesImageSelector.INSTANCE
                        var subtitleSlot = composer.rememberedValue()
                        if (subtitleSlot === emptySlot) {
                            subtitleSlot = CatalogLambdas(5)
                            composer.updateRememberedValue(subtitleSlot)
                        }
                        val subtitleSelector = subtitleSlot as (Any?) -> Any?
                        val badgeSelector = SeriesBadgeSelector.INSTANCE
                        val onItemFocused = focusReference as (Any?) -> Any?
                        val openChanged = (dirtyDefaults and 0xe) == 4
                        var openSlot = composer.rememberedValue()
                        if (openChanged || openSlot === emptySlot) {
                            openSlot = OpenItemActions(1, onOpen)
                            composer.updateRememberedValue(openSlot)
                        }
                        val onItemClick = openSlot as (Any?) -> Any?
                        val saveChanged = composer.changedInstance(currentViewModel)
                        var saveSlot = composer.rememberedValue()
                        if (saveChanged || saveSlot === emptySlot) {
                            saveSlot = CatalogViewModelActions(currentViewModel, 2)
                            composer.updateRememberedValue(saveSlot)
                        }
                        val onItemLongClick = saveSlot as (Any?) -> Any?
                        var genreSlot = composer.rememberedValue()
                        if (genreSlot === emptySlot) {
                            genreSlot = CatalogLambdas(6)
                            composer.updateRememberedValue(genreSlot)
                        }
                        val onGenreSelected = genreSlot as (Any?) -> Any?
                        var sortSlot = composer.rememberedValue()
                        if (sortSlot === emptySlot) {
                            sortSlot = CatalogLambdas(7)
                            composer.updateRememberedValue(sortSlot)
                        }
                        catalogGrid(
                            "Adult", series, seriesItems, state, onCategorySelected, keySelector, titleSelector,
                            imageSelector, subtitleSelector, badgeSelector, onItemFocused, onItemClick, onItemLongClick,
                            onGenreSelected, sortSlot as (Any?) -> Any?, active, currentModifier, false,
                            false, composer, 100663350, 114846720, 0
                        )
                        composer.endGroup(false)
                    }
                    else -> {
                        composer.startReplaceGroup(160125521)
                        val state = CatalogState.withCategories(contentState.value as CatalogState, categoryList)
                        val focusChanged = composer.changedInstance(currentViewModel)
                        var focusSlot = composer.rememberedValue()
                        if (focusChanged || focusSlot === emptySlot) {
                            val focusMovie = currentViewModel::onFocusMovie
                            composer.updateRememberedValue(focusMovie)
                            focusSlot = focusMovie
                        }
                        val focusReference = focusSlot as KFunction<*>
                        val categoryChanged = composer.changedInstance(currentViewModel)
                        var categorySlot = composer.rememberedValue()
                        if (categoryChanged || categorySlot === emptySlot) {
                            categorySlot = CatalogViewModelActions(currentViewModel, 3)
                            composer.updateRememberedValue(categorySlot)
                        }
                        val onCategorySelected = categorySlot as (Any?) -> Any?
                        val keySelector = MovieKeySelector.INSTANCE
                        val titleSelector = MovieTitleSelector.INSTANCE
                        val imageSelector = MovieImageSelector.INSTANCE
                        var subtitleSlot = composer.rememberedValue()
                        if (subtitleSlot === emptySlot) {
                            subtitleSlot = CatalogLambdas(2)
                            composer.updateRememberedValue(subtitleSlot)
                        }
                        val subtitleSelector = subtitleSlot as (Any?) -> Any?
                        val badgeSelector = MovieBadgeSelector.INSTANCE
                        val onItemFocused = focusReference as (Any?) -> Any?
                        val openChanged = (dirtyDefaults and 0xe) == 4
                        var openSlot = composer.rememberedValue()
                        if (openChanged || openSlot === emptySlot) {
                            openSlot = OpenItemActions(0, onOpen)
                            composer.updateRememberedValue(openSlot)
                        }
                        val onItemClick = openSlot as (Any?) -> Any?
                        val saveChanged = composer.changedInstance(currentViewModel)
                        var saveSlot = composer.rememberedValue()
                        if (saveChanged || saveSlot === emptySlot) {
                            saveSlot = CatalogViewModelActions(currentViewModel, 1)
                            composer.updateRememberedValue(saveSlot)
                        }
                        val onItemLongClick = saveSlot as (Any?) -> Any?
                        var genreSlot = composer.rememberedValue()
                        if (genreSlot === emptySlot) {
                            genreSlot = CatalogLambdas(3)
                            composer.updateRememberedValue(genreSlot)
                        }
                        val onGenreSelected = genreSlot as (Any?) -> Any?
                        var sortSlot = composer.rememberedValue()
                        if (sortSlot === emptySlot) {
                            sortSlot = CatalogLambdas(4)
                            composer.updateRememberedValue(sortSlot)
                        }
                        catalogGrid(
                            "Adult", movie, movieItems, state, onCategorySelected, keySelector, titleSelector,
                            imageSelector, subtitleSelector, badgeSelector, onItemFocused, onItemClick, onItemLongClick,
                            onGenreSelected, sortSlot as (Any?) -> Any?, active, currentModifier, false,
                            false, composer, 100663350, 114846720, 0
                        )
                        composer.endGroup(false)
                    }
                }
            } else {
                composer.skipToGroupEnd()
                currentModifier = modifier
                currentViewModel = viewModel
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures the modifier and view model actually used, so a
                // restart replays with those resolved values.
                scope.updateBlock = CatalogScreenRestart(onOpen, screenKey, currentModifier, currentViewModel, changed, 0)
            }
        }

        @JvmStatic
        fun animatedContent(
            transition: TransitionState,
            modifier: UiModifier,
            transitionSpec: (Any?) -> Any?,
            contentAlignment: ContentAlignment,
            contentKey: (Any?) -> Any?,
            content: ComposableContent,
            composerApi: ComposerApi,
            changed: Int
        ) {
            val composer = composerApi as AppComposer
            composer.startRestartGroup(511725103)
            var dirty: Int
            // (changed and 6) == 0 means the caller left slot 0 unset, so the transition is
            // compared here. The same test repeats for each later slot.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(transition)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(transitionSpec)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(contentKey)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            // 0x12493 picks bit 0 and the unchanged bit of six slots, and 74898 is the same mask
            // without bit 0. The body is skipped only when all six slots are unchanged and bit 0
            // is clear.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.consume(UiLocals.LAYOUT_DIRECTION)
                val transitionDirty = dirty and 0xe
                var scopeSlot = composer.rememberedValue()
                val emptySlot = ComposerSlots.EMPTY
                // transitionDirty 4 means the transition changed, and the scope, visible list and
                // content map are then recreated.
                if (transitionDirty == 4 || scopeSlot === emptySlot) {
                    scopeSlot = ContentScope(transition, contentAlignment)
                    composer.updateRememberedValue(scopeSlot)
                }
                val scope = scopeSlot as ContentScope
                var listSlot = composer.rememberedValue()
                if (transitionDirty == 4 || listSlot === emptySlot) {
                    val initial = arrayOf<Any?>(transition.stateHolder.currentState())
                    val created = SnapshotList()
                    created.addAll(initial.asList())
                    composer.updateRememberedValue(created)
                    listSlot = created
                }
                val currentlyVisible = listSlot as SnapshotList
                var mapSlot = composer.rememberedValue()
                if (transitionDirty == 4 || mapSlot === emptySlot) {
                    mapSlot = ContentMap()
                    composer.updateRememberedValue(mapSlot)
                }
                val contentMap = mapSlot as ContentMap
                val stateHolder = transition.stateHolder
                val target = transition.targetHolder
                // The current state must always be visible. If it is missing, the list restarts
                // from it alone.
                if (!currentlyVisible.contains(stateHolder.currentState())) {
                    currentlyVisible.clear()
                    currentlyVisible.add(stateHolder.currentState())
                }
                // Once settled, only the current state stays visible.
                if (stateHolder.currentState() == target.value) {
                    if (currentlyVisible.size != 1 || currentlyVisible[0] != stateHolder.currentState()) {
                        currentlyVisible.clear()
                        currentlyVisible.add(stateHolder.currentState())
                    }
                    if (contentMap.size != 1 || contentMap.containsKey(stateHolder.currentState())) {
                        contentMap.clear()
                    }
                    scope.alignment = contentAlignment
                }
                // A new target replaces the visible entry with the same contentKey, or is
                // appended. Visible [A] and a target B with a different key give [A, B].
                if (stateHolder.currentState() != target.value && !currentlyVisible.contains(target.value)) {
                    val iterator = currentlyVisible.listIterator()
                    var index = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        if (contentKey.invoke(iterator.next()) == contentKey.invoke(target.value)) {
                            break
                        }
                        index++
                    }
                    if (index == -1) {
                        currentlyVisible.add(target.value)
                    } else {
                        currentlyVisible.set(index, target.value)
                    }
                }
                // Content lambdas are rebuilt, one per visible state, unless both the target and
                // the current state already have one.
                if (contentMap.containsKey(target.value) && contentMap.containsKey(stateHolder.currentState())) {
                    composer.startReplaceGroup(1968995539)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1966410449)
                    contentMap.clear()
                    val count = currentlyVisible.size
                    for (i in 0 until count) {
                        val stateForContent = currentlyVisible[i]
                        contentMap.put(
                            stateForContent,
                            LambdaFactory.composableLambda(
                                -23915175,
                                ContentItemLambda(transition, stateForContent, transitionSpec, scope, currentlyVisible, content),
                                composer
                            )
                        )
                    }
                    composer.endGroup(false)
                }
                val segment = transition.segment()
                val scopeChanged = composer.changed(scope)
                val specChanged = composer.changed(segment) or scopeChanged
                var specSlot = composer.rememberedValue()
                // The spec is recomputed whenever the segment or the scope changes, and is
                // computed once otherwise.
                if (!specChanged) {
                    if (specSlot === emptySlot) {
                        specSlot = transitionSpec.invoke(scope) as SwapSpec
                        composer.updateRememberedValue(specSlot)
                    }
                } else {
                    specSlot = transitionSpec.invoke(scope) as SwapSpec
                    composer.updateRememberedValue(specSlot)
                }
                val swap = specSlot as SwapSpec
                val scopeTransition = scope.transition
                val scopeChangedAgain = composer.changed(scope)
                var animateSlot = composer.rememberedValue()
                if (!scopeChangedAgain) {
                    if (animateSlot === emptySlot) {
                        animateSlot = StateSupport.mutableStateOf(false)
                        composer.updateRememberedValue(animateSlot)
                    }
                } else {
                    animateSlot = StateSupport.mutableStateOf(false)
                    composer.updateRememberedValue(animateSlot)
                }
                val shouldAnimateSize = animateSlot as MutableValueState
                val sizeTransform = StateSupport.rememberUpdatedState(swap.sizeTransform, composer)
                // The size flag clears once the transition settles. It is set only while the
                // transition moves and a size transform exists, and otherwise keeps its last
                // value.
                if (scopeTransition.stateHolder.currentState() == scopeTransition.targetHolder.value) {
                    shouldAnimateSize.value = false
                } else if (sizeTransform.value != null) {
                    shouldAnimateSize.value = true
                }
                val sizeAnimation: ChildTransition?
                val sizeModifier: UiModifier
                if (shouldAnimateSize.value as Boolean) {
                    composer.startReplaceGroup(1353077497)
                    val child = TransitionSupport.createChildTransition(scope.transition, UiSupport.SEGMENT_SELECTOR, null, composer, 0, 2)
                    val childChanged = composer.changed(child)
                    var clipSlot = composer.rememberedValue()
                    if (!childChanged) {
                        if (clipSlot === emptySlot) {
                            sizeTransform.value as SizeSpec?
                            clipSlot = PaddingSupport.clipped(UiModifier.Companion)
                            composer.updateRememberedValue(clipSlot)
                        }
                    } else {
                        sizeTransform.value as SizeSpec?
                        clipSlot = PaddingSupport.clipped(UiModifier.Companion)
                        composer.updateRememberedValue(clipSlot)
                    }
                    sizeModifier = clipSlot as UiModifier
                    composer.endGroup(false)
                    sizeAnimation = child
                } else {
                    composer.startReplaceGroup(1353343539)
                    composer.endGroup(false)
                    sizeModifier = UiModifier.Companion
                    sizeAnimation = null
                }
                val layoutModifier = modifier.then(sizeModifier.then(SizeModifierElement(sizeAnimation, sizeTransform, scope)))
                var policySlot = composer.rememberedValue()
                if (policySlot === emptySlot) {
                    policySlot = ContentMeasurePolicy(scope)
                    composer.updateRememberedValue(policySlot)
                }
                val measurePolicy = policySlot as ContentMeasurePolicy
                val keyHash = composer.compoundKeyHash
                // The 64-bit key hash is folded by XOR of its high and low halves before
                // narrowing. 0x0000000100000002 gives 3.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.currentLocalMap()
                val materialized = UiSupport.materializeModifier(composer, layoutModifier)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdaters.update(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy)
                NodeUpdaters.update(composer, NodeSetters.SET_LOCAL_MAP, localMap)
                NodeUpdaters.updateKeyHash(composer, hash, NodeSetters.SET_KEY_HASH)
                NodeUpdaters.applyHash(composer, NodeSetters.APPLY_HASH)
                NodeUpdaters.update(composer, NodeSetters.SET_MODIFIER, materialized)
                composer.startReplaceGroup(-860173498)
                val visibleCount = currentlyVisible.size
                for (i in 0 until visibleCount) {
                    val stateForContent = currentlyVisible[i]
                    // Movable groups keyed by contentKey let each state's content keep its slots
                    // when the visible order changes.
                    composer.startMovableGroup(-2026002954, contentKey.invoke(stateForContent))
                    val itemContent = contentMap.get(stateForContent) as ((Any?, Any?) -> Any?)?
                    if (itemContent == null) {
                        composer.startReplaceGroup(1618454323)
                    } else {
                        composer.startReplaceGroup(-2026001778)
                        itemContent.invoke(composer, 0)
                    }
                    composer.endGroup(false)
                    composer.endGroup(false)
                }
                composer.endGroup(false)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = AnimatedContentRestart(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed)
            }
        }

        @JvmStatic
        fun animatedContentOf(
            targetState: Any?,
            modifier: UiModifier,
            transitionSpec: (Any?) -> Any?,
            contentAlignment: ContentAlignment,
            label: String,
            contentKey: (Any?) -> Any?,
            content: ComposableContent,
            composerApi: ComposerApi,
            changed: Int
        ) {
            val composer = composerApi as AppComposer
            composer.startRestartGroup(1501828832)
            val dirty = changed or (if (composer.changed(targetState)) 4 else 2) or 0x30c30
            val usedKey: (Any?) -> Any?
            val usedModifier: UiModifier
            val usedAlignment: ContentAlignment
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val companion = UiModifier.Companion
                var keySlot = composer.rememberedValue()
                if (keySlot === ComposerSlots.EMPTY) {
                    keySlot = KeyLambdas.IDENTITY
                    composer.updateRememberedValue(keySlot)
                }
                usedKey = keySlot as (Any?) -> Any?
                val transition = TransitionSupport.updateTransition(targetState, label, composer, (dirty and 0xe) or 0x30)
                val alignment = Alignments.TOP_START
                animatedContent(transition, companion, transitionSpec, alignment, usedKey, content, composer, 224688)
                usedModifier = companion
                usedAlignment = alignment
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
                usedAlignment = contentAlignment
                usedKey = contentKey
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AnimatedContentOfRestart(targetState, usedModifier, transitionSpec, usedAlignment, label, usedKey, content, changed)
            }
        }

        @JvmStatic
        fun catalogGrid(
            title: String,
            kind: MediaKind,
            items: PagedItems,
            state: CatalogState,
            onCategorySelected: (Any?) -> Any?,
            keySelector: (Any?) -> Any?,
            titleSelector: (Any?) -> Any?,
            imageSelector: (Any?) -> Any?,
            subtitleSelector: (Any?) -> Any?,
            badgeSelector: (Any?) -> Any?,
            onItemFocused: (Any?) -> Any?,
            onItemClick: (Any?) -> Any?,
            onItemLongClick: (Any?) -> Any?,
            onGenreSelected: (Any?) -> Any?,
            onSortSelected: (Any?) -> Any?,
            active: Boolean,
            modifier: UiModifier,
            showFilters: Boolean,
            showAll: Boolean,
            composerApi: ComposerApi,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val snapshot = items.snapshot
            val categories = state.categories
            val selectedGenre = state.selectedGenre
            val selectedCategory = state.selectedCategory
            val composer = composerApi as AppComposer
            composer.startRestartGroup(-1520330547)
            val dirty = changed or (if (composer.changed(items)) 256 else 128) or
                (if (composer.changed(state)) 2048 else 1024) or
                (if (composer.changedInstance(onCategorySelected)) 16384 else 8192) or
                (if (composer.changedInstance(keySelector)) 131072 else 65536) or
                (if (composer.changedInstance(titleSelector)) 1048576 else 524288) or
                (if (composer.changedInstance(imageSelector)) 8388608 else 4194304) or
                (if (composer.changedInstance(badgeSelector)) 536870912 else 268435456)
            var dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.changedInstance(onItemFocused)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onItemClick)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onItemLongClick)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onGenreSelected)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onSortSelected)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composer.changedBoolean(active)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (composer.changed(modifier)) 1048576 else 524288)
            }
            // Defaults bit 0x20000 means showFilters takes its default, and its slot is set to
            // 0xc00000 without comparing. Bit 0x40000 does the same for showAll.
            val filtersDefault = defaults and 0x20000
            if (filtersDefault != 0) {
                dirty1 = dirty1 or 0xc00000
            } else if ((changed1 and 0xc00000) == 0) {
                dirty1 = dirty1 or (if (composer.changedBoolean(showFilters)) 8388608 else 4194304)
            }
            val allDefault = defaults and 0x40000
            if (allDefault == 0) {
                if ((changed1 and 0x6000000) == 0) {
                    dirty1 = dirty1 or (if (composer.changedBoolean(showAll)) 67108864 else 33554432)
                }
            } else {
                dirty1 = dirty1 or 100663296
            }
            var filters = showFilters
            var withAll = showAll
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x2492493 and dirty1) != 38347922)) {
                // Both defaults resolve to true.
                if (filtersDefault != 0) {
                    filters = true
                }
                if (allDefault != 0) {
                    withAll = true
                }
                val dimens = composer.consume(ThemeLocals.DIMENS) as Dimens
                val gridState = GridStateSupport.rememberGridState(composer)
                val genreId: String?
                if (selectedGenre != null) {
                    genreId = selectedGenre.id
                } else {
                    genreId = null
                }
                // Scrolling resets whenever category, genre or sort changes
                val resetKey = listOf(selectedCategory, genreId ?: "", state.sort.name).joinToString("\u001f")
                val gridChanged = composer.changed(gridState)
                var resetSlot = composer.rememberedValue()
                val emptySlot = ComposerSlots.EMPTY
                if (gridChanged || resetSlot === emptySlot) {
                    resetSlot = GridResetLambda(0, null, gridState)
                    composer.updateRememberedValue(resetSlot)
                }
                ComposeEffects.keyedEffect(resetKey, resetSlot as (Any?) -> Any?, composer, 0)
                // (dirty1 and 0x70000) == 131072 reads slot 5 of dirty1, active's slot, as
                // changed.
                val activeChanged = ((dirty1 and 0x70000) == 131072) or composer.changed(gridState)
                var activeSlot = composer.rememberedValue()
                if (activeChanged || activeSlot === emptySlot) {
                    activeSlot = GridActiveEffect(active, gridState, null, 0)
                    composer.updateRememberedValue(activeSlot)
                }
                UiHelpers.launchedEffect(composer, activeSlot as (Any?, Any?) -> Any?, active)
                val startInset: Float
                if (filters) {
                    startInset = dimens.railOffset
                } else {
                    startInset = dimens.gutter
                }
                var railFocusedSlot = composer.rememberedValue()
                if (railFocusedSlot === emptySlot) {
                    railFocusedSlot = StateSupport.mutableStateOf(false)
                    composer.updateRememberedValue(railFocusedSlot)
                }
                val railFocused = railFocusedSlot as MutableValueState
                val itemsDirty = dirty and 0x380
                var providerSlot = composer.rememberedValue()
                if (itemsDirty == 256 || providerSlot === emptySlot) {
                    providerSlot = PagedItemsLambdas(4, items)
                    composer.updateRememberedValue(providerSlot)
                }
                val itemsProvider = providerSlot as () -> Any?
                val keyDirty = dirty and 0x70000
                val keyChanged = (itemsDirty == 256) or (keyDirty == 131072)
                var keySlot = composer.rememberedValue()
                if (keyChanged || keySlot === emptySlot) {
                    keySlot = BoundLambdas(items, keySelector, 8)
                    composer.updateRememberedValue(keySlot)
                }
                val itemKey = keySlot as (Any?) -> Any?
                val scrollChanged = composer.changed(gridState)
                var scrollSlot = composer.rememberedValue()
                if (scrollChanged || scrollSlot === emptySlot) {
                    scrollSlot = GridScrollLambdas(gridState, null, 3)
                    composer.updateRememberedValue(scrollSlot)
                }
                val focusMemory = ComposeEffects.rememberFocusMemory(
                    itemsProvider, itemKey, scrollSlot as suspend (Any?, Any?) -> Any?, !active, composer, 0
                )
                val optionsChanged = composer.changed(categories) or ((dirty1 and 0xe000000) == 67108864)
                var optionsSlot = composer.rememberedValue()
                if (optionsChanged || optionsSlot === emptySlot) {
                    optionsSlot = buildList<Any?> {
                        // The "__all__" option comes first only when withAll is set. The list is
                        // rebuilt when categories or showAll's slot changes.
                        if (withAll) {
                            add(CategoryOption("__all__", kind, "All"))
                        }
                        addAll(categories)
                    }
                    composer.updateRememberedValue(optionsSlot)
                }
                val options = optionsSlot as List<Any?>
                var chipsFocusedSlot = composer.rememberedValue()
                if (chipsFocusedSlot === emptySlot) {
                    chipsFocusedSlot = StateSupport.mutableStateOf(false)
                    composer.updateRememberedValue(chipsFocusedSlot)
                }
                val chipsFocused = chipsFocusedSlot as MutableValueState
                // isLoading needs both a loading refresh and no items, so a refresh over existing
                // items keeps the grid. isEmpty and hasContent exclude loading and errors.
                val refreshState = (items.loadStates.value as CombinedLoadStates).refresh
                val isLoading = refreshState is LoadingState && (snapshot.value as ItemSnapshot).count() == 0
                val errorState = if (refreshState is ErrorState) refreshState else null
                val error: Throwable?
                if (errorState != null) {
                    error = errorState.error
                } else {
                    error = null
                }
                val isEmpty = !isLoading && error == null && (snapshot.value as ItemSnapshot).count() == 0
                val genreInCategory = selectedGenre != null && selectedCategory != "__all__"
                val hasContent = !isLoading && !isEmpty && error == null
                val rowModifier = modifier.then(Sizing.FILL_MAX_SIZE)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, Alignments.TOP, composer, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocalMap()
                val rowMaterialized = UiSupport.materializeModifier(composer, rowModifier)
                val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdaters.update(composer, setMeasurePolicy, rowPolicy)
                val setLocalMap = NodeSetters.SET_LOCAL_MAP
                NodeUpdaters.update(composer, setLocalMap, rowLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                NodeUpdaters.update(composer, setKeyHash, rowHash)
                val applyHash = NodeSetters.APPLY_HASH
                NodeUpdaters.applyHash(composer, applyHash)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdaters.update(composer, setModifier, rowMaterialized)
                if (filters) {
                    composer.startReplaceGroup(2113242728)
                    val genres = state.genres
                    val genre = state.selectedGenre
                    val sort = state.sort
                    val sortOptions = state.sortOptions
                    // The genre rail is disabled while the "__all__" category is selected.
                    val genreEnabled = selectedCategory != "__all__"
                    val railModifier = Sizing.fillMaxHeight(
                        Sizing.width(PaddingSupport.paddingSides(UiModifier.Companion, dimens.gutter, dimens.topPadding, 0.0f, 0.0f, 12), dimens.railWidth),
                        1.0f
                    )
                    var railFocusSlot = composer.rememberedValue()
                    if (railFocusSlot === emptySlot) {
                        railFocusSlot = FocusFlagLambdas(railFocused, 3)
                        composer.updateRememberedValue(railFocusSlot)
                    }
                    SharedRoutines.filterBar(
                        genres, genre, onGenreSelected, sort, onSortSelected,
                        TransitionSupport.onFocusChanged(railModifier, railFocusSlot as (Any?) -> Any?), sortOptions, genreEnabled,
                        composer, ((dirty1 shr 3) and 0x380) or (dirty1 and 0xe000)
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(2113945529)
                    composer.endGroup(false)
                }
                val companion = UiModifier.Companion
                val weight = WeightElement(1.0f, true)
                val columnModifier = Sizing.fillMaxHeight(weight, 1.0f)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                val columnLocals = composer.currentLocalMap()
                val columnMaterialized = UiSupport.materializeModifier(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdaters.update(composer, setMeasurePolicy, columnPolicy)
                NodeUpdaters.update(composer, setLocalMap, columnLocals)
                ComposeInternals.setCompositeKeyHash(columnHash, composer, setKeyHash, composer, applyHash)
                NodeUpdaters.update(composer, setModifier, columnMaterialized)
                if (!hasContent) {
                    composer.startReplaceGroup(-972165346)
                    ViewSupport.spacer(composer, Sizing.height(companion, dimens.headerHeight))
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-972050150)
                    val heroImage = state.heroImage
                    val heroTitle = state.heroTitle
                    val heading = heroTitle ?: title
                    val hint = title + "  \u00b7  hold OK to save"
                    val tags = state.heroTags
                    val description = state.heroText
                    val headerHeight = dimens.headerHeight
                    val headerContent = LambdaFactory.composableLambda(807057812, HeaderLambdas(2, state), composer)
                    val headerStart: Float
                    // Without the filter rail, the header starts at the gutter plus the start
                    // inset. With the rail, it uses startInset, which is the rail offset.
                    if (filters) {
                        composer.startReplaceGroup(-971275274)
                        composer.endGroup(false)
                        headerStart = startInset
                    } else {
                        composer.startReplaceGroup(-971211259)
                        headerStart = dimens.gutter + (composer.consume(ThemeLocals.INSETS) as Insets).start
                        composer.endGroup(false)
                    }
                    ListSupport.heroHeader(
                        heroImage, heading, null, null, hint, tags, description, headerHeight, headerContent, null,
                        headerStart, composer, 100663296, 524
                    )
                    composer.endGroup(false)
                }
                val sectionGap = dimens.sectionGap
                val itemGap = dimens.itemGap
                val gutter = dimens.gutter
                ViewSupport.spacer(composer, Sizing.height(companion, sectionGap))
                val selectedOption = options.firstOrNull { (it as CategoryOption).id == selectedCategory }
                var labelSlot = composer.rememberedValue()
                if (labelSlot === emptySlot) {
                    labelSlot = CatalogLambdas(26)
                    composer.updateRememberedValue(labelSlot)
                }
                val optionLabel = labelSlot as (Any?) -> Any?
                val categoryChanged = (dirty and 0xe000) == 16384
                var selectSlot = composer.rememberedValue()
                if (categoryChanged || selectSlot === emptySlot) {
                    selectSlot = CategorySelectLambdas(onCategorySelected, 0)
                    composer.updateRememberedValue(selectSlot)
                }
                val onOptionSelected = selectSlot as (Any?) -> Any?
                val chipsCompanion = UiModifier.Companion
                var chipsFocusSlot = composer.rememberedValue()
                if (chipsFocusSlot === emptySlot) {
                    chipsFocusSlot = FocusFlagLambdas(chipsFocused, 4)
                    composer.updateRememberedValue(chipsFocusSlot)
                }
                val chipsModifier = TransitionSupport.onFocusChanged(chipsCompanion, chipsFocusSlot as (Any?) -> Any?)
                val chipsStart: Float
                if (filters) {
                    composer.startReplaceGroup(-969689066)
                    composer.endGroup(false)
                    chipsStart = startInset
                } else {
                    composer.startReplaceGroup(-969625051)
                    chipsStart = (composer.consume(ThemeLocals.INSETS) as Insets).start + gutter
                    composer.endGroup(false)
                }
                TransitionSupport.categoryChips(
                    options, selectedOption, optionLabel, onOptionSelected, chipsModifier, null,
                    PaddingSupport.paddingValues(chipsStart, gutter, 0.0f, 10), composer, 384, 32
                )
                ViewSupport.spacer(composer, Sizing.height(chipsCompanion, itemGap))
                val boxWeight = WeightElement(1.0f, true)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.TOP_START, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                val boxLocals = composer.currentLocalMap()
                val boxMaterialized = UiSupport.materializeModifier(composer, boxWeight)
                val boxFactory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdaters.update(composer, NodeSetters.SET_MEASURE_POLICY, boxPolicy)
                NodeUpdaters.update(composer, NodeSetters.SET_LOCAL_MAP, boxLocals)
                NodeUpdaters.update(composer, NodeSetters.SET_KEY_HASH, boxHash)
                NodeUpdaters.applyHash(composer, NodeSetters.APPLY_HASH)
                NodeUpdaters.update(composer, NodeSetters.SET_MODIFIER, boxMaterialized)
                val cells = GridCellsSize(dimens.cardWidth)
                val fill = Sizing.FILL_MAX_SIZE
                // Focus restoring is on only when there are items and focusMemory is not
                // mid-restore. Whether the chips or the rail hold focus is passed separately.
                val gridModifier = FocusSupport.focusRestoring(
                    fill, (snapshot.value as ItemSnapshot).count() > 0 && !focusMemory.isRestoring(),
                    (chipsFocused.value as Boolean) || (railFocused.value as Boolean), composer, 6, 0
                )
                val bottom = dimens.bottomPadding
                val contentPadding = PaddingSpec(startInset, itemGap, gutter, bottom)
                val rowGap = dimens.rowGap
                val verticalSpacing = SpacedArrangement(rowGap, SpacingAlignLambda())
                val railOffset = dimens.railOffset
                val horizontalSpacing = SpacedArrangement(railOffset, SpacingAlignLambda())
                // GridContentLambda is rebuilt when any compared input changes. Each test matches
                // a slot against its changed value; for example, (dirty1 and 0xe) == 4 checks
                // onItemFocused.
                val contentChanged = (itemsDirty == 256) or (keyDirty == 131072) or composer.changed(focusMemory) or
                    ((dirty and 0x380000) == 1048576) or ((dirty and 0x1c00000) == 8388608) or
                    ((dirty and 0x70000000) == 536870912) or ((dirty and 0x1c00) == 2048) or
                    ((dirty1 and 0x70) == 32) or ((dirty1 and 0x380) == 256) or ((dirty1 and 0xe) == 4) or
                    composer.changed(dimens)
                var contentSlot = composer.rememberedValue()
                if (contentChanged || contentSlot === emptySlot) {
                    val gridContent = GridContentLambda(
                        focusMemory, keySelector, titleSelector, imageSelector, subtitleSelector, badgeSelector,
                        onItemClick, onItemLongClick, onItemFocused, items, dimens, state
                    )
                    composer.updateRememberedValue(gridContent)
                    contentSlot = gridContent
                }
                LazyGridSupport.grid(
                    cells, gridModifier, gridState, contentPadding, horizontalSpacing, verticalSpacing, null, false, null,
                    contentSlot as (Any?) -> Any?, composer, 0, 912
                )
                // Loading, error and empty messages are drawn in the same box, after the grid.
                if (isLoading) {
                    composer.startReplaceGroup(871942159)
                    val lower = title.lowercase(Locale.ROOT)
                    ComposeEffects.centeredMessage(6, composer, fill, "Loading $lower\u2026")
                    composer.endGroup(false)
                } else if (error != null) {
                    composer.startReplaceGroup(872169482)
                    val heading = "Could not load " + title
                    val message = error.message
                    val body = message ?: "Something went wrong reading the catalog."
                    var retrySlot = composer.rememberedValue()
                    // The retry reference is rebuilt only when items changes.
                    if (itemsDirty == 256 || retrySlot === emptySlot) {
                        val retryReference = items::retry
                        composer.updateRememberedValue(retryReference)
                        retrySlot = retryReference
                    }
                    UiSupport.emptyState(heading, body, null, "Try again", (retrySlot as KFunction<*>) as () -> Any?, composer, 24576, 12)
                    composer.endGroup(false)
                } else if (isEmpty) {
                    composer.startReplaceGroup(872583270)
                    val lower = title.lowercase(Locale.ROOT)
                    val heading = "No $lower found"
                    val body: String
                    // A genre chosen inside a category other than "__all__" gets a message that
                    // names both filters.
                    if (genreInCategory) {
                        body = "Nothing is both " + (if (selectedGenre != null) selectedGenre.name else null) +
                            " and in this category. Clear one of the two \u2014 the genre column on the left, or the strip above."
                    } else {
                        body = if (selectedGenre != null)
                            "Nothing in " + selectedGenre.name + " here. Pick another genre, or All genres to see everything."
                        else if (state.languageFiltered)
                            "Nothing here in the languages you have chosen. Change them in Settings \u2192 Languages, or pick another category."
                        else
                            "Nothing here yet. Try another category, or refresh the catalog in Settings."
                    }
                    UiSupport.emptyState(heading, body, null, null, null, composer, 0, 60)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(874965589)
                    composer.endGroup(false)
                }
                // These three calls close the box, the column and the row, innermost first.
                composer.endGroup(true)
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart captures the resolved filters and withAll rather than the raw
                // arguments.
                scope.updateBlock = CatalogGridRestart(
                    title, kind, items, state, onCategorySelected, keySelector, titleSelector, imageSelector,
                    subtitleSelector, badgeSelector, onItemFocused, onItemClick, onItemLongClick, onGenreSelected,
                    onSortSelected, active, modifier, filters, withAll, changed, changed1, defaults
                )
            }
        }

        @JvmStatic
        fun newJob(): ManagedJob {
            val job = ManagedJob(true)
            job.initParent(null)
            return job
        }

        @JvmStatic
        fun handlePopup(anchor: HandleAnchor, alignment: ContentAlignment, content: ComposableContent, composerApi: ComposerApi, changed: Int) {
            val composer = composerApi as AppComposer
            composer.startRestartGroup(-1090171650)
            var dirty: Int
            if ((changed and 6) == 0) {
                // Bit 8 of changed picks changedInstance over changed for the anchor.
                dirty = (if (if ((changed and 8) == 0) composer.changed(anchor) else composer.changedInstance(anchor)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // The position provider is rebuilt when the alignment or the anchor changes.
                val providerChanged = ((dirty and 0x70) == 32) or
                    ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.changed(anchor)))
                var providerSlot = composer.rememberedValue()
                if (providerChanged || providerSlot === ComposerSlots.EMPTY) {
                    providerSlot = HandlePositionProvider(alignment, anchor)
                    composer.updateRememberedValue(providerSlot)
                }
                PopupSupport.popup(
                    providerSlot as HandlePositionProvider, null, PopupProps(false, SecurePolicy.Inherit, false), content,
                    composer, ((dirty shl 3) and 0x1c00) or 0x180, 2
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HandlePopupRestart(anchor, alignment, content, changed, 0)
            }
        }

        @JvmStatic
        fun mutableSharedFlow(
            replay: Int = 0,
            extraBufferCapacity: Int = 0,
            onBufferOverflow: OverflowPolicy = OverflowPolicy.SUSPEND
        ): BufferedSharedFlow {
            require(replay >= 0) { "replay cannot be negative, but was $replay" }
            require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
            // A policy other than SUSPEND needs replay or extraBufferCapacity above zero.
            require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == OverflowPolicy.SUSPEND) {
                "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
            }
            // replay 1 with extraBufferCapacity Int.MAX_VALUE wraps to a negative total, which is
            // clamped below.
            val total = extraBufferCapacity + replay
            // The sum overflows for very large capacities
            val bufferCapacity = if (total < 0) Int.MAX_VALUE else total
            return BufferedSharedFlow(replay, bufferCapacity, onBufferOverflow)
        }

        @JvmStatic
        fun selectionHandle(
            anchor: HandleAnchor,
            isStart: Boolean,
            direction: ResolvedDirection,
            crossed: Boolean,
            touchSize: Long,
            heightHint: Float,
            modifier: UiModifier,
            composerApi: ComposerApi,
            changed: Int
        ) {
            val composer = composerApi as AppComposer
            composer.startRestartGroup(-466280168)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.changed(anchor) else composer.changedInstance(anchor)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isStart)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInt(direction.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(crossed)) 2048 else 1024)
            }
            // touchSize is never compared. Its slot is marked unchanged and later cleared with
            // 0xe000.inv().
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 1048576 else 524288)
            }
            var resolvedSize = touchSize
            val usedSize: Long
            if (composer.shouldExecute(dirty and 1, (0x82493 and dirty) != 533650)) {
                composer.startDefaults()
                val dirtyDefaults: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    dirtyDefaults = dirty and 0xe000.inv()
                } else {
                    dirtyDefaults = dirty and 0xe000.inv()
                    // When defaults apply, touchSize is replaced by a fixed constant.
                    resolvedSize = 9205357640488583168L
                }
                composer.endDefaults()
                val rtl = ResolvedDirection.Rtl
                val ltr = ResolvedDirection.Ltr
                val isLeft: Boolean
                // The start handle sits on the left for LTR text that is not crossed, or for RTL
                // text that is crossed. The end handle takes the opposite side, so an uncrossed
                // RTL start handle gets isLeft false.
                if (isStart) {
                    isLeft = direction == ltr && !crossed || direction == rtl && crossed
                } else {
                    if (direction == ltr && !crossed || direction == rtl && crossed) {
                        isLeft = false
                    } else {
                        isLeft = true
                    }
                }
                val alignment = if (isLeft) PaddingSupport.LEFT_HANDLE_ALIGNMENT else PaddingSupport.RIGHT_HANDLE_ALIGNMENT
                val anchorDirty = dirtyDefaults and 0xe
                // Semantics are rebuilt when the anchor, isStart or the computed side changes.
                val semanticsChanged = (anchorDirty == 4 || (dirtyDefaults and 8) != 0 && composer.changedInstance(anchor)) or
                    ((dirtyDefaults and 0x70) == 32) or composer.changedBoolean(isLeft)
                var semanticsSlot = composer.rememberedValue()
                if (semanticsChanged || semanticsSlot === ComposerSlots.EMPTY) {
                    semanticsSlot = HandleSemanticsLambda(anchor, isStart, isLeft)
                    composer.updateRememberedValue(semanticsSlot)
                }
                val semanticModifier = SemanticsModifiers.semantics(modifier, semanticsSlot as (Any?) -> Any?)
                val touchConfig = composer.consume(UiLocals.VIEW_CONFIG) as TouchConfig
                usedSize = resolvedSize
                handlePopup(
                    anchor, alignment,
                    LambdaFactory.composableLambda(1365123137, HandleContentLambda(touchConfig, usedSize, isLeft, semanticModifier, anchor), composer),
                    composer, anchorDirty or 0x180
                )
            } else {
                composer.skipToGroupEnd()
                usedSize = resolvedSize
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HandleRestart(anchor, isStart, direction, crossed, usedSize, heightHint, modifier, changed)
            }
        }

        @JvmStatic
        fun handleIcon(modifier: UiModifier, iconVisible: () -> Any?, isLeft: Boolean, composerApi: ComposerApi, changed: Int) {
            val composer = composerApi as AppComposer
            composer.startRestartGroup(2111672474)
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or
                (if (composer.changedInstance(iconVisible)) 32 else 16) or (if (composer.changedBoolean(isLeft)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // A 25 by 25 spacer, with the handle drawn behind it.
                ViewSupport.spacer(composer, UiSupport.drawBehind(Sizing.size(modifier, 25.0f, 25.0f), HandleDrawLambdas(iconVisible, isLeft, 1)))
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HandleIconRestart(modifier, iconVisible, isLeft, changed)
            }
        }

        @JvmStatic
        fun addLayoutChildren(stack: NodeVector, node: ModifierNode) {
            val children = requireLayoutNode(node).childrenVector()
            // Children are pushed from last to first, so that index 0 ends on top of the stack.
            var index = children.size - 1
            val content = children.content
            // The loop runs only when the last index lies inside the backing array.
            if (index < content.size) {
                while (index >= 0) {
                    stack.add((content[index] as LayoutTreeNode).nodeChain.head)
                    index--
                }
            }
        }

        @JvmStatic
        fun withLambdaElement(modifier: UiModifier, lambdas: DispatchLambdas): UiModifier {
            return modifier.then(LambdaElement(lambdas))
        }

        @JvmStatic
        fun requireComposition(composition: CompositionHandle?): CompositionHandle? {
            if (composition != null) {
                return composition
            }
            ComposeRuntime.reportError("Inconsistent composition")
            Throwers.unreachable()
            return null
        }

        @JvmStatic
        fun asMeasuringNode(node: ModifierNode): MeasuringNode? {
            // Kind bit 2 must be set on the node before any search. Inside a delegating node, a
            // delegating delegate that also has bit 2 is searched into first. Otherwise the search
            // moves along child.
            if ((node.kindSet and 2) != 0) {
                if (node is MeasuringNode) {
                    return node
                }
                if (node is DelegatingNode) {
                    var delegate = node.delegate
                    while (delegate != null) {
                        if (delegate is MeasuringNode) {
                            return delegate
                        }
                        if (delegate is DelegatingNode && (delegate.kindSet and 2) != 0) {
                            delegate = delegate.delegate
                            continue
                        }
                        delegate = delegate.child
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun shareLatest(upstream: FlowSource, scope: AppScope): ReadonlyShared {
            val mapStep = MapFlowLambda(0, null, scope)
            val transformed = Factories.fusedFlow(TransformFlow(upstream, mapStep, null, 1))
            val filterStep = FilterFlowLambda(3, null, 0)
            val filtered = TransformFlow(transformed, filterStep, null, 0)
            val wrapped = FlowWrapper(6, filtered)
            val mapped = MappedFlow(wrapped, 0)
            val startStep = StartLambda(2, null, 1)
            val withStart = OnStartFlow(mapped, startStep)
            val catchStep = CatchLambda(3, null, 0)
            val caught = CatchFlow(withStart, catchStep)
            val config = MiscSupport.sharingConfig(caught)
            // The shared flow keeps one replayed value. Its extra capacity and overflow policy
            // come from the sharing config.
            val shared = mutableSharedFlow(1, config.extraCapacity, config.overflow as OverflowPolicy)
            val context = config.context as CoroutineCtx
            val source = config.upstream as FlowSource
            val eager = SharingPolicies.EAGER
            val started = SharingPolicies.ON_DEMAND
            UiSupport.launch(
                scope, context, if (started !== eager) StartMode.UNDISPATCHED else StartMode.DEFAULT,
                SharingJob(started, source, shared, NO_VALUE, null, 10)
            )
            return ReadonlyShared(shared)
        }

        @JvmStatic
        fun isHorizontalLayout(items: ArrayList<SemanticsTreeNode>): Boolean {
            if (items.size >= 2) {
                val deltas: List<PackedOffset>
                if (items.size <= 1) {
                    deltas = emptyList()
                } else {
                    val result = ArrayList<PackedOffset>()
                    var previous = items[0]
                    val last = items.size - 1
                    var index = 0
                    while (index < last) {
                        index++
                        val current = items[index]
                        // Each centre is packed with x's float bits in the high 32 bits and y's in
                        // the low 32.
                        val dx = Math.abs(
                            Float.fromBits((previous.boundsInRoot().center() shr 32).toInt()) -
                                Float.fromBits((current.boundsInRoot().center() shr 32).toInt())
                        )
                        val dy = Math.abs(
                            Float.fromBits((previous.boundsInRoot().center() and 0xffffffffL).toInt()) -
                                Float.fromBits((current.boundsInRoot().center() and 0xffffffffL).toInt())
                        )
                        val packed = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                        result.add(PackedOffset(packed))
                        previous = current
                    }
                    deltas = result
                }
                val total: Long
                if (deltas.size == 1) {
                    total = deltas.first().packed
                } else {
                    total = deltas.reduce { sum, next -> PackedOffset(PackedOffset.plus(sum.packed, next.packed)) }.packed
                }
                val x = Float.fromBits((total shr 32).toInt())
                if (!(Float.fromBits((0xffffffffL and total).toInt()) < x)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex is exclusive, so it may equal size. Only values above size fail.
            if (toIndex <= size) {
                return
            }
            Failures.indexOutOfBounds("toIndex ($toIndex) is greater than size ($size).")
        }

        // Draws a filled square plus circle used as a rounded corner mask
        @JvmStatic
        fun cornerMaskImage(density: LayoutDensity, radius: Float): ImageHandle {
            // The bitmap side is twice the rounded-up radius: radius 4.3 rounds to 5 and gives a
            // 10 by 10 image.
            val size = Math.ceil(radius.toDouble()).toFloat().toInt() * 2
            var image = StateSupport.cachedImage
            var canvas = StateSupport.cachedCanvas
            var drawScope = StateSupport.cachedDrawScope
            // The cached image and canvas are reused whenever the image is at least size in both
            // directions. The returned image can therefore be larger than 2 * ceil(radius).
            if (image == null || canvas == null || size > image.bitmap.width || size > image.bitmap.height) {
                val created = Factories.createImage(size, size, 1)
                StateSupport.cachedImage = created
                val wrapper = CanvasWrapper()
                wrapper.canvas = Canvas(ImageSupport.asBitmap(created))
                StateSupport.cachedCanvas = wrapper
                image = created
                canvas = wrapper
            }
            if (drawScope == null) {
                drawScope = DrawScopeImpl()
                StateSupport.cachedDrawScope = drawScope
            }
            val params = drawScope.params
            val layoutDirection = density.delegate.layoutDirection
            val bitmap = image.bitmap
            val width = bitmap.width.toFloat()
            val height = bitmap.height.toFloat()
            val widthBits = width.toRawBits().toLong()
            // Width sits in the high 32 bits and height in the low 32.
            val packedSize = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
            // The shared draw scope's params are saved here and restored after drawing, so its
            // earlier density, direction, canvas and size survive this call.
            val previousDensity = params.density
            val previousDirection = params.layoutDirection
            val previousCanvas = params.canvas
            val previousSize = params.size
            params.density = density
            params.layoutDirection = layoutDirection
            params.canvas = canvas
            params.size = packedSize
            canvas.save()
            val transparent = ColorOps.TRANSPARENT
            val fullSize = drawScope.size()
            // The whole bitmap is cleared first, because a reused image still holds the previous
            // drawing.
            DrawOps.drawRect(drawScope, transparent, 0L, fullSize, 58)
            val black = MiscSupport.color(4278190080L)
            val radiusBits = radius.toRawBits().toLong()
            // Packed like packedSize, with width high and height low. Both are radius here, so a
            // radius-by-radius square is filled from the origin.
            DrawOps.drawRect(drawScope, black, 0L, (radius.toRawBits().toLong() and 0xffffffffL) or (radiusBits shl 32), 120)
            // The circle is centred at (radius, radius), so it together with the square forms the
            // mask.
            DrawOps.drawCircle(
                drawScope, MiscSupport.color(4278190080L), radius,
                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
            )
            canvas.restore()
            params.density = previousDensity
            params.layoutDirection = previousDirection
            params.canvas = previousCanvas
            params.size = previousSize
            return image
        }

        @JvmStatic
        fun activeFocusTarget(target: FocusTarget): FocusTarget? {
            val active = ((requireOwner(target) as HostView).focusOwner as FocusOwnerState).activeTarget()
            // An active target that is no longer attached is reported as none.
            if (active != null && active.isAttached) {
                return active
            }
            return null
        }

        @JvmStatic
        fun focusRect(target: FocusTarget): Bounds {
            val attached = target.isAttached
            val zero = Bounds.ZERO
            // A detached target, or one whose root is not attached, reports Bounds.ZERO. Otherwise
            // the bounds are in root coordinates.
            if (!attached) {
                return zero
            }
            val coordinator = target.coordinator
            if (coordinator != null) {
                val root = CoordinatesSupport.rootOf(coordinator).takeIf { it.isAttached() }
                if (root != null) {
                    return target.boundsIn(root)
                }
            }
            return zero
        }
    }
}
