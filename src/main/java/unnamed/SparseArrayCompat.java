package unnamed;

import java.util.Arrays;

/**
 * Maps int keys to values using a pair of parallel arrays kept sorted by key.
 * Removed entries are marked and compacted lazily.
 */
public final class SparseArrayCompat implements Cloneable {

    /**
     * Inserts a key-value mapping, replacing any existing mapping for the same key.
     */
    public final void put(int key, Object value) {
        int[] keys = this.keys;

        // A non-negative result is the index of an existing key; otherwise ~i is the insertion
        // point.
        int i = NodeUtilsKt.binarySearchInts(size, key, keys);

        if (i >= 0) {
            values[i] = value;
        } else {
            i = ~i;

            // A deleted slot at the insertion point still lies between the right neighbours, so
            // reusing it keeps the keys sorted without a shift.
            if (i < size && values[i] == CollectionHelpers.DELETED) {
                keys[i] = key;
                values[i] = value;

                return;
            }

            // Compacting may free room and avoid growing, but it moves entries, so the insertion
            // point has to be found again.
            if (garbage && size >= this.keys.length) {
                CollectionHelpers.gc(this);

                // Search again because indices may have changed.
                i = ~NodeUtilsKt.binarySearchInts(size, key, this.keys);
            }

            if (size >= this.keys.length) {
                // E.g. size 10: 44 rounds up to 64 - 12 = 52, so the capacity becomes 13. If no
                // ideal size fits, the capacity becomes size + 1.
                int newSize = (size + 1) * 4;
                for (int shift = 4; shift < 32; shift++) {
                    int idealSize = (1 << shift) - 12;
                    if (newSize <= idealSize) {
                        newSize = idealSize;
                        break;
                    }
                }
                int capacity = newSize / 4;
                this.keys = Arrays.copyOf(this.keys, capacity);
                values = Arrays.copyOf(values, capacity);
            }

            // Shifts entries from i up by one so that the keys stay sorted.
            if (size - i != 0) {
                ArrayUtils.copyIntsInto(i + 1, i, size, this.keys, this.keys);
                ArrayUtils.copyObjectsInto(i + 1, i, size, values, values);
            }

            this.keys[i] = key;
            values[i] = value;

            size++;
        }
    }

    /**
     * Adds a key-value mapping, appending it at the end when the key is larger than all others.
     */
    public final void append(int key, String value) {
        // A key not above the current last key goes through put, which keeps the order and
        // replaces duplicates.
        if (size != 0 && key <= keys[size - 1]) {
            put(key, value);
        } else {
            // No second search is needed after compacting, because the new entry always goes at
            // the end.
            if (garbage && size >= keys.length) {
                CollectionHelpers.gc(this);
            }

            if (size >= keys.length) {
                int newSize = (size + 1) * 4;
                for (int shift = 4; shift < 32; shift++) {
                    int idealSize = (1 << shift) - 12;
                    if (newSize <= idealSize) {
                        newSize = idealSize;
                        break;
                    }
                }
                int capacity = newSize / 4;
                keys = Arrays.copyOf(keys, capacity);
                values = Arrays.copyOf(values, capacity);
            }

            keys[size] = key;
            values[size] = value;
            size = size + 1;
        }
    }

    /**
     * Returns a shallow copy; the stored values are not copied.
     */
    @Override
    public final SparseArrayCompat clone() {
        try {
            SparseArrayCompat clone = (SparseArrayCompat) super.clone();
            clone.keys = (int[]) keys.clone();
            clone.values = (Object[]) values.clone();

            return clone;
        } catch (CloneNotSupportedException e) {
            throw rethrow(e);
        }
    }

    @Override public final String toString() {
        if (size() <= 0) {
            return "{}";
        }
        // Starts with room for about 28 characters per entry.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i ++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A map that contains itself prints a marker instead of recursing.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * @param index the index of the value to retrieve
     * @return The value stored at the given index.
     */
    public final Object valueAt(int index) {
        // Deleted entries are compacted first, so index positions count only live entries.
        if (garbage) CollectionHelpers.gc(this);

        Object[] values = this.values;
        if (index >= values.length) throw new ArrayIndexOutOfBoundsException();
        return values[index];
    }

    /**
     * @param index the index of the key to retrieve
     * @return The key at the given index.
     */
    public final int keyAt(int index) {
        if (garbage) CollectionHelpers.gc(this);
        return keys[index];
    }

    /**
     * @return the number of key/value pairs in this map.
     */
    public final int size() {
        if (garbage) CollectionHelpers.gc(this);
        return size;
    }

    // The requested capacity is not used; the arrays always start with room for ten entries.
    public SparseArrayCompat(int initialCapacity) {
        int shift = 4;
        int idealSize;
        while (true) {
            // 40 is kept only if no ideal size fits.
            idealSize = 40;
            if (shift >= 32) {
                break;
            }
            idealSize = (1 << shift) - 12;
            // 40 rounds up to the ideal size 52, which gives 13 slots.
            if (40 <= idealSize) {
                break;
            }
            shift++;
        }
        int capacity = idealSize / 4;
        keys = new int[capacity];
        values = new Object[capacity];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // Throws the checked exception unchecked; the return type lets callers write "throw
        // rethrow(e)".
        throw (T) e;
    }

    /**
     * While true, index-based reads compact the arrays first.
     */
    public boolean garbage;
    public int size; // of active entries
    /**
     * Sorted ascending over the first size slots and parallel to values.
     */
    public int[] keys;
    public Object[] values;
}
