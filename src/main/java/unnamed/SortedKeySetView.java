/*
 * Sorted-set view over the keys of a sorted map that backs a multimap view. comparator, first and
 * last read straight from the backing map. headSet, subSet and tailSet wrap the matching sub-map
 * in a new view tied to the same multimap.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends KeySetBase implements SortedSet {
    public final KeyedMultimapView multimap;

    public SortedKeySetView(KeyedMultimapView keyedMultimapView, SortedMap sortedMap) {
        super(keyedMultimapView, sortedMap);
        this.multimap = keyedMultimapView;
    }

    @Override // java.util.SortedSet
    public final Comparator comparator() {
        return sortedBackingMap().comparator();
    }

    @Override // java.util.SortedSet
    public final Object first() {
        // On an empty backing map this throws NoSuchElementException, as SortedMap.firstKey does;
        // last behaves the same way.
        return sortedBackingMap().firstKey();
    }

    @Override // java.util.SortedSet
    public SortedSet headSet(Object obj) {
        // The sub-map shares the backing map, so changes through the new view appear in this one
        // and the reverse.
        return new SortedKeySetView(this.multimap, sortedBackingMap().headMap(obj));
    }

    @Override // java.util.SortedSet
    public final Object last() {
        return sortedBackingMap().lastKey();
    }

    @Override // java.util.SortedSet
    public SortedSet subSet(Object obj, Object obj2) {
        return new SortedKeySetView(this.multimap, sortedBackingMap().subMap(obj, obj2));
    }

    @Override // java.util.SortedSet
    public SortedSet tailSet(Object obj) {
        return new SortedKeySetView(this.multimap, sortedBackingMap().tailMap(obj));
    }

    /**
     * Casts the inherited backingMap on every call instead of keeping a second, typed field.
     */
    public SortedMap sortedBackingMap() {
        return (SortedMap) backingMap;
    }
}
