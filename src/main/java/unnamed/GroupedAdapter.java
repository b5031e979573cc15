/*
 * Shows triage codes as an outer list with one row per group name, each row holding a nested list
 * of that group's codes. The constructor groups the codes once and snapshots the group names from
 * the same map, so position i always refers to keys[i] and the row count is the map size. Binding
 * a row looks up its codes by name and passes them to a fresh TriageAdapter.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.wear.ambient.AmbientMode;

import java.util.stream.Collectors;

import java.util.Map;

public final class GroupedAdapter extends RecyclerAdapter {
    public AmbientMode.AmbientController ambientController;
    private final ImmutableList keys;
    private Context context;
    public final Map groups;

    public GroupedAdapter(ImmutableList triageCodes) {
        // MappingFunction(4) keys each code by triageGroupName. MappingFunction(5) turns each
        // group's list into an ImmutableList. ObjectSupplier(5) supplies the map, and its
        // iteration order fixes the row order.
        this.groups = (Map) triageCodes.stream().collect(Collectors.groupingBy(new MappingFunction(4), new ObjectSupplier(5), Collectors.collectingAndThen(Collectors.toList(), new MappingFunction(5))));
        // Keys are taken from the finished map so that positions line up with groups.
        this.keys = ImmutableList.copyOf(this.groups.keySet());
    }

    @Override
    public final int getItemCount() {
        return this.groups.size();
    }

    public final String getGroupName(int position) {
        return (String) this.keys.get(position);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new GroupViewHolder(LayoutInflater.from(this.context).inflate(R.layout.triage_group_on_auto_checking, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) viewHolder;
        // An empty group is left unbound, so its title and nested list are not touched.
        if (((ImmutableList) this.groups.get(getGroupName(position))).isEmpty()) {
            return;
        }
        // Groups covered by the app are shown without a title.
        if (TextUtils.equals(((TriageCodesModel) ((ImmutableList) this.groups.get(getGroupName(position))).get(0)).coveredByApp, TriageCoverage.COVERED_BY_APP.label)) {
            int defaultIndex = GroupViewHolder.DEFAULT_INDEX;
            // The first code's coveredByApp alone decides this for the whole group. 8 is
            // View.GONE, and 0 below is View.VISIBLE.
            groupViewHolder.titleView.setVisibility(8);
        } else {
            int defaultIndex = GroupViewHolder.DEFAULT_INDEX;
            groupViewHolder.titleView.setVisibility(0);
            groupViewHolder.titleView.setText(getGroupName(position));
        }
        RecyclerView recyclerView = groupViewHolder.itemList;
        recyclerView.setHasFixedSize();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        // A new TriageAdapter is created on every bind. Its listener carries this adapter and the
        // row position.
        TriageAdapter triageAdapter = new TriageAdapter((ImmutableList) this.groups.get(getGroupName(position)));
        triageAdapter.listener = new GroupClickTarget(this, position);
        recyclerView.setAdapter(triageAdapter);
    }
}
