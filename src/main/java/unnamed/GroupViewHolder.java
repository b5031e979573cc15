/*
 * Holds the views for one triage group row: a title and a nested RecyclerView for that group's
 * items. Both are looked up once, when the holder is built.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class GroupViewHolder extends ViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final RecyclerView itemList;
    public final TextView titleView;

    public GroupViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.itemList = (RecyclerView) view.findViewById(R.id.triage_list);
    }
}
