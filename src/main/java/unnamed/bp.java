/*
 * Carries a string a and an int b through a Parcel. writeToParcel writes the string and then the
 * int, and the Parcel constructor reads them back in the same order; CREATOR is what the
 * Parcelable machinery uses to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class bp implements Parcelable {
    final String a;
    final int b;

    public bp(String text, int count) {
        this.a = text;
        this.b = count;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(a);
        parcel.writeInt(b);
    }

    public static final Parcelable.Creator<bp> CREATOR = new w(2);

    /**
     * The read order must mirror writeToParcel, because Parcel values are positional and swapping
     * the reads would misread both fields.
     */
    public bp(Parcel parcel) {
        a = parcel.readString();
        b = parcel.readInt();
    }
}
