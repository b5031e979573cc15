/*
 * View holder that serves two layouts: an item tile through the one-argument constructor and a
 * group row through the two-argument one. The four View fields hold different widget types
 * depending on the constructor used. Callers must cast to match: ItemAdapter uses RelativeLayout
 * and ImageView, and GroupAdapter uses Button and RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

public final class ItemViewHolder extends ViewHolder {
  /**
   * For tiles this is the RelativeLayout that takes clicks. For group rows it is the check-group
   * Button.
   */
  public final View actionButton;
  
  public final View contentView;
  
  public final View statusButton;
  
  public final TextView titleView;
  
  public static final int defaultIndex;
  
  static {
    defaultIndex = 0;
  }
  
  /**
   * Tile layout: contentView is the icon ImageView and statusButton is the status ImageView.
   */
  public ItemViewHolder(View view) {
    super(view);
    this.actionButton = (RelativeLayout)view.findViewById(R.id.check_item_layout);
    this.titleView = (TextView)view.findViewById(R.id.item_name);
    this.contentView = (ImageView)view.findViewById(R.id.item_icon);
    this.statusButton = (ImageView)view.findViewById(R.id.item_status);
  }
  
  /**
   * Group row layout: contentView is the nested item RecyclerView. The context argument is not
   * read.
   */
  public ItemViewHolder(Context context, View view) {
    super(view);
    this.titleView = (TextView)view.findViewById(R.id.group_title);
    this.actionButton = (Button)view.findViewById(R.id.check_group_button);
    this.statusButton = (Button)view.findViewById(R.id.group_status_button);
    // Nested scrolling is turned off so the inner grid scrolls with the outer list instead of on
    // its own.
    this.contentView = (RecyclerView)view.findViewById(R.id.item_list);
    ((RecyclerView)this.contentView).setHasFixedSize();
    ((RecyclerView)this.contentView).setNestedScrollingEnabled(false);
    GridLayoutManager manager = new GridLayoutManager();
    ((RecyclerView)this.contentView).setLayoutManager(manager);
  }
}
