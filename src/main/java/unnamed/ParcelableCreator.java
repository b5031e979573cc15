/*
 * Rebuilds a BundleParcelable from a parcel. Both createFromParcel paths end in the two-argument
 * form, and only that form checks the kind.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable creator; kind 1 reads a BundleParcelable. */
public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    private final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // With no class loader given, null is passed on to the BundleParcelable constructor.
        return createFromParcel(parcel, null);
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        if (kind != 1) {
            throw new IllegalArgumentException("kind " + kind);
        }
        return new BundleParcelable(parcel, loader);
    }

    @Override
    public Object[] newArray(int size) {
        // Arrays are sized as asked, whatever the kind.
        return new BundleParcelable[size];
    }
}
