/*
 * Routes a dialog button click to one action, picked by the mode given at construction. target is
 * cast to the type that mode expects, so a mismatched pair fails with ClassCastException only when
 * the button is clicked. Modes 0 and 1 act on MainActivity: 0 opens this app's system details page
 * and 1 restarts checking by group. Modes 2 and 3 back the RetryDialogFragment buttons and hand a
 * filter result to its activity. The remaining modes close or advance AboutActivity and
 * ResultUploadActivity screens.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.wearable.diagnosticstool.main.MainActivity;
import com.google.android.wearable.diagnosticstool.main.settings.AboutActivity;
import com.google.android.wearable.diagnosticstool.main.settings.ResultUploadActivity;

import java.time.Instant;
import java.util.Optional;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch of onClick. Values 0 to 9 have their own case, and any other value opens
     * the QR code screen of a ResultUploadActivity.
     */
    private final int mode;
    /**
     * Owner of the action, typed by mode: MainActivity for 0 and 1, RetryDialogFragment for 2 and
     * 3, AboutActivity for 4, and ResultUploadActivity for everything else.
     */
    public final Object target;

    public DialogClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package URI naming this app makes the settings action open this app's own
                // detail page.
                intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
                mainActivity.settingsLauncher.launch(intent);
                // cancel rather than dismiss, so any cancel listener on the dialog also runs.
                dialog.cancel();
                return;
            case 1:
                // Reset the collected results and start checking again from the first group.
                MainActivity mainActivity2 = (MainActivity) target;
                GroupCheckRunner groupCheckRunner = mainActivity2.presenter;
                groupCheckRunner.checkingByGroup = true;
                CheckResultTracker checkResultTracker = groupCheckRunner.checkResults;
                // checkResults can be null; the clearing is then skipped, but checking still
                // restarts from group 0.
                if (checkResultTracker != null) {
                    checkResultTracker.notReadyResults.clear();
                    checkResultTracker.failedResults.clear();
                    checkResultTracker.results.clear();
                    checkResultTracker.count = 0;
                }
                groupCheckRunner.currentResults.ifPresent(new ConsumerTask(6));
                groupCheckRunner.checkGroup(0);
                // The timer is started only after checkGroup(0) has been called.
                mainActivity2.timerRunning = true;
                mainActivity2.startTime = Instant.now();
                return;
            case 2:
                dialog.dismiss();
                MainActivity mainActivity3 = ((RetryDialogFragment) target).activity;
                // If the fragment's activity field is unset, the click only dismisses the dialog.
                if (mainActivity3 == null) {
                    return;
                }
                // Builds a FlagPairProto with enabled and checked both true. Before each field
                // write, copyOnWrite runs if the builder's instance is not mutable.
                ProtoBuilder builder = FlagPairProto.defaultInstance.createBuilder();
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                GeneratedMessageLite protoMessage = builder.instance;
                ((FlagPairProto) protoMessage).enabled = true;
                if (!protoMessage.isMutable()) {
                    builder.copyOnWrite();
                }
                ((FlagPairProto) builder.instance).checked = true;
                mainActivity3.applyFilterResult(Optional.of((FlagPairProto) builder.build()));
                return;
            case 3:
                dialog.dismiss();
                MainActivity mainActivity4 = ((RetryDialogFragment) target).activity;
                if (mainActivity4 == null) {
                    return;
                }
                // The negative button passes Optional.empty instead of a flag message.
                mainActivity4.applyFilterResult(Optional.empty());
                return;
            case 4:
                ((AboutActivity) target).finish();
                return;
            // Cases 5, 7, 8 and 9 all close the upload screen, while case 6 and any unlisted mode
            // move it to the QR code.
            case 5:
                ((ResultUploadActivity) target).finish();
                return;
            case 6:
                ((ResultUploadActivity) target).navigateToQrCode();
                return;
            case 7:
                ((ResultUploadActivity) target).finish();
                return;
            case 8:
                ((ResultUploadActivity) target).finish();
                return;
            case 9:
                ((ResultUploadActivity) target).finish();
                return;
            default:
                ((ResultUploadActivity) target).navigateToQrCode();
                return;
        }
    }
}
