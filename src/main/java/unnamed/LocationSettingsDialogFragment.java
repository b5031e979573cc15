/*
 * Builds the dialog shown when location is off: a custom view with a warning icon, title and
 * message. Its one button sends the user to location settings through the fragment's activity
 * launcher.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

public final class LocationSettingsDialogFragment extends DialogFragment {
    public static final String EMPTY_TEXT = "";
    /**
     * Must be assigned before the dialog's button is tapped, because the kind-0 click handler
     * launches through it.
     */
    public ActivityResultLauncher activityLauncher;

    @Override
    public final Dialog onCreateDialog() {
        Activity activity = getActivity();
        String title = getString(R.string.location_off_title);
        String message = getString(R.string.location_off_message);
        // Inflated with no parent because the builder's setView attaches it.
        View view = activity.getLayoutInflater().inflate(R.layout.alert_dialog_icon, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.icon);
        TextView titleView = (TextView) view.findViewById(R.id.title_text);
        TextView messageView = (TextView) view.findViewById(R.id.message);
        imageView.setImageResource(R.drawable.ic_warning);
        titleView.setText(title);
        messageView.setText(message);
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity(), R.style.AppMaterialDialogTheme);
        // Kind 0 makes the listener launch the android.settings.LOCATION_SOURCE_SETTINGS intent
        // through activityLauncher.
        builder.setPositiveButton(R.string.go_to_settings, new DialogClickListener(this, 0));
        builder.setView(view);
        return builder.create();
    }
}
