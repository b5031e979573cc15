/*
 * Turns one check outcome into a DiagnosticResultProto and files it into a not-ready set or a
 * failed-or-warning set. recordResult finds the CheckItem in the DiagnosticModel by category index
 * and item index, copies that item's fields into a fresh proto, and then adds the proto to each
 * set or removes it, based on the two status strings. The results list and count sit beside these
 * sets and are read by index through getResultCount and getResult, but recordResult itself never
 * writes to the results list.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CheckResultTracker {
  /**
   * Orders items by a primary key and then by a tie-breaking key, each taken out by a
   * SelectorFunction.
   */
  public static final Comparator ITEM_ORDER = Comparator.comparing(new SelectorFunction(11)).thenComparing(new SelectorFunction(12));
  
  /**
   * LinkedHashSet keeps insertion order and drops duplicates. recordResult builds a new proto on
   * every call, so a later remove only finds the stored entry if the rebuilt proto is equal to it
   * by equals.
   */
  public final Set notReadyResults = new LinkedHashSet();
  
  public final Set failedResults = new LinkedHashSet();
  
  public final ArrayList results = new ArrayList();
  
  public int count;
  
  private final DiagnosticModel model;
  
  public CheckResultTracker(DiagnosticModel model) {
    this.model = model;
  }
  
  public int getResultCount() {
    return this.results.size();
  }
  
  public DiagnosticResultProto getResult(int index) {
    return (DiagnosticResultProto)this.results.get(index);
  }
  
  public void recordResult(int categoryIndex, int itemIndex, ResultFactory result) {
    // Outside ASP, end-user and offline mode it returns at once, and neither set changes.
    if (!DeviceConfig.isAspMode() && !DeviceConfig.isEndUserMode() && !DeviceConfig.isOfflineMode())
      return; 
    String primaryStatus = result.autoResult;
    String secondaryStatus = result.manualResult;
    CheckItem checkItem = (CheckItem)this.model.getCategoryItems(categoryIndex).get(itemIndex);
    ProtoBuilder protoBuilder = DiagnosticResultProto.defaultInstance.createBuilder();
    String itemName = checkItem.name;
    // Each field write first makes sure the builder holds a mutable instance, so the value goes
    // into a private copy and not into defaultInstance.
    if (!protoBuilder.instance.isMutable())
      protoBuilder.copyOnWrite(); 
    ((DiagnosticResultProto)protoBuilder.instance).itemName = itemName;
    String className = checkItem.checkerClassName;
    if (!protoBuilder.instance.isMutable())
      protoBuilder.copyOnWrite(); 
    ((DiagnosticResultProto)protoBuilder.instance).description = className;
    if (!protoBuilder.instance.isMutable())
      protoBuilder.copyOnWrite(); 
    ((DiagnosticResultProto)protoBuilder.instance).score = categoryIndex;
    if (!protoBuilder.instance.isMutable())
      protoBuilder.copyOnWrite(); 
    ((DiagnosticResultProto)protoBuilder.instance).level = itemIndex;
    String category = checkItem.category;
    if (!protoBuilder.instance.isMutable())
      protoBuilder.copyOnWrite(); 
    ((DiagnosticResultProto)protoBuilder.instance).category = category;
    if (!protoBuilder.instance.isMutable())
      protoBuilder.copyOnWrite(); 
    String displayName = checkItem.name;
    DiagnosticResultProto resultProto = (DiagnosticResultProto)protoBuilder.instance;
    resultProto.message = displayName;
    resultProto = (DiagnosticResultProto)protoBuilder.build();
    // The result counts as not-ready only when both statuses are "not_ready". For example, auto
    // "not_ready" with manual "pass" removes it.
    if (TextUtils.equals(primaryStatus, "not_ready") && TextUtils.equals(secondaryStatus, "not_ready")) {
      this.notReadyResults.add(resultProto);
    } else {
      this.notReadyResults.remove(resultProto);
    } 
    // Either status being "fail" or "warning" adds the result, so auto "pass" with manual
    // "warning" adds it. A result that is not-ready on both statuses never reaches this set.
    if (TextUtils.equals(primaryStatus, "fail") || TextUtils.equals(secondaryStatus, "fail") || TextUtils.equals(primaryStatus, "warning") || TextUtils.equals(secondaryStatus, "warning")) {
      this.failedResults.add(resultProto);
    } else {
      this.failedResults.remove(resultProto);
    } 
  }
}
