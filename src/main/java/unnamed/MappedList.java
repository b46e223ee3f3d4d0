/*
 * List view over delegate: size, emptiness and range removal go straight to the backing list, and
 * element access goes through listIterator, which AbstractSequentialList uses for get, set and
 * add.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

/**
 * List view that applies a transform to the elements of a backing list.
 */
public final class MappedList extends AbstractSequentialList implements Serializable {
	public final List delegate;
	public final MapFunction transform;

	public MappedList(List delegate, MapFunction transform) {
		this.delegate = delegate;
		this.transform = transform;
	}

	@Override public final boolean isEmpty() {
		return this.delegate.isEmpty();
	}

	/**
	 * Wraps the delegate's iterator at the same start index, so positions match the backing list.
	 */
	@Override public final ListIterator listIterator(int i) {
		return new MappingListIterator(this, this.delegate.listIterator(i), 1);
	}

	@Override public final void removeRange(int i, int i2) {
		this.delegate.subList(i, i2).clear();
	}

	@Override public final int size() {
		return this.delegate.size();
	}

}
