/*
 * Base screen for each diagnostic check. onCreate requires a "checker index" extra and reads
 * optional group count and progress extras. Unless a subclass turned the dialog off, it also shows
 * a non-cancelable progress dialog and starts a 5-second timer whose end calls onTimeout.
 * Subclasses must call hideButtons or hideDialog before super.onCreate, because both flags are
 * read there. Back and the home menu item route to onCancel, and an OK result from a screen
 * launched through resultLauncher leads to reportResult.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import java.time.Duration;
import java.time.Instant;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class CheckerBaseActivity extends AppCompatActivity {
    public static final Duration TIMEOUT = Duration.ofSeconds(5L); // 0x5
    public static final Duration TICK_INTERVAL = Duration.ofSeconds(1L); // 0x1
    protected int checkerIndex;
    public int titleRes;
    public CheckerProgressDialog dialog;
    private boolean showButtons;
    protected int messageRes;
    /**
     * Both are -1 when the extras are absent; the progress line is shown only when neither is -1.
     */
    protected int groupCheckerCount;
    public ActivityCountdownTimer timer;
    protected SimpleDateFormat timeFormat;
    protected long startTimeMillis;
    protected int checkProgress;
    private boolean showDialog;
    /**
     * Registered in the constructor, since AndroidX requires registration before the activity is
     * started; results go to ActivityCallbackDispatcher mode 0.
     */
    public final ActivityResultLauncher resultLauncher;
    public ImmutableList triageCode;

    public CheckerBaseActivity() {
        super();
        int marker = ImmutableList.FLAGS;
        // Starts empty so reportResult always has a list to pass, even if no triage screen ever
        // returned.
        this.triageCode = RegularImmutableList.EMPTY;
        this.showDialog = true;
        this.showButtons = true;
        this.resultLauncher = this.registerForActivityResult(new StartActivityForResult(), new ActivityCallbackDispatcher(this, 0));
    }

    public abstract void reportResult();

    protected abstract void onTimeout();

    protected abstract void onCancel();

    protected final void hideButtons() {
        this.showButtons = false;
    }

    protected final void inflateContent(int layoutRes) {
        LinearLayout root = this.findViewById(R.id.content);
        this.getLayoutInflater().inflate(layoutRes, root);
    }

    protected final void hideDialog() {
        this.showDialog = false;
    }

    @Override
    public void onBackPressed() {
        this.onCancel();
        return;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        int titleRes;
        CheckerProgressDialog dialog;
        int messageRes;
        ActivityCountdownTimer activityCountdownTimer;
        // Requires the intent to carry "checker index" before anything else, including
        // super.onCreate, runs.
        TransactionUtilsKt.checkArgument(this.getIntent().hasExtra("checker index"));
        super.onCreate(bundle);
        this.setContentView(R.layout.onboarding_screen);
        this.getWindow().addFlags(128); // 0x80
        titleRes = this.getTitleRes();
        this.titleRes = titleRes;
        messageRes = this.getMessageRes();
        this.messageRes = messageRes;
        // The timer is created even when no dialog is shown, but it is started only in the dialog
        // branch, so without the dialog onTimeout is never reached through it.
        activityCountdownTimer = new ActivityCountdownTimer(this);
        this.timer = activityCountdownTimer;
        Bundle extras = this.getIntent().getExtras();
        int defaultValue = -1;
        int group = extras == null ? defaultValue : extras.getInt("groupCheckerCount", defaultValue);
        this.groupCheckerCount = group;
        int progress = extras == null ? defaultValue : extras.getInt("checkProgress", defaultValue);
        this.checkProgress = progress;
        int index = this.getIntent().getIntExtra("checker index", defaultValue);
        this.checkerIndex = index;
        if (this.showDialog) {
            CheckerProgressDialog pDialog = new CheckerProgressDialog(this);
            this.dialog = pDialog;
            pDialog.setTitle(this.titleRes);
            dialog = this.dialog;
            String msgString = this.getResources().getString(this.messageRes);
            dialog.setMessage(msgString);
            if (this.showButtons) {
                dialog = this.dialog;
                // DialogClickListener modes 11 and 12 back the positive and negative buttons,
                // which the dialog shows as its back and next buttons.
                DialogClickListener onClickListener1 = new DialogClickListener(this, 11);
                dialog.setPositiveButton(onClickListener1);
                dialog = this.dialog;
                DialogClickListener onClickListener2 = new DialogClickListener(this, 12);
                dialog.setNegativeButton(onClickListener2);
            }
            if (this.checkProgress != -1 && this.groupCheckerCount != -1) {
                dialog = this.dialog;
                // Example: progress 2 in a group of 5 sets the bar to 2 of 5 with the text "2/5".
                CharSequence message = String.valueOf(this.checkProgress) + "/" + this.groupCheckerCount;
                dialog.showProgress(this.checkProgress, this.groupCheckerCount, message);
            }
            // Set non-cancelable; the timer's onFinish and onDestroy are where it gets dismissed.
            this.dialog.setCancelable(false);
            this.dialog.getWindow().addFlags(128); // 0x80
            this.dialog.show();
            // Started only after the dialog is shown, since the timer's onFinish dismisses that
            // same dialog.
            this.timer.start();
        }
        // The format turns elapsed milliseconds since startTimeMillis into minutes:seconds text
        // for results.
        this.timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        this.startTimeMillis = Instant.now().toEpochMilli();
    }

    @Override
    protected void onDestroy() {
        CheckerProgressDialog dialog;
        super.onDestroy();
        // The dialog is null when hideDialog was called before onCreate, so it is checked before
        // dismissing.
        if (this.dialog != null) {
            dialog = this.dialog;
            dialog.dismiss();
        }
        return;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;
        int itemId = menuItem.getItemId();
        // Only the home (up) item is handled here, by onCancel, and it is reported as handled;
        // other items go to the superclass.
        if (itemId != android.R.id.home) {
            handled = super.onOptionsItemSelected(menuItem);
        } else {
            this.onCancel();
        }
        return handled;
    }

    public abstract int getTitleRes();

    public abstract int getMessageRes();
}
