/*
 * Click handler that forwards the stored row index to the controller's onRowClicked.
 */
package unnamed;

import android.view.View;

import androidx.wear.ambient.AmbientMode;

public final class ItemClickListener implements View.OnClickListener {
  public final int index;
  
  private final int actionType;
  
  public final AmbientMode.AmbientController controller;
  
  public ItemClickListener(AmbientMode.AmbientController controller, int index, int actionType) {
    this.actionType = actionType;
    this.controller = controller;
    this.index = index;
  }
  
  @Override
  public final void onClick(View view) {
    // Both actionType branches make the same onRowClicked call with the stored index.
    if (this.actionType != 0) {
      int unused = ItemViewHolder.defaultIndex;
      this.controller.onRowClicked(this.index);
      return;
    } 
    int unused = ItemViewHolder.defaultIndex;
    this.controller.onRowClicked(this.index);
  }
}
