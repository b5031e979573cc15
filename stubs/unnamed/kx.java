// Stand-in for the support library's RecyclerView.ViewHolder (obfuscated name): holds the view of one row.
package unnamed;

import android.view.View;

public abstract class kx {
    public final View itemView;

    public kx(View itemView) {
        this.itemView = itemView;
    }
}
