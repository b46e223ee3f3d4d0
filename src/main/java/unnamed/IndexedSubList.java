/*
 * Read-only window over an IndexedSource covering [fromIndex, toIndex), with each index mapped to
 * offset + index in the source and nothing copied. Bounds are checked against the source size at
 * construction and against count on each get. subList nests by adding offsets, so a sublist of a
 * sublist still reads the original source directly.
 */
package unnamed;

import java.util.List;

public final class IndexedSubList extends AbstractIndexedList {

    public final IndexedSource source;
    public final int offset;
    public final int count;

    public IndexedSubList(IndexedSource source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        SelectionUtils.checkRangeIndexes(fromIndex, toIndex, source.getSize());
        this.count = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        SelectionUtils.checkElementIndex(index, this.count);
        return this.source.get(this.offset + index);
    }

    @Override
    public final int getSize() {
        return this.count;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        SelectionUtils.checkRangeIndexes(fromIndex, toIndex, this.count);
        // Example: offset 2 with subList(1, 3) yields a view over source indexes 3 to 5 exclusive.
        return new IndexedSubList(this.source, this.offset + fromIndex, toIndex + this.offset);
    }
}
