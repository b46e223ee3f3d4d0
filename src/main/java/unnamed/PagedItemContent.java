/*
 * Composable item lambda for a lazy list backed by paged data. For each index it marks the pager
 * scope as loading, sends an access hint, checks the index and reads page storage. It then renders
 * a channel card from the item through the supplied accessor functions, or a skeleton row when the
 * item is null. Click, long-click and action callbacks are kept in composer slots so they are
 * rebuilt only when their inputs change.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public final class PagedItemContent implements ComposableContent {
    public final AppStateHolder pagerState;
    public final ItemBuilder key;
    public final SuspendFunction titleOf, subtitleOf, imageUrlOf, badgeOf, ratingOf, onClick, onLongClick, actions;
    public final VodUiState filterState;
    public final Dimensions layout;

    public PagedItemContent(ItemBuilder key, SuspendFunction titleOf,
                            SuspendFunction subtitleOf, SuspendFunction imageUrlOf,
                            SuspendFunction badgeOf, SuspendFunction ratingOf,
                            SuspendFunction onClick, SuspendFunction onLongClick,
                            SuspendFunction actions, AppStateHolder pagerState,
                            Dimensions layout, VodUiState filterState) {
        this.key = key; this.titleOf = titleOf; this.subtitleOf = subtitleOf;
        this.imageUrlOf = imageUrlOf; this.badgeOf = badgeOf; this.ratingOf = ratingOf;
        this.onClick = onClick; this.onLongClick = onLongClick; this.actions = actions;
        this.pagerState = pagerState; this.layout = layout; this.filterState = filterState;
    }

    @Override
    public final Object invoke(
              Object itemScope,  Object indexBox,
              Object composerObj,  Object intChangedBox
            ) {
        final AppStateHolder pagerState = this.pagerState;
        final Dimensions layout = this.layout;
        final ItemBuilder key = this.key;
        final SuspendFunction titleOf = this.titleOf;
        final SuspendFunction subtitleOf = this.subtitleOf;
        final SuspendFunction imageUrlOf = this.imageUrlOf;
        final SuspendFunction badgeOf = this.badgeOf;
        final SuspendFunction ratingOf = this.ratingOf;
        final SuspendFunction onClick = this.onClick;
        final SuspendFunction onLongClick = this.onLongClick;
        final SuspendFunction actions = this.actions;
        final VodUiState filterState = this.filterState;
        final LazyItemScope scope = (LazyItemScope)itemScope;
        final int index = ((Integer)indexBox).intValue();
        final Composer composer = (Composer) composerObj;
        int changed = ((Integer)intChangedBox).intValue();
        final CachedLambda emptySlot = ComposeSentinels.empty;
        scope.getClass();
        // When the caller has not already encoded whether the index changed, the composer compares
        // it and sets 32 for changed or 16 for unchanged.
        if ((changed & 0x30) == 0) {
            changed |= ((ComposerImpl)composer).changedInt(index) ? 32 : 16;
        }
        // changed2 is false only when the bits under 0x91 are exactly 0x90; shouldRun uses it with
        // the low bit to choose between running the body and skipping to the group end.
        boolean changed2 = (changed & 0x91) != 0x90;
        final int mask = changed & 0x1;
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldRun(mask, changed2)) {
            final OpaqueKey opaqueKey = ComposeTheme.key;
            final FlowScope sourceScope = pagerState.scope;
            final MutableState state = sourceScope.loading;
            Object current;
            // Compare-and-set loop that sets loading to true, retrying if another writer changed
            // it in between; it is set back to false after the storage read below.
            do {
                current = state.getValue();
                ((Boolean) current).getClass();
            } while (!state.compareAndSet(current, Boolean.TRUE));
            sourceScope.started = true;
            // Records the most recently accessed index on the scope.
            sourceScope.index = index;
            if (Build.ID != null) {
                Log.isLoggable("Paging", 2);
            }
            final PagingSink sink = sourceScope.sink;
            if (sink != null) {
                // With a sink attached, passes it the hint the page counter derives for this
                // index.
                sink.accessHint(sourceScope.pages.hintForIndex(index));
            }
            final PageCounter store = sourceScope.pages;
            StringBuilder builder;
            // Out-of-range indexes report "Index: i, Size: n" through IndexChecks.fail and return
            // null.
            if (index < 0) {
                store.getClass();
                builder = MessageBuilder.of("Index: ", index, ", Size: ");
                IndexChecks.fail(store.size(), builder);
                return null;
            }
            if (index >= store.size()) {
                builder = MessageBuilder.of("Index: ", index, ", Size: ");
                IndexChecks.fail(store.size(), builder);
                return null;
            }
            // Converts the list index to a storage index by skipping leading placeholders: with 10
            // placeholders before and 25 stored items, index 12 reads item 2, while an index past
            // the stored items reads nothing.
            final int i = index - store.placeholdersBefore;
            if (i >= 0 && i < store.dataCount) {
                store.getFromStorage(i);
            }
            final MutableState state2 = sourceScope.loading;
            Object prev;
            do {
                prev = state2.getValue();
                ((Boolean) prev).getClass();
            } while (!state2.compareAndSet(prev, Boolean.FALSE));
            // The rendered item comes from the pages state, not from the storage read above; null
            // selects the skeleton branch.
            final Object item = ((PageStore)pagerState.pages.getValue()).get(index);
            if (item != null) {
                composerImpl.startReplaceableGroup(357555075);
                // The value from titleOf is also the key for the progress map and for the watched
                // and favorite sets, and titleOf is called again for each use.
                final Modifier baseModifier = ComposeHelpers.conditionalModifier(Modifier.Companion, key, (String)titleOf.invoke(item));
                final String str1 = (String)subtitleOf.invoke(item);
                final String str2 = (String)imageUrlOf.invoke(item);
                final String str3 = (String)badgeOf.invoke(item);
                final Float rating = (Float)ratingOf.invoke(item);
                final Float progress = (Float)filterState.progress.get(titleOf.invoke(item));
                final boolean isWatched = filterState.watchedIds.contains(titleOf.invoke(item));
                final boolean isFavorite = filterState.favoriteIds.contains(titleOf.invoke(item));
                // Each callback lives in the next composer slot and is rebuilt only when its
                // captured inputs changed or the slot is still empty, so an unchanged item reuses
                // the same lambda instance.
                boolean clickInvalid = composerImpl.changedObject(onClick) | composerImpl.changedValue(item);
                Object clickSlot = composerImpl.nextSlot();
                if (clickInvalid || clickSlot == emptySlot) {
                    clickSlot = new SourceAction(onClick, item, 0);
                    composerImpl.updateValue(clickSlot);
                }
                final Action onClick3 = (Action) clickSlot;
                boolean longClickInvalid = composerImpl.changedObject(onLongClick) | composerImpl.changedValue(item);
                Object longClickSlot = composerImpl.nextSlot();
                if (longClickInvalid || longClickSlot == emptySlot) {
                    longClickSlot = new SourceAction(onLongClick, item, 1);
                    composerImpl.updateValue(longClickSlot);
                }
                final Action onLongClick3 = (Action) longClickSlot;
                // The action holder also captures key and titleOf, so a change to either rebuilds
                // it.
                boolean actionInvalid = composerImpl.changedObject(key) | composerImpl.changedObject(titleOf) | composerImpl.changedValue(item) | composerImpl.changedObject(actions);
                Object actionSlot = composerImpl.nextSlot();
                if (actionInvalid || actionSlot == emptySlot) {
                    actionSlot = new ActionHolder(key, titleOf, item, actions);
                    composerImpl.updateValue(actionSlot);
                }
                final Action action1 = (Action) actionSlot;
                // The card is always rendered with this flag false.
                final boolean hasPoster = false;
                AppUtils.renderChannelCard(
                        str1,
                        str2,
                        onClick3,
                        baseModifier,
                        null,
                        rating,
                        progress,
                        isWatched,
                        isFavorite,
                        str3,
                        hasPoster,
                        onLongClick3,
                        action1,
                        composerImpl,
                        0,
                        48,
                        0x110
                );
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(359313426);
                // The placeholder fills the width at the layout's item height, so the row keeps
                // its size until an item is available.
                final Modifier skeletonModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), layout.itemHeight);
                ComposeDefaults.skeletonBox(skeletonModifier, composerImpl, 0);
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
