package unnamed;

public final class FilteredView extends AbstractImmutableView {

    public final int kind;

    public final ImmutableCollection source;

    public FilteredView(ImmutableCollection source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int copyIntoArray(Object[] destination, int offset) {
        return asList().copyIntoArray(destination, offset);
    }

    @Override
    public final boolean contains(Object element) {
        switch(kind) {
            case 0:
                if (!(element instanceof MapEntry)) return false;

                MapEntry mapEntry = (MapEntry) element;
                if (mapEntry.count() <= 0) return false;

                ImmutableList list = (ImmutableList) source;
                Object value = mapEntry.element;
                if (list.store.indexOf(value) != mapEntry.count()) return false;

                return true;
            default:
                ImmutableList collection = (ImmutableList) source;
                return collection.contains(element);
        }
    }

    @Override
    public final boolean isPartialView() {
        switch(kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final ListIter iterator() {
        return asList().listIterator(0);
    }

    @Override
    public int hashCode() {
        switch(kind) {
            case 0:
                return source.hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public final TrackGroups createAsList() {
        return new FilteredViewIterator(this);
    }

    @Override
    public final int size() {
        switch(kind) {
            case 0:
                return source.entries().size();
            default:
                ImmutableList collection = (ImmutableList) source;
                return collection.store.size;
        }
    }
}
