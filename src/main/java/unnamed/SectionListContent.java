/*
 * When invoked with a ComposeScope, registers one item for each element of items in a single items
 * call. It passes a renderer, a key function, and a composable content lambda that carries every
 * captured setting: seed, selection, sort key, the header, item and footer content, column count
 * and modifier.
 */
package unnamed;

import java.util.List;

public final class SectionListContent implements SuspendFunction {
    public final CoroutineState modifier;
    public final long seed;
    public final List items;
    public final PlayerUiState sortKey;
    public final SuspendFunction itemContent;
    public final SuspendFunction headerContent;
    public final SuspendFunction footerContent;
    public final Integer selected;
    public final int columns;

    public SectionListContent(List items, long seed, Integer selected, PlayerUiState playerUiState, SuspendFunction headerContent, SuspendFunction itemContent, SuspendFunction footerContent, int columns, CoroutineState coroutineState) {
        this.items = items;
        this.seed = seed;
        this.selected = selected;
        this.sortKey = playerUiState;
        this.headerContent = headerContent;
        this.itemContent = itemContent;
        this.footerContent = footerContent;
        this.columns = columns;
        this.modifier = coroutineState;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposeScope composeScope = (ComposeScope) obj;
        // getClass forces an immediate NullPointerException if the scope is null, before any item
        // is registered.
        composeScope.getClass();
        ListBuilderBase listBuilderBase = new ListBuilderBase(16);
        List list = this.items;
        // The item count is read once here, so the registration matches the list size at the
        // moment of this call.
        int size = list.size();
        ItemRenderer itemRenderer = new ItemRenderer(listBuilderBase, list, 20);
        ItemKeyFn itemKeyFn = new ItemKeyFn(18, list);
        // The content lambda receives all captured fields unchanged, so every item renders from
        // the same configuration.
        ListContentLambda listContentLambda = new ListContentLambda(this.items, this.seed, this.selected, this.sortKey, this.headerContent, this.itemContent, this.footerContent, this.columns, this.modifier);
        composeScope.items(size, itemRenderer, itemKeyFn, new ComposableLambda3(2039820996, listContentLambda, true));
        return Unit.INSTANCE;
    }
}
