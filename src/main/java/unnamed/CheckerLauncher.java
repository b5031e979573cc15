/*
 * Click handler for one item tile. It resolves the item's checkerClassName by reflection and
 * launches that activity through MainActivity's activityLauncher, passing an index built from the
 * group and the position.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.wearable.diagnosticstool.main.MainActivity;

public final class CheckerLauncher implements View.OnClickListener {
  public final ItemAdapter adapter;
  
  public final CheckItem item;
  
  public final int index;
  
  public CheckerLauncher(ItemAdapter adapter, CheckItem item, int index) {
    this.adapter = adapter;
    this.item = item;
    this.index = index;
  }
  
  @Override
  public final void onClick(View view) {
    // The extra is groupId * 10 + position. For example, group 2 with position 3 gives 23, and the
    // values stay distinct only while a group has fewer than ten items.
    int groupOffset = this.adapter.group.groupId * 10;
    String className = this.item.checkerClassName;
    MainActivity activity = this.adapter.activity;
    try {
      Intent intent = new Intent(activity, Class.forName(className));
      intent.putExtra("checker index", groupOffset + this.index);
      activity.activityLauncher.launch(intent);
    } catch (ClassNotFoundException e) {
      CheckerActivityLauncher.logger.atSevere().withCause(e).withInjectedLogSite("com/google/android/wearable/diagnosticstool/group/ActivityStarter", "startCheckerActivityForResult", 31, "ActivityStarter.java").log("Class not found");
    } 
  }
}
