package unnamed;

import android.view.View;
import android.widget.CheckBox;

public final class TriageViewHolder extends kx
{

    final TriageAdapter adapter;
    public final CheckBox checkBox;
    public static final int DEFAULT_INDEX = 0;

    public TriageViewHolder(TriageAdapter triageadapter, View view)
    {
        super(view);
        adapter = triageadapter;
        checkBox = (CheckBox)view.findViewById(2131427959);
    }
}
