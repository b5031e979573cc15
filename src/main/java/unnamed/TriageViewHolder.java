/*
 * Holds the views of one triage list row in one of two forms: a checkbox row that keeps its
 * TriageAdapter, or a text row whose adapter and checkbox stay null.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

public final class TriageViewHolder extends ViewHolder
{

    final TriageAdapter adapter;
    public final CheckBox checkBox;
    public TextView text;
    public static final int DEFAULT_INDEX = 0;

    public TriageViewHolder(TriageAdapter triageadapter, View view)
    {
        super(view);
        adapter = triageadapter;
        // TriageCheckListener later reads the adapter field to find this row's model by position.
        checkBox = (CheckBox)view.findViewById(R.id.triage_container);
    }

    /** A plain text row (the QR screen's code list), whose view is its TextView. */
    public TriageViewHolder(View view, byte[] unused)
    {
        super(view);
        adapter = null;
        checkBox = null;
        text = (TextView)view;
    }
}
