/*
 * Immutable value holding a group or category id, its label and its item list. equals, hashCode
 * and toString all cover these three fields.
 */
package unnamed;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

public final class GroupCheckModel {
  public final ImmutableList diagnosticItemList;
  
  public final String groupLabel;
  
  public final int groupId;
  
  /**
   * Always throws, so instances come only from the three-argument constructor.
   */
  public GroupCheckModel() {
    throw null;
  }
  
  @Override
  public final boolean equals(Object object) {
    if (object == this)
      return true; 
    if (object instanceof GroupCheckModel) {
      GroupCheckModel other = (GroupCheckModel)object;
      // Ids must match, labels must match by String.equals, and the item lists are compared
      // through equalsImpl.
      if (this.groupId == other.groupId && this.groupLabel.equals(other.groupLabel) && AmbientLifecycleObserverKt.equalsImpl(this.diagnosticItemList, other.diagnosticItemList))
        return true; 
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    // Mixes the id, then the label hash, then the list hash, multiplying by 1000003 at each step.
    return this.diagnosticItemList.hashCode() ^ (this.groupLabel.hashCode() ^ (this.groupId ^ 0xF4243) * 1000003) * 1000003;
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("GroupCheckModel{groupId=");
    stringBuilder.append(this.groupId);
    stringBuilder.append(", groupLabel=");
    stringBuilder.append(this.groupLabel);
    stringBuilder.append(", diagnosticItemList=");
    stringBuilder.append(this.diagnosticItemList.toString());
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
  
  /**
   * A null label or a null list is rejected with a NullPointerException that names the field. Any
   * int is accepted as the id.
   */
  public GroupCheckModel(int groupId, String groupLabel, ImmutableList diagnosticItemList) {
    this.groupId = groupId;
    if (groupLabel == null)
      throw new NullPointerException("Null groupLabel"); 
    this.groupLabel = groupLabel;
    if (diagnosticItemList == null)
      throw new NullPointerException("Null diagnosticItemList"); 
    this.diagnosticItemList = diagnosticItemList;
  }
}
