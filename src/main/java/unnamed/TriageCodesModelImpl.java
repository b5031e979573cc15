package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The concrete triage code, parcelled field by field. */
public final class TriageCodesModelImpl extends TriageCodesModel {
  public static final Parcelable.Creator<TriageCodesModelImpl> CREATOR =
      new Parcelable.Creator<TriageCodesModelImpl>() {
        @Override
        public TriageCodesModelImpl createFromParcel(Parcel in) {
          return new TriageCodesModelImpl(
              in.readString(), in.readString(), in.readString(), in.readString(),
              in.readInt() != 0, in.readString());
        }

        @Override
        public TriageCodesModelImpl[] newArray(int size) {
          return new TriageCodesModelImpl[size];
        }
      };

  public TriageCodesModelImpl(
      String triageGroupName,
      String triageCodeNumber,
      String triageCodeDescription,
      String coveredByApp,
      boolean checked,
      String triageSubGroup) {
    super(triageGroupName, triageCodeNumber, triageCodeDescription, coveredByApp, checked, triageSubGroup);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(triageGroupName);
    out.writeString(triageCodeNumber);
    out.writeString(triageCodeDescription);
    out.writeString(coveredByApp);
    out.writeInt(checked ? 1 : 0);
    out.writeString(triageSubGroup);
  }
}
