/*
 * Implements DensityScope by reading density and font scale from a DensityOwner on every call, so
 * later changes to the owner show up immediately. Simple conversions divide or multiply by density
 * here, and the rest go to LayoutUtils helpers with this object as the scope. putValue keeps a
 * parallel-array key/value store on the owner and records a per-slot flag byte for each insert or
 * change.
 */
package unnamed;

import java.util.Arrays;

public final class LayoutDensity implements DensityScope {
    public boolean hasCachedValue;
    public long packedOffset;
    public long packedSize;
    public final DensityOwner scope;

    public LayoutDensity(DensityOwner densityOwner) {
        this.scope = densityOwner;
        SizeCompanion.Companion.getClass();
        this.packedSize = 9223372034707292159L;
        OffsetCompanion.Companion.getClass();
        this.packedOffset = 0L;
    }

    @Override
    public final long toSp(float f) {
        // Converts pixels to dp first, then passes that dp value to the sp helper.
        return LayoutUtils.pxToSp(toDp(f), this);
    }

    @Override
    public final float toDp(int i) {
        // The int is promoted to float before division, so 300 at density 2.0 gives 150.0 with no
        // truncation.
        return i / this.scope.getDensity();
    }

    @Override
    public final float toDp(float f) {
        return f / this.scope.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.scope.getFontScale();
    }

    @Override
    public final float toPx(float f) {
        return this.scope.getDensity() * f;
    }

    /**
     * Performs a linear search over the first size keys using equals. An unknown key is appended
     * with flag 3. A known key with a different value is overwritten and flagged 1. A known key
     * with an equal value changes only a flag of 2, which is reset to 0.
     */
    public final void putValue(Key key, float f) {
        DensityOwner densityOwner = this.scope;
        ValueStore valueStore = densityOwner.valueStore;
        // The store is created lazily and attached to the owner, so later calls and other users of
        // the same owner see the same instance.
        if (valueStore == null) {
            valueStore = new ValueStore();
            densityOwner.valueStore = valueStore;
        }
        int index = -1;
        Key[] storedKeys = (Key[]) valueStore.keys;
        for (int i = 0; i < valueStore.size; i++) {
            if (key.equals(storedKeys[i])) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            int size = valueStore.size;
            Key[] keys = (Key[]) valueStore.keys;
            // Capacity doubles only when the arrays are full, for example from 4 to 8 slots, and
            // all three arrays grow together to stay index-aligned.
            int newCapacity = size * 2;
            if (size == keys.length) {
                valueStore.keys = (Key[]) Arrays.copyOf(keys, newCapacity);
                valueStore.values = Arrays.copyOf((float[]) valueStore.values, newCapacity);
                valueStore.flags = Arrays.copyOf((byte[]) valueStore.flags, newCapacity);
            }
            ((Key[]) valueStore.keys)[size] = key;
            ((byte[]) valueStore.flags)[size] = 3;
            ((float[]) valueStore.values)[size] = f;
            valueStore.size++;
            return;
        }
        // Uses primitive float comparison, so an equal value skips the write and leaves a flag of
        // 1 or 3 as it is.
        if (((float[]) valueStore.values)[index] != f) {
            ((float[]) valueStore.values)[index] = f;
            ((byte[]) valueStore.flags)[index] = 1;
            return;
        }
        byte[] flags = (byte[]) valueStore.flags;
        if (flags[index] == 2) {
            flags[index] = 0;
        }
    }

    @Override
    public final float getDensity() {
        return this.scope.getDensity();
    }

    @Override
    public final int roundToPx(float f) {
        return LayoutUtils.toPxRounded(f, this);
    }

    @Override
    public final long toPxPacked(long j) {
        return LayoutUtils.toRawPxPacked(j, this);
    }

    @Override
    public final float toPxFloat(long j) {
        return LayoutUtils.spToPxFloat(j, this);
    }

    @Override
    public final long toPxSize(long j) {
        return LayoutUtils.toPxSize(j, this);
    }

    @Override
    public final float toPx(long j) {
        return LayoutUtils.spToPx(j, this);
    }
}
