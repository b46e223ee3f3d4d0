package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A lazy list's key for the entry at an index: key applied to list's entry there (SortAndGenreSection's sort
 * entries, kind 12, and genres, kind 13).
 */
public final class ItemRenderer implements Function1 {
    public final Function1 key;
    public final List list;
    public final int kind;

    public ItemRenderer(Function1 key, List list, int kind) {
        this.key = key;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        return key.invoke(list.get(((Number) index).intValue()));
    }
}
