/*
 * Adapter that shows each element of an immutable list as the text of one inflated row; the item
 * count is the list size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.google.android.wearable.diagnosticstool.R;

public final class TriageCodeAdapter extends RecyclerAdapter {
  private final ImmutableList items;

  public TriageCodeAdapter(ImmutableList items) {
    this.items = items;
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final void onBindViewHolder(ViewHolder holder, int position) {
    ((TriageViewHolder)holder).text.setText((CharSequence)this.items.get(position));
  }

  @Override
  public final ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    return new TriageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_triage_code_text, parent, false), null);
  }
}
