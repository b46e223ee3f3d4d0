/*
 * A List view that forwards each operation to the wrapped list in field i and keeps
 * RootList.totalSize in step with the elements it adds or removes. Reads and writes call b()
 * first. An add that makes an empty list non-empty calls a(), and remove calls d() afterward.
 * Nested views and iterators share the same root.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class SubList extends u1 implements List {
	public final RootList root;

	public SubList(RootList rootList, Object object, List list, u1 parent) {
        super(rootList, object, list, parent);
        this.root = rootList;
    }

	@Override
	public final void add(final int n, final Object o) {
		this.b();
		final boolean empty = this.i.isEmpty();
		((List<Object>)this.i).add(n, o);
		this.root.totalSize++;
		if (empty) this.a();
	}

	@Override
	public final boolean addAll(final int n, final Collection collection) {
		// An empty collection returns false before any change. Otherwise totalSize grows by the
		// actual change in size. For example, adding 3 elements to a list of 2 raises it by 3, and
		// a() runs only when the list was empty before.
		if (collection.isEmpty()) {
			return false;
		}
		final int size = this.size();
		final boolean addAll = ((List)this.i).addAll(n, collection);
		if (addAll) {
			final int v = this.i.size() - size;
			this.root.totalSize += v;
			if (size == 0) {
				this.a();
			}
		}
		return addAll;
	}

	@Override
	public final Object get(final int n) {
		this.b();
		return ((List<Object>)this.i).get(n);
	}

	@Override
	public final int indexOf(final Object o) {
		this.b();
		return ((List)this.i).indexOf(o);
	}

	@Override
	public final int lastIndexOf(final Object o) {
		this.b();
		return ((List)this.i).lastIndexOf(o);
	}

	@Override
	public final ListIterator listIterator() {
		this.b();
		return new SubListIterator(this);
	}

	@Override
	public final Object remove(final int n) {
		this.b();
		final Object remove = ((List<Object>)this.i).remove(n);
		final RootList root = this.root;
		--root.totalSize;
		this.d();
		return remove;
	}

	@Override
	public final Object set(final int n, final Object o) {
		this.b();
		// Replacing an element leaves the count unchanged, so totalSize is not touched.
		return ((List)this.i).set(n, o);
	}

	@Override
	public final List subList(final int n, final int n2) {
		this.b();
		final List list = ((List<Object>)this.i).subList(n, n2);
		u1 parent;
		// A nested view gets j as its parent when j is set, else this view. The new view is a
		// RandomAccessSubList when the wrapped sublist supports random access.
		if ((parent = this.j) == null) {
			parent = this;
		}
		if (list instanceof RandomAccess) {
			return new RandomAccessSubList(this.root, this.h, list, parent);
		}
		return new SubList(this.root, this.h, list, parent);
	}

    @Override
	public final ListIterator listIterator(final int n) {
		this.b();
		return new SubListIterator(this, n);
	}
}
