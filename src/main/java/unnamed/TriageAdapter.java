/*
 * Binds an immutable list of triage code models to checkbox rows. Each row shows its code's
 * description and checked state, and toggling it calls a TriageCheckListener built with the row's
 * position and the adapter's listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import com.google.android.wearable.diagnosticstool.R;

public final class TriageAdapter extends RecyclerAdapter
{

    /**
     * Read at bind time, so rows bound before it is assigned carry a null presenter.
     */
    public GroupClickTarget listener;
    public final ImmutableList items;

    public TriageAdapter(ImmutableList checkerutils)
    {
        items = checkerutils;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.item_triage_code_checkbox, viewgroup, false);
        return new TriageViewHolder(this, view);
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i)
    {
        TriageViewHolder holder = (TriageViewHolder)viewHolder;
        int defaultIndex = TriageViewHolder.DEFAULT_INDEX;
        CheckBox checkBox = holder.checkBox;
        checkBox.setText(((TriageCodesModel)items.get(i)).triageCodeDescription);
        // The listener is attached before setChecked, so binding a recycled row whose checked
        // state differs fires the new listener for this position.
        checkBox.setOnCheckedChangeListener(new TriageCheckListener(holder, listener, i));
        checkBox.setChecked(((TriageCodesModel)items.get(i)).checked);
    }

}
