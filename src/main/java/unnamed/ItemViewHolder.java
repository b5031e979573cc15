package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shared by two layouts. The first constructor holds an item cell (layout, icon, status image);
 * the second holds a group row (buttons, nested list). Callers cast the fields to match the
 * constructor used.
 */
public final class ItemViewHolder extends ViewHolder {
  public final View actionButton;
  
  public final View contentView;
  
  public final View statusButton;
  
  public final TextView titleView;
  
  public static final int defaultIndex;
  
  static {
    defaultIndex = 0;
  }
  
  public ItemViewHolder(View view) {
    super(view);
    this.actionButton = (RelativeLayout)view.findViewById(2131427473);
    this.titleView = (TextView)view.findViewById(2131427635);
    this.contentView = (ImageView)view.findViewById(2131427634);
    this.statusButton = (ImageView)view.findViewById(2131427638);
  }
  
  public ItemViewHolder(Context context, View view) {
    super(view);
    this.titleView = (TextView)view.findViewById(2131427595);
    this.actionButton = (Button)view.findViewById(2131427474);
    this.statusButton = (Button)view.findViewById(2131427593);
    this.contentView = (RecyclerView)view.findViewById(2131427637);
    ((RecyclerView)this.contentView).setHasFixedSize();
    ((RecyclerView)this.contentView).setNestedScrollingEnabled(false);
    GridLayoutManager manager = new GridLayoutManager();
    ((RecyclerView)this.contentView).setLayoutManager(manager);
  }
}
