/*
 * Holds an activity's integer result code and an optional Intent, writes them to a Parcel, and
 * renders them as text. writeToParcel writes the code, then a 0 or 1 presence flag, then the
 * Intent only when the flag is 1, so any reader must consume the fields in that order.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final ActivityResultCompanion Companion = new ActivityResultCompanion();
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ActivityResultCreator(0);
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        Companion.getClass();
        int code = this.resultCode;
        // -1 prints as RESULT_OK, 0 as RESULT_CANCELED, and any other code as its number, so 5
        // gives "5".
        String str = code != -1 ? code != 0 ? String.valueOf(code) : "RESULT_CANCELED" : "RESULT_OK";
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        sb.append(str);
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, flags);
        }
    }
}
