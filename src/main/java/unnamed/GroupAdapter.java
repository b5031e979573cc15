/*
 * RecyclerView adapter for the outer list of group or category rows, where each row holds a nested
 * list of items. The constructor builds one child adapter per row, keyed so that binding can look
 * it up by the row's groupLabel. Binding picks which of the two buttons to show from the row
 * position and routes both clicks to the controller with that position.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.wear.ambient.AmbientMode;
import com.google.android.wearable.diagnosticstool.R;

import com.google.android.wearable.diagnosticstool.main.MainActivity;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.HashMap;
import java.util.Map;

public final class GroupAdapter extends RecyclerAdapter {
  /**
   * The controller is read at bind time, so it must be assigned before rows bind, or the listeners
   * receive null.
   */
  public AmbientMode.AmbientController controller;
  
  public final MainActivity activity;
  
  private final ImmutableList items;
  
  public Map childAdapters;
  
  public GroupAdapter(MainActivity activity, ImmutableList items) {
    this.activity = activity;
    this.items = items;
    if (this.childAdapters == null)
      this.childAdapters = new HashMap<Object, Object>(); 
    // onBindViewHolder looks entries up by groupLabel. Collectors.toMap throws
    // IllegalStateException if two rows give the same key.
    this.childAdapters = (Map)items.stream().collect(Collectors.toMap(new SelectorFunction(10), new ArgMapper(this, 5)));
  }
  
  @Override
  public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.item_check_group, parent, false);
    return new ItemViewHolder(context, view);
  }
  
  @Override
  public final int getItemCount() {
    return ((RegularImmutableList)this.items).size;
  }
  
  @Override
  public final void onBindViewHolder(ViewHolder viewHolder, int position) {
    ImmutableList groups = this.items;
    ItemViewHolder holder = (ItemViewHolder)viewHolder;
    GroupCheckModel groupCheckModel = (GroupCheckModel)groups.get(position);
    // Row 0 shows the action button and removes the status button (8 is GONE). The settings row
    // hides both, using INVISIBLE (4) for status so it still takes space. Every other row shows
    // only the status button.
    if (position == 0) {
      int unused = ItemViewHolder.defaultIndex;
      ((Button)holder.actionButton).setVisibility(0);
      ((Button)holder.statusButton).setVisibility(8);
    } else {
      String str = this.activity.getString(R.string.category_settings);
      // The first row labelled as settings is mapped to an index. When no row matches, -1 is used,
      // and no position equals it.
      Optional optional = groups.stream().filter(new SelectorPredicate(str, 12)).findFirst();
      groups.getClass();
      if (position == ((Integer)optional.map(new ArgMapper(groups, 4)).orElse(Integer.valueOf(-1))).intValue()) {
        int unused = ItemViewHolder.defaultIndex;
        ((Button)holder.actionButton).setVisibility(8);
        ((Button)holder.statusButton).setVisibility(4);
      } else {
        int unused = ItemViewHolder.defaultIndex;
        ((Button)holder.actionButton).setVisibility(8);
        ((Button)holder.statusButton).setVisibility(0);
      } 
    } 
    holder.titleView.setText(groupCheckModel.groupLabel);
    // actionType 1 goes to the action button and 0 to the status button. Both listeners get the
    // same row position.
    AmbientMode.AmbientController ambientController = this.controller;
    ((Button)holder.actionButton).setOnClickListener(new ItemClickListener(ambientController, position, 1));
    ((Button)holder.statusButton).setOnClickListener(new ItemClickListener(ambientController, position, 0));
    RecyclerView recyclerView = (RecyclerView)holder.contentView;
    // When no child adapter matches the label, the nested list is given a null adapter and shows
    // nothing.
    RecyclerAdapter childAdapter = (RecyclerAdapter)this.childAdapters.get(groupCheckModel.groupLabel);
    recyclerView.setAdapter(childAdapter);
  }
}
