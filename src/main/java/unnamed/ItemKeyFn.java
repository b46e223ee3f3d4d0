package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A lazy list's content type for the entry at an index: none, as for every entry of SortAndGenreSection's lists. */
public final class ItemKeyFn implements Function1 {
    public final int kind;
    public final List list;

    public ItemKeyFn(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        return null;
    }
}
