/*
 * Serves as the base for read-only collections. add, addAll, remove, removeAll, retainAll and
 * clear all throw UnsupportedOperationException. Iteration comes from the subclass's
 * createIterator, and forEach, removeIf, streams and spliterators route through the j$ desugaring
 * helpers. toArray copies either from a backing array exposed by internalArray or by walking the
 * iterator via copyInto. asImmutableList turns the contents into a TrackGroups list.
 */
package unnamed;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class ImmutableCollectionBase<E> extends AbstractCollection<E> implements Serializable, Collection<E> {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public abstract boolean contains(Object obj);

    public abstract ReadOnlyIterator<E> createIterator();

    @Override
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(java.util.Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes elements in iteration order starting at slot i and returns the index after the last
     * one written, so objArr must have room. For example, three elements from i = 2 fill slots 2
     * to 4 and return 5.
     */
    public int copyInto(Object[] objArr, int i) {
        ReadOnlyIterator<E> it = createIterator();
        while (it.hasNext()) {
            objArr[i] = it.next();
            i++;
        }
        return i;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Null means there is no backing array. A subclass that returns one must also override
     * internalArrayStart and internalArrayEnd, which otherwise throw.
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isPartial();

    @Override
    public void forEach(Consumer<? super E> consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public Iterator<E> iterator() {
        return createIterator();
    }

    @Override
    public Stream<E> parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override
    public j$.util.stream.Stream<E> parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(java.util.Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeIf(Predicate<? super E> predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public final boolean retainAll(java.util.Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Spliterator<E> spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public final j$.util.Spliterator<E> spliterator_2() {
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public Stream<E> stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public j$.util.stream.Stream<E> stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final <T> T[] toArray(T[] tArr) {
        // The getClass call makes a null argument fail with NullPointerException before any work.
        tArr.getClass();
        int size = size();
        if (tArr.length < size) {
            // When the argument is too small, a backing array is copied directly over its
            // start-to-end range, keeping the argument's runtime array type.
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return (T[]) Arrays.copyOfRange(internalArray, internalArrayStart(), internalArrayEnd(), tArr.getClass());
            }
            // Truncating to zero length first means the new array of length size keeps the
            // component type but none of the old contents.
            if (tArr.length != 0) {
                tArr = Arrays.copyOf(tArr, 0);
            }
            tArr = Arrays.copyOf(tArr, size);
        } else if (tArr.length > size) {
            // For a larger array, the slot after the last element is nulled, as the
            // Collection.toArray contract asks. Size 3 into length 5 sets index 3 to null.
            tArr[size] = null;
        }
        copyInto(tArr, 0);
        return tArr;
    }

    @Override
    public <T> T[] toArray(IntFunction<T[]> intFunction) {
        return Collection$_CC.$default$toArray(this, intFunction);
    }

    public TrackGroups asImmutableList() {
        // An empty collection returns the shared ArrayTrackGroups.EMPTY instead of building a
        // list.
        if (isEmpty()) {
            IndexedIterator sharedIterator = TrackGroups.SHARED_ITERATOR;
            return ArrayTrackGroups.EMPTY;
        }
        // Otherwise the elements are copied into a fresh Object array, and fromArray wraps all of
        // it.
        Object[] array = toArray(EMPTY_ARRAY);
        IndexedIterator sharedIterator = TrackGroups.SHARED_ITERATOR;
        return TrackGroups.fromArray(array, array.length);
    }
}
