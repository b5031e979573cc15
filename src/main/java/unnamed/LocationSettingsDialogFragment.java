package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class LocationSettingsDialogFragment extends DialogFragment {
    public static final String EMPTY_TEXT = "";
    public ActivityResultLauncher activityLauncher;

    @Override
    public final Dialog onCreateDialog() {
        Activity activity = getActivity();
        String title = getString(2131886305);
        String message = getString(2131886304);
        View view = activity.getLayoutInflater().inflate(2131624001, null);
        ImageView imageView = (ImageView) view.findViewById(2131427608);
        TextView titleView = (TextView) view.findViewById(2131427936);
        TextView messageView = (TextView) view.findViewById(2131427681);
        imageView.setImageResource(2131231071);
        titleView.setText(title);
        messageView.setText(message);
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity(), 2131952017);
        builder.setPositiveButton(2131886237, new DialogClickListener(this, 0));
        builder.setView(view);
        return builder.create();
    }
}
