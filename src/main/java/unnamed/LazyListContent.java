/*
 * Fills a lazy list in three parts, in this order: a section keyed "hint", one row per entry of
 * the state's items list, and an unkeyed footer section built from the footer dimensions. Each row
 * is drawn by ChannelRowContent with the current time, the selected keys, the click and long-click
 * callbacks and the enabled flag. The two per-index functions given to items are built from the
 * same list, so rows, keys and content types stay in step.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class LazyListContent implements Function1 {

    public final ArrayComposer state;
    public final long nowMillis;
    public final Set selectedKeys;
    public final Function2 onClick;
    public final Function1 onLongClick;
    public final boolean enabled;
    public final Dimensions footer;

    public LazyListContent(ArrayComposer state, long nowMillis, Set selectedKeys, Function2 onClick, Function1 onLongClick, boolean enabled, Dimensions footer) {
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
        LazyListScope ej = (LazyListScope) obj;
        // getClass() throws NullPointerException on a null scope, which makes it a null check.
        ej.getClass();
        ArrayComposer arrayComposer = this.state;
        LayoutUtils.addNamedSection(ej, "hint", new ComposableLambdaImpl(646893305, true, new ComposeLambda2(1, arrayComposer)), 2);
        List list = arrayComposer.items;
        ContentTypeLambda contentType = new ContentTypeLambda(28);
        // The size is read once here, so rows are laid out for the list as it stands at this call.
        int size = list.size();
        ej.items(size, new ItemRenderer(contentType, list, 4), new ItemKeyFn(4, list), (Function4) new ComposableLambdaImpl(802480018, true, new ChannelRowContent(list, this.nowMillis, this.selectedKeys, this.onClick, this.onLongClick, this.enabled)));
        LayoutUtils.addNamedSection(ej, null, new ComposableLambdaImpl(-376715088, true, new FooterContent(this.footer, 0)), 3);
        return Unit.INSTANCE;
    }
}
