package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public abstract class WrappedCollection extends AbstractCollection {
    public final WrappedCollection ancestor;
    public final Collection ancestorDelegate;
    public Collection delegate;
    public final Object key;
    public final RootList map;

    public WrappedCollection(RootList root, Object key, Collection delegate, WrappedCollection ancestor) {
        this.map = root;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
    }

    public final void putIntoMap() {
        WrappedCollection ancestor = this.ancestor;
        if (ancestor != null) {
            ancestor.putIntoMap();
        } else {
            this.map.backingMap.put(this.key, this.delegate);
        }
    }

    @Override
    public final boolean add(Object obj) {
        refreshDelegate();
        boolean isEmpty = this.delegate.isEmpty();
        boolean add = this.delegate.add(obj);
        if (add) {
            this.map.totalSize++;
            if (isEmpty) {
                putIntoMap();
            }
        }
        return add;
    }

    @Override
    public final boolean addAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean addAll = this.delegate.addAll(collection);
        if (addAll) {
            int size2 = this.delegate.size() - size;
            RootList map = this.map;
            map.totalSize += size2;
            if (size == 0) {
                putIntoMap();
            }
        }
        return addAll;
    }

    public final void refreshDelegate() {
        WrappedCollection ancestor = this.ancestor;
        if (ancestor != null) {
            ancestor.refreshDelegate();
            if (ancestor.delegate != this.ancestorDelegate) {
                ConcurrentUtils.onConcurrentModification();
                return;
            }
            return;
        }
        if (this.delegate.isEmpty()) {
            Collection collection = (Collection) this.map.backingMap.get(this.key);
            if (collection != null) {
                this.delegate = collection;
            }
        }
    }

    @Override
    public final void clear() {
        int size = size();
        if (size == 0) {
            return;
        }
        this.delegate.clear();
        this.map.totalSize -= size;
        removeIfEmpty();
    }

    @Override
    public final boolean contains(Object obj) {
        refreshDelegate();
        return this.delegate.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        refreshDelegate();
        return this.delegate.containsAll(collection);
    }

    public final void removeIfEmpty() {
        WrappedCollection ancestor = this.ancestor;
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.map.backingMap.remove(this.key);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        refreshDelegate();
        return this.delegate.equals(obj);
    }

    @Override
    public final int hashCode() {
        refreshDelegate();
        return this.delegate.hashCode();
    }

    @Override
    public final Iterator iterator() {
        refreshDelegate();
        return new WrappedIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        refreshDelegate();
        boolean remove = this.delegate.remove(obj);
        if (remove) {
            this.map.totalSize--;
            removeIfEmpty();
        }
        return remove;
    }

    @Override
    public boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean removeAll = this.delegate.removeAll(collection);
        if (removeAll) {
            int size2 = this.delegate.size() - size;
            RootList map = this.map;
            map.totalSize += size2;
            removeIfEmpty();
        }
        return removeAll;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        int size = size();
        boolean retainAll = this.delegate.retainAll(collection);
        if (retainAll) {
            int size2 = this.delegate.size() - size;
            RootList map = this.map;
            map.totalSize += size2;
            removeIfEmpty();
        }
        return retainAll;
    }

    @Override
    public final int size() {
        refreshDelegate();
        return this.delegate.size();
    }

    @Override
    public final String toString() {
        refreshDelegate();
        return this.delegate.toString();
    }
}
