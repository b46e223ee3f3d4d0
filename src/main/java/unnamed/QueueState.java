package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class QueueState implements Parcelable {
    public static final Parcelable.Creator<QueueState> CREATOR = new CreatorFactory(19);
    public int currentIndex;
    public int startIndex;
    public int indexCount;
    public int[] indices;
    public int overrideCount;
    public int[] overrides;
    public ArrayList entries;
    public boolean repeatEnabled;
    public boolean shuffleEnabled;
    public boolean finished;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.currentIndex);
        parcel.writeInt(this.startIndex);
        parcel.writeInt(this.indexCount);
        int i2 = this.indexCount;
        if (i2 > 0) {
            parcel.writeIntArray(this.indices);
        }
        parcel.writeInt(this.overrideCount);
        if (this.overrideCount > 0) {
            parcel.writeIntArray(this.overrides);
        }
        parcel.writeInt(this.repeatEnabled ? 1 : 0);
        parcel.writeInt(this.shuffleEnabled ? 1 : 0);
        parcel.writeInt(this.finished ? 1 : 0);
        parcel.writeList(this.entries);
    }
}
