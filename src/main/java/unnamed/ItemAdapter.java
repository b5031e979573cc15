/*
 * Adapter for the item tiles of one GroupCheckModel. Each tile gets the item's icon and name, a
 * CheckerLauncher for clicks, and a status icon decided by the item's two status strings.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.android.wearable.diagnosticstool.R;

import com.google.android.wearable.diagnosticstool.main.MainActivity;

public final class ItemAdapter extends RecyclerAdapter {
  public final MainActivity activity;
  
  /**
   * getItemCount reads this on every call, so replacing the group changes the count straight away.
   */
  public GroupCheckModel group;
  
  @Override
  public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check, parent, false);
    // Uses the one-argument ItemViewHolder constructor, whose fields match the ids in the
    // item_check layout.
    return new ItemViewHolder(view);
  }
  
  @Override
  public final int getItemCount() {
    return this.group.diagnosticItemList.size();
  }
  
  @Override
  public final void onBindViewHolder(ViewHolder viewHolder, int position) {
    ItemViewHolder holder = (ItemViewHolder)viewHolder;
    CheckItem checkItem = (CheckItem)this.group.diagnosticItemList.get(position);
    int unused = ItemViewHolder.defaultIndex;
    ((ImageView)holder.contentView).setImageResource(checkItem.iconResId);
    holder.titleView.setText(checkItem.name);
    ((RelativeLayout)holder.actionButton).setOnClickListener(new CheckerLauncher(this, checkItem, position));
    ImageView imageView = (ImageView)holder.statusButton;
    // The status icon is hidden first so a recycled holder does not keep an icon from an earlier
    // item.
    imageView.setVisibility(8);
    String primaryStatus = checkItem.primaryStatus;
    String notReady = "not_ready";
    // When both statuses are "not_ready" the icon stays hidden.
    if (TextUtils.equals(primaryStatus, "not_ready") && TextUtils.equals(checkItem.secondaryStatus, notReady))
      return; 
    // "fail" in either status shows the fail icon. Anything else, including "warning", shows the
    // pass icon, so primary "warning" with secondary "pass" shows pass.
    if (TextUtils.equals(primaryStatus, "fail") || TextUtils.equals(checkItem.secondaryStatus, "fail")) {
      imageView.setImageResource(R.drawable.ic_result_fail);
    } else {
      imageView.setImageResource(R.drawable.ic_result_pass);
    } 
    imageView.setVisibility(0);
  }
  
  public ItemAdapter(MainActivity activity, GroupCheckModel group) {
    this.activity = activity;
    this.group = group;
  }
}
