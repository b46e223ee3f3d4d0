package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambdaKt;
public final class SectionListContent implements Function1 {
    public final CoroutineState modifier;
    public final long seed;
    public final List items;
    public final PlayerUiState sortKey;
    public final Function1 itemContent;
    public final Function1 headerContent;
    public final Function1 footerContent;
    public final Integer selected;
    public final int columns;

    public SectionListContent(List items, long seed, Integer selected, PlayerUiState playerUiState, Function1 headerContent, Function1 itemContent, Function1 footerContent, int columns, CoroutineState coroutineState) {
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

    /**
     * Emits one lazy item per entry in items.
     */
    @Override
    public final Object invoke(Object obj) {
        ComposeScope composeScope = (ComposeScope) obj;
        composeScope.getClass();
        ListBuilderBase listBuilderBase = new ListBuilderBase(16);
        List list = this.items;
        int size = list.size();
        ItemRenderer itemRenderer = new ItemRenderer(listBuilderBase, list, 20);
        ItemKeyFn itemKeyFn = new ItemKeyFn(18, list);
        // Every item receives the whole configuration, including seed, selected, sortKey and
        // columns. selected may be null.
        ListContentLambda listContentLambda = new ListContentLambda(this.items, this.seed, this.selected, this.sortKey, this.headerContent, this.itemContent, this.footerContent, this.columns, this.modifier);
        composeScope.items(size, itemRenderer, itemKeyFn, ComposableLambdaKt.composableLambdaInstance(2039820996, true, listContentLambda));
        return Unit.INSTANCE;
    }
}
