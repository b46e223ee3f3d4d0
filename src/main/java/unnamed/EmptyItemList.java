package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared empty, read-only list (the Kotlin standard library's EmptyList, under the release's name). */
public final class EmptyItemList extends AbstractList implements RandomAccess {
    public static final EmptyItemList INSTANCE = new EmptyItemList();

    private EmptyItemList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
    }

    @Override
    public int size() {
        return 0;
    }
}
