/*
 * Immutable value type for one triage code. Its six fields are null-checked in the constructor,
 * and equality, hashing and text are built from all six. The static settings Gson, built once at
 * class load, is what TriageCodeRepository uses to parse the code table.
 */
package unnamed;

import android.os.Parcelable;

import androidx.wear.ambient.SharedLibraryVersion;

import com.google.android.apps.diagnosticstool.triagecode.builder.AutoValueGson_AutoValueGsonTypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class TriageCodesModel implements Parcelable {
  public static final Gson settings;
  public final boolean checked;
  public final String coveredByApp;
  public final String triageCodeDescription;
  public final String triageCodeNumber;
  public final String triageGroupName;
  public final String triageSubGroup;

  static {
    // Assembles the Gson from default exclusion and naming, with
    // AutoValueGson_AutoValueGsonTypeAdapterFactory as the one added factory, via
    // SharedLibraryVersion.create.
    Excluder excluder = Excluder.DEFAULT;
    HashMap instanceCreators = new HashMap<>();
    List factories = new ArrayList<>();
    ArrayList hierarchyFactories = new ArrayList<>();
    FieldNamingPolicy fieldNamingPolicy = Gson.defaultNaming;
    FieldNamingPolicy fieldNaming = Gson.defaultNaming;
    int version = Gson.version;
    int modifiers = Gson.modifiers;
    ArrayDeque arrayDeque = new ArrayDeque();
    factories.add(new AutoValueGson_AutoValueGsonTypeAdapterFactory());
    settings = SharedLibraryVersion.create(excluder, instanceCreators, factories, hierarchyFactories, fieldNaming, arrayDeque, 1, version, modifiers);
  }

  /**
   * Always throws, so instances come only from the six-argument constructor.
   */
  public TriageCodesModel() {
    throw null;
  }

  public TriageCodesModel(final String triageGroupName, final String triageCodeNumber, final String triageCodeDescription, final String coveredByApp, final boolean checked, final String triageSubGroup) {
    // Each string is checked before it is stored, so a null argument throws NullPointerException
    // naming that field.
    if (triageGroupName == null) {
      throw new NullPointerException("Null triageGroupName");
    }
    this.triageGroupName = triageGroupName;
    if (triageCodeNumber == null) {
      throw new NullPointerException("Null triageCodeNumber");
    }
    this.triageCodeNumber = triageCodeNumber;
    if (triageCodeDescription == null) {
      throw new NullPointerException("Null triageCodeDescription");
    }
    this.triageCodeDescription = triageCodeDescription;
    if (coveredByApp == null) {
      throw new NullPointerException("Null coveredByApp");
    }
    this.coveredByApp = coveredByApp;
    this.checked = checked;
    if (triageSubGroup == null) {
      throw new NullPointerException("Null triageSubGroup");
    }
    this.triageSubGroup = triageSubGroup;
  }

  @Override
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    // Two models are equal when all six fields match; the other object only has to be some
    // TriageCodesModel subclass.
    if (o instanceof TriageCodesModel) {
      final TriageCodesModel triageCodesModel = (TriageCodesModel) o;
      if (this.triageGroupName.equals(triageCodesModel.triageGroupName) && this.triageCodeNumber.equals(triageCodesModel.triageCodeNumber) && this.triageCodeDescription.equals(triageCodesModel.triageCodeDescription) && this.coveredByApp.equals(triageCodesModel.coveredByApp) && this.checked == triageCodesModel.checked && this.triageSubGroup.equals(triageCodesModel.triageSubGroup)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts from the group name's hash XOR 0xF4243 (1000003). For each later field it multiplies
    // by 1000003 and XORs in that field's hash. checked contributes 1231 for true and 1237 for
    // false, as Boolean.hashCode does, and overflow simply wraps.
    return (((((this.triageGroupName.hashCode() ^ 0xF4243) * 1000003 ^ this.triageCodeNumber.hashCode()) * 1000003 ^ this.triageCodeDescription.hashCode()) * 1000003 ^ this.coveredByApp.hashCode()) * 1000003 ^ (this.checked ? 1231 : 1237)) * 1000003 ^ this.triageSubGroup.hashCode();
  }

  @Override
  public final String toString() {
    String s = "TriageCodesModel{triageGroupName=" + this.triageGroupName + ", triageCodeNumber=" + this.triageCodeNumber + ", triageCodeDescription=" + this.triageCodeDescription + ", coveredByApp=" + this.coveredByApp + ", checked=" + this.checked + ", triageSubGroup=" + this.triageSubGroup + "}";
    return s;
  }
}
