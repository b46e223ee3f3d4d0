package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A lazy list's content type for the entry at an index: none, as for every entry of SortAndGenreSection's lists.
 * Kind 13 is the key of a home row's tile (BatchInsertAction opcode 0), so a tile keeps the focus when its row is built again in another order.
 */
public final class ItemKeyFn implements Function1 {
    public final int kind;
    public final List list;

    public ItemKeyFn(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        if (kind == 13) { ContentItem item = (ContentItem) list.get((Integer) index); return item.type + ":" + item.id; }
        return null;
    }
}
