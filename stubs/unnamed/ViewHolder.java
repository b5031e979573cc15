// Stand-in for the support library's RecyclerView.ViewHolder: holds the view of one row.
package unnamed;

import android.view.View;

public abstract class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
