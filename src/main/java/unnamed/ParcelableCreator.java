/*
 * Rebuilds Parcel data as one of two types chosen by kind: 0 gives a yu4 read by
 * readListFromParcel, and any other value gives a ParcelableState. Both createFromParcel variants
 * share this split, and newArray returns an array of the matching type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }


    /**
     * Expects an int count followed by that many values written in readValue form. A count of 0
     * returns an empty yu4 without a builder. A negative count reads nothing and wraps the empty
     * builder result.
     */
    public static yu4 readListFromParcel(Parcel parcel, ClassLoader classLoader) {
        // A null loader, as passed by the one-argument createFromParcel, falls back to the loader
        // of this class.
        if (classLoader == null) {
            classLoader = ParcelableCreator.class.getClassLoader();
        }
        int size = parcel.readInt();
        if (size == 0) {
            return new yu4();
        }
        sn3 builder = bt4.i.f();
        for (int i = 0; i < size; i++) {
            builder.add(parcel.readValue(classLoader));
        }
        return new yu4(builder.d());
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return switch (this.kind) {
            case 0 -> {
                yield readListFromParcel(parcel, null);
            }
            default -> {
                yield new ParcelableState(parcel, null);
            }
        };
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return switch (this.kind) {
            case 0 -> {
                yield readListFromParcel(parcel, classLoader);
            }
            default -> {
                yield new ParcelableState(parcel, classLoader);
            }
        };
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return switch (this.kind) {
            case 0 -> {
                yield new yu4[size];
            }
            default -> {
                yield new ParcelableState[size];
            }
        };
    }
}
