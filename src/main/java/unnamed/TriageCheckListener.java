/*
 * Reacts to a triage checkbox toggle. It builds a copy of the row's model with the new checked
 * value and puts that copy into its group in the grouped adapter. It then publishes the flattened
 * list of all groups to the fragment's view model.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.wear.ambient.AmbientMode;

import java.util.stream.Collectors;

import java.util.Map;

public final class TriageCheckListener
    implements CompoundButton.OnCheckedChangeListener
{

    public final TriageViewHolder holder;
    public final GroupClickTarget presenter;
    public final int position;

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // The model is looked up in the adapter when the toggle happens, using the position
        // captured at bind time.
        TriageCodesModel model = (TriageCodesModel)holder.adapter.items.get(position);
        TriageCodesModelBuilder builder = new TriageCodesModelBuilder(model);
        builder.setChecked(flag);
        TriageCodesModel updated = builder.build();
        GroupClickTarget target = presenter;
        GroupedAdapter groupedAdapter = target.adapter;
        AmbientMode.AmbientController controller = groupedAdapter.ambientController;
        ImmutableListBuilder groupBuilder = new ImmutableListBuilder(null);
        Map groups = groupedAdapter.groups;
        int groupPosition = target.position;
        // Rebuild the group with the toggled entry replacing its previous version.
        groupBuilder.addAll((Iterable)((ImmutableList)groups.get(groupedAdapter.getGroupName(groupPosition))).stream().filter(new SelectorPredicate(updated, 17)).collect(Collectors.toList()));
        // The updated entry is appended after the entries the filter kept, so it comes last in its
        // group.
        groupBuilder.add(updated);
        ImmutableList group = groupBuilder.build();
        // computeIfPresent changes only a group name that is already a key, so no new group is
        // ever added here.
        groups.computeIfPresent(groupedAdapter.getGroupName(groupPosition), new PairFunction(group, 0));
        ImmutableListBuilder allBuilder = new ImmutableListBuilder(null);
        // Every group, including the one just changed, is gathered into one list in the map's
        // iteration order.
        groups.forEach(new GroupCollector(groupedAdapter, allBuilder, 1));
        // The fragment is reached through the adapter's ambient controller target, and this list
        // becomes the view model's completion value.
        ImmutableList all = allBuilder.build();
        ((CheckTriageFragment)controller.target).viewModel.completion.setValue(all);
    }

    public TriageCheckListener(TriageViewHolder triageviewholder, GroupClickTarget groupclicktarget, int i)
    {
        holder = triageviewholder;
        presenter = groupclicktarget;
        position = i;
    }
}
