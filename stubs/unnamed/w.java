// Stand-in for an AndroidX Parcelable.Creator; kind 2 reads a bp.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class w implements Parcelable.Creator<bp> {
    public w(int kind) {
    }

    @Override
    public bp createFromParcel(Parcel parcel) {
        return new bp(parcel);
    }

    @Override
    public bp[] newArray(int size) {
        return new bp[size];
    }
}
