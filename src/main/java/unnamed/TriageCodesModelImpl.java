/*
 * Carries one triage code's six values through a Parcel: the constructor hands them to the base
 * type, and writeToParcel writes them out in a fixed order that any reader has to follow.
 */
package unnamed;

import android.os.Parcel;

/** The concrete triage code, parcelled field by field. */
public final class TriageCodesModelImpl extends TriageCodesModel {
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
    // The boolean is written as an int, 1 for checked and 0 otherwise.
    out.writeInt(checked ? 1 : 0);
    out.writeString(triageSubGroup);
  }
}
