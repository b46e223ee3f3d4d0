/*
 * Wraps a list of locale entries as a read-only Collection. Every mutating method throws
 * UnsupportedOperationException. Queries, equality, hashing and iteration delegate to the wrapped
 * list. Stream, spliterator and forEach go through j$ desugaring helpers, and the java.util
 * variants convert the j$ results with the Stream and Spliterator wrappers.
 */
package unnamed;

import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class LocaleList implements Collection, ReadOnlyMarker, j$.util.Collection {
    public static final LocaleListCompanion Companion = new LocaleListCompanion();
    public static final LocaleList EMPTY = new LocaleList(DefaultConstants.INSTANCE);
    public final List localeList;
    /**
     * Captured once in the constructor; size() returns this cached count without asking the list
     * again.
     */
    public final int size;

    public LocaleList(List localeList) {
        this.localeList = localeList;
        size = localeList.size();
    }

    @Override
    public final boolean add(Object element) {
        // Each mutator, including removeIf, throws instead of changing the list, so callers must
        // build a new LocaleList to get different contents.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object element) {
        // Anything that is not a LocaleItem returns false immediately, without consulting the
        // list; null also fails this instanceof test.
        if (!(element instanceof LocaleItem)) {
            return false;
        }
        LocaleItem locale = (LocaleItem) element;
        return localeList.contains(locale);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        // Unlike contains, there is no type filter here, so the wrapped list's own containsAll
        // decides the result.
        return localeList.containsAll(elements);
    }

    @Override
    public final boolean equals(Object other) {
        // Two instances are equal only when both are LocaleList and their lists are equal, which
        // keeps equals consistent with hashCode below.
        if (this != other) {
            if (other instanceof LocaleList) {
                List otherList = ((LocaleList) other).localeList;
                if (this.localeList.equals(otherList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void forEach(Consumer consumer) {
        // Uses the desugared Iterable default, which walks iterator() and so visits the entries in
        // list order.
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return localeList.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return localeList.iterator();
    }

    @Override
    public Stream parallelStream() {
        // The j$ stream built by parallelStream_2 is converted to a java.util.stream.Stream for
        // callers that use the platform type.
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public final Object[] toArray() {
        // Both toArray overloads go through a helper that uses this collection's size and
        // iterator.
        return CollectionArrays.toArray(this);
    }

    @Override
    public final String toString() {
        return "LocaleList(localeList=" + localeList + ")";
    }

    @Override
    public j$.util.stream.Stream parallelStream_2() {
        // The _2 methods supply the j$ variants and rely on the desugared Collection defaults,
        // which build on spliterator and iterator.
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public j$.util.Spliterator spliterator_2() {
        return Collection$_CC.$default$spliterator(this);
    }

    @Override
    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public Object[] toArray(IntFunction generator) {
        return Collection$_CC.$default$toArray(this, generator);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionArrays.toArrayInto(this, array);
    }
}
