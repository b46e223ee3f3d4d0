/*
 * Serves as the base for multimaps whose values per key are lists. It wraps each key's list in a
 * live view, choosing a random-access view when the list implements RandomAccess, and narrows get
 * to return a List.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public abstract class AbstractListMultimap
extends RootList
implements ListMultimapApi {
    @Override
    public final Collection wrapCollection(Object object, Collection collection) {
        List list = (List) collection;
        return list instanceof RandomAccess ? new RandomAccessSubList(this, object, list, null) : new SubList(this, object, list, null);
    }

    @Override
    public final List get(Object object) {
        return (List) super.get(object);
    }

    public AbstractListMultimap(Map map) {
        super(map);
    }
}
