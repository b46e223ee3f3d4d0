/*
 * Mutable Set view over an OpenHashSet. Queries go through set and mutations through backing, and
 * both fields hold the instance given to the constructor. addAll and removeAll work on the table's
 * arrays directly: addAll appends each element to the insertion-order links, and removeAll probes
 * the metadata bytes to find and drop matches.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class ObjectSetView implements MutableCollectionMarker, Set, MappedMarker {

    public final OpenHashSet set;
    public final OpenHashSet backing;

    public ObjectSetView(OpenHashSet set) {
        super();
        this.set = set;
        this.backing = set;
    }

    public final boolean add(Object element) {
        return this.backing.add(element);
    }

    public final boolean addAll(Collection elements) {
        Objects.requireNonNull(elements);
        OpenHashSet openHashSet = this.backing;
        // The result compares the size before and after the loop, not the outcome for each
        // element.
        int i = openHashSet.size;
        for (Object element : (Iterable) elements) {
            int index = openHashSet.findInsertIndex(element);
            openHashSet.elements[index] = element;
            long[] longArray = openHashSet.links;
            int previousIndex = openHashSet.lastIndex;
            // Link the new slot after the current last one.
            longArray[index] = previousIndex & 0x7FFFFFFFL | 0x3FFFFFFF80000000L;
            if (previousIndex != 0x7FFFFFFF) {
                // Rewrites only the predecessor's next field, keeping its previous field and top
                // two bits through the 0xC00000007FFFFFFF mask.
                longArray[previousIndex] = ((long) index & 0x7FFFFFFFL) << 31 | longArray[previousIndex] & 0xC00000007FFFFFFFL;
            }
            openHashSet.lastIndex = index;
            // An empty list has firstIndex 0x7FFFFFFF, so the first slot inserted into it also
            // becomes the head.
            if (openHashSet.firstIndex == 0x7FFFFFFF) {
                openHashSet.firstIndex = index;
            }
        }
        return i != openHashSet.size;
    }

    public final void clear() {
        this.backing.clear();
    }

    public final boolean contains(Object element) {
        return this.set.contains(element);
    }

    public final boolean containsAll(Collection elements) {
        Objects.requireNonNull(elements);
        for (Object element : elements) {
            if (!this.set.contains(element)) {
                return false;
            }
        }
        return true;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A view is equal only to another ObjectSetView with an equal set; other Set
        // implementations compare false.
        if (other == null || ObjectSetView.class != other.getClass()) {
            return false;
        }
        ObjectSetView view = (ObjectSetView) other;
        return this.set.equals(view.set);
    }

    public final int hashCode() {
        return this.set.hashCode();
    }

    public final boolean isEmpty() {
        return this.set.size == 0;
    }

    public final Iterator iterator() {
        return new HashSetIterator(this);
    }

    public final boolean remove(Object element) {
        return this.backing.remove(element);
    }

    public final boolean removeAll(Collection elements) {
        Objects.requireNonNull(elements);
        OpenHashSet openHashSet = this.backing;
        int initialSize = openHashSet.size;
        Iterator iterator = elements.iterator();
        nextElement:
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // null hashes as 0, and the product is then XORed with itself shifted left 16 bits.
            int scaledHash = (element != null ? element.hashCode() : 0) * 0xCC9E2D51;
            int hash = scaledHash ^ (scaledHash << 16);
            // The low 7 bits form the tag kept in a metadata byte, and the remaining bits pick the
            // first probe slot.
            int hashLow = hash & 0x7F;
            int capacityMask = openHashSet.capacityMask;
            int probeIndex = (hash >>> 7) & capacityMask;
            int probeOffset = 0;
            // Probe groups of eight metadata bytes until a match or an empty slot is found.
            while (true) {
                long[] longArray = openHashSet.metadata;
                // Reads eight metadata bytes starting at probeIndex, which need not be aligned, by
                // combining two adjacent longs. When the byte offset is 0, the mask term drops the
                // second long.
                long startIndex = (longArray[probeIndex >> 3] >>> ((probeIndex & 7) << 3)) | (longArray[(probeIndex >> 3) + 1] << (64 - ((probeIndex & 7) << 3)) & -(long) (((probeIndex & 7) << 3)) >> 63);
                long groupMatch = hashLow * 0x101010101010101L ^ startIndex;
                // XOR with the broadcast tag zeroes each matching byte, and the subtract-and-mask
                // step sets the top bit of each such byte. Every set bit marks one candidate slot,
                // which mask &= mask - 1 then clears.
                for (long mask = (groupMatch - 0x101010101010101L) & ~groupMatch & 0x8080808080808080L; mask != 0; mask &= mask - 1) {
                    int slot = (Long.numberOfTrailingZeros(mask) >> 3) + probeIndex & capacityMask;
                    if (UiHelpers.equalsNullable(openHashSet.elements[slot], element)) {
                        openHashSet.removeAt(slot);
                        continue nextElement;
                    }
                }
                // Stops once the group holds a byte with its top bit set and bit 1 clear, which
                // this check treats as empty.
                if ((startIndex & (startIndex << 6 ^ -1) & 0x8080808080808080L) != 0) {
                    break;
                }
                probeOffset += 8;
                // The step grows by 8 each round; for example, 5 becomes 13 and then 29 in a large
                // enough table.
                probeIndex = (probeIndex + probeOffset) & capacityMask;
            }
        }
        return initialSize != openHashSet.size;
    }

    public final boolean retainAll(Collection elements) {
        Objects.requireNonNull(elements);
        return this.backing.retainAll(elements);
    }

    public final int size() {
        return this.set.size;
    }

    public final Object[] toArray(Object[] reuse) {
        Objects.requireNonNull(reuse);
        return AppUi.toTypedArrayInto(this, reuse);
    }

    public final String toString() {
        return this.set.toString();
    }

    public final Object[] toArray() {
        return AppUi.toObjectArray(this);
    }
}
