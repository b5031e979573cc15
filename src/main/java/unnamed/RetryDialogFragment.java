/*
 * Builds the retry alert dialog. It reads a serialized ProfileProto from the fragment arguments,
 * shows its count in the summary text, and offers OK and Cancel buttons. Both buttons go through
 * DialogClickHandler. It dismisses the dialog, then passes a flag message for OK or an empty
 * Optional for Cancel to the activity field. Neither button has any further effect while that
 * field is null.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.wearable.diagnosticstool.main.MainActivity;

public final class RetryDialogFragment extends DialogFragment {
    public static final String TAG = "brv";
    private static final GoogleLogger LOG = GoogleLogger.forClassName("com/google/android/wearable/diagnosticstool/main/retry/RetryDialogFragment");
    /**
     * Set from outside, then read by DialogClickHandler when a button is clicked.
     */
    public MainActivity activity;
    private View contentView;

    @Override
    public final Dialog onCreateDialog() {
        ProfileProto profileProto;
        this.contentView = View.inflate(getActivity().getApplicationContext(), R.layout.retry_alert_dialog, null);
        try {
            byte[] byteArray = this.arguments.getByteArray("retry summary key");
            ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
            // The bytes stored under "retry summary key" are parsed with an empty extension
            // registry.
            GeneratedMessageLite parsed = GeneratedMessageLite.parseFrom(ProfileProto.defaultInstance, byteArray, byteArray.length, registry);
            // A message missing required fields is turned into a parse exception, so it lands in
            // the catch below.
            if (parsed != null && !parsed.isInitialized()) {
                throw new UninitializedMessageException().asParseException();
            }
            profileProto = (ProfileProto) parsed;
        } catch (InvalidProtocolBufferException e) {
            LOG.atSevere().withCause(e).withInjectedLogSite("com/google/android/wearable/diagnosticstool/main/retry/RetryDialogFragment", "onCreateDialog", 41, "RetryDialogFragment.java").log("Invalid Protocol Buffer Exception when creating retry dialog.");
            // On bad bytes the default instance is used, so the summary shows the proto default
            // count of 0.
            profileProto = ProfileProto.defaultInstance;
        }
        ((TextView) this.contentView.findViewById(R.id.summary)).setText(String.format(getString(R.string.retry_dialog_summary), Integer.valueOf(profileProto.count)));
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(getActivity());
        alertDialogBuilder.setPositiveButton(R.string.ok, new DialogClickHandler(this, 2));
        DialogClickHandler dialogClickHandler = new DialogClickHandler(this, 3);
        AlertParams alertParams = alertDialogBuilder.params;
        // The negative button is set through params directly, with its text read from the params'
        // context.
        alertParams.negativeButtonText = alertParams.context.getText(R.string.cancel);
        alertDialogBuilder.params.negativeButtonListener = dialogClickHandler;
        alertDialogBuilder.setView(this.contentView);
        return alertDialogBuilder.create();
    }
}
