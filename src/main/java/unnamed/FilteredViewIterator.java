package unnamed;

public final class FilteredViewIterator extends TrackGroups {

    public final FilteredView owner;

    public FilteredViewIterator(FilteredView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean isPartialView() {
        return owner.isPartialView();
    }

    @Override
    public final Object get(int index) {
        Object element;
        FilteredView owner = this.owner;

        switch(owner.kind) {
            case 0:
                ImmutableList collection = (ImmutableList) owner.source;

                AppLogger.checkIndex(index, collection.store.size);
                element = new MapEntry(collection.store, index);

                return element;
            default:
                ImmutableList list = (ImmutableList) owner.source;
                ArrayStore arrayStore = list.store;
                AppLogger.checkIndex(index, arrayStore.size);

                element = arrayStore.elements[index];

                return element;
        }
    }

    @Override
    public final int size() {
        return owner.size();
    }
}
