package unnamed;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * One entry of SortAndGenreSection's lists: content draws the entry with whether it is the picked one. Mode 1 is a
 * sort (the entries are the sorts' orders and selected is the picked Sorter), mode 2 a genre (selected is the picked
 * GenreSelector, or null).
 */
public final class GenreRenderer implements Function4 {
    public final List list;
    public final Object selected;
    public final Function4 content;
    public final int mode;

    public GenreRenderer(List list, Object selected, Function4 content, int mode) {
        this.list = list;
        this.selected = selected;
        this.content = content;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        Object item = list.get(((Number) index).intValue());
        boolean picked = mode == 1 ? selected != null && ((Sorter) selected).getOrder() == item : item == selected;
        content.invoke(item, picked, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
