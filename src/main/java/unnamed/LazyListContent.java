package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Lays out a "hint" section, one row per item in state.items, then a footer section with a null
 * key.
 */
public final class LazyListContent implements SuspendFunction {

    public final ArrayComposer state;
    public final long nowMillis;
    public final Set selectedKeys;
    public final SuspendFunction2 onClick;
    public final SuspendFunction onLongClick;
    public final boolean enabled;
    public final Dimensions footer;

    public LazyListContent(ArrayComposer state, long nowMillis, Set selectedKeys, SuspendFunction2 onClick, SuspendFunction onLongClick, boolean enabled, Dimensions footer) {
        this.state = state;
        this.nowMillis = nowMillis;
        this.selectedKeys = selectedKeys;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposeScope ej = (ComposeScope) obj;
        // Throws on a null scope.
        ej.getClass();
        ArrayComposer arrayComposer = this.state;
        LayoutUtils.addNamedSection(ej, "hint", new ComposableLambda3(646893305, new ComposeLambda2(1, arrayComposer), true), 2);
        // The same list instance backs the count, row keys and row content, so they stay in step.
        List list = arrayComposer.items;
        ContentTypeLambda contentType = new ContentTypeLambda(28);
        int size = list.size();
        ej.items(size, new ItemRenderer(contentType, list, 4), new ItemKeyFn(4, list), new ComposableLambda3(802480018, new ChannelRowContent(list, this.nowMillis, this.selectedKeys, this.onClick, this.onLongClick, this.enabled), true));
        LayoutUtils.addNamedSection(ej, null, new ComposableLambda3(-376715088, new FooterContent(this.footer, 0), true), 3);
        return Unit.INSTANCE;
    }
}
