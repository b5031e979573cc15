/*
 * Sets up and drives the diagnostics screen. onCreate builds the runtime permission list for the
 * running API level and registers the result launchers. It then creates the network observer
 * (outside reboot mode) and requests missing permissions, then the Do Not Disturb prompt. Next it
 * wires a DiagnosticModel into a GroupCheckRunner, a shared CheckResultTracker and a
 * GroupAdapter-backed RecyclerView. The runner calls back into applyFilterResult, updateItem and
 * showRetrySummary as checks progress. Report data lives on the DiagnosticsToolApplication
 * singleton: onCreate stamps its start and login times, showRetrySummary writes the total time,
 * and onDestroy clears its report JSON, items and triage codes.
 */
package com.google.android.wearable.diagnosticstool.main;

import com.google.android.wearable.diagnosticstool.R;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.wear.ambient.AmbientMode;
import androidx.wear.widget.SwipeDismissFrameLayout;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionDialog;
import unnamed.ActivityCallbackDispatcher;
import unnamed.ActivityClickListener;
import unnamed.ActivityResultCallback;
import unnamed.ActivityResultLauncher;
import unnamed.AmbientExitCallback;
import unnamed.AppCompatActivity;
import unnamed.CheckItem;
import unnamed.CheckResultTracker;
import unnamed.DiagnosticsServiceHolder;
import unnamed.CheckerProgressDialog;
import unnamed.ImmutableList;
import unnamed.ComponentHelper;
import unnamed.CreationExtras;
import unnamed.DeviceConfig;
import unnamed.DiagnosticItemBuilder;
import unnamed.DiagnosticModel;
import unnamed.DiagnosticResultReceiver;
import unnamed.DialogClickListener2;
import unnamed.DialogClickHandler;
import unnamed.FlagPairProto;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.BackStackRecord;
import unnamed.GroupAdapter;
import unnamed.GroupCheckModel;
import unnamed.GroupCheckRunner;
import unnamed.ItemAdapter;
import unnamed.MutableLiveData;
import unnamed.NetworkStateObserver;
import unnamed.NoOpDialogClickListener;
import unnamed.PermissionUtils;
import unnamed.ProfileProto;
import unnamed.RequestMultiplePermissions;
import unnamed.RetryDialogFragment;
import unnamed.Session;
import unnamed.SessionHelper;
import unnamed.SessionUtils;
import unnamed.StartActivityForResult;
import unnamed.SuspendOwner;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHelper;
import unnamed.ViewModelProvider;
import unnamed.WifiCheckViewModel;

public final class MainActivity extends AppCompatActivity {
    /**
     * Static so it outlives any one activity instance; filled in onCreate and read by
     * requestMissingPermissions, which therefore must not run before onCreate assigns it.
     */
    public static String[] requiredPermissions;
    private GroupAdapter adapter;

    public final ActivityResultLauncher activityLauncher = registerForActivityResult(
            new StartActivityForResult(), new DiagnosticResultReceiver(this));

    /**
     * Guards updateItem so the application flag and options menu are touched only on the first
     * item update after onCreate resets it.
     */
    private boolean changed;

    public ComponentHelper contextHolder;

    NetworkStateObserver ambientHelper;

    NotificationManager notificationManager;
    public GroupCheckRunner presenter;
    public ActivityResultLauncher permissionLauncher;
    private RecyclerView recyclerView;
    ActivityResultCallback resultCallback;
    public ActivityResultLauncher settingsLauncher;
    /**
     * Start of the timed run; showRetrySummary measures from it only while timerRunning is true.
     */
    public Instant startTime = Instant.EPOCH;
    public boolean timerRunning;

    /**
     * Returns at once when the interruption filter is 1. Any other filter shows a dialog that
     * cannot be cancelled, so the user must press its positive button, and the dialog keeps the
     * screen on while shown.
     */
    public final void showDoNotDisturbDialog() {
        NotificationManager manager = this.notificationManager;
        // 1 == INTERRUPTION_FILTER_ALL, i.e. Do Not Disturb is off
        if (manager.getCurrentInterruptionFilter() == 1) {
            return;
        }

        ActionDialog dialog = new ActionDialog(this);
        dialog.setMessage(getString(R.string.needs_turn_on_do_not_disturb_mode));
        dialog.setPositiveButton(new DialogClickListener2(this, 20));
        dialog.getWindow().addFlags(128);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before the
        // version-specific permissions are appended.
        List permissions =
                Arrays.asList("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BODY_SENSORS", "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO");
        ArrayList finalPermissions = new ArrayList(permissions);

        // Example: on API 33 the final array has the five base entries plus the two Bluetooth ones
        // (7). On API 35 the skin temperature permission makes 8.
        if (Build.VERSION.SDK_INT >= 31) {
            finalPermissions.add("android.permission.BLUETOOTH_CONNECT");
            finalPermissions.add("android.permission.BLUETOOTH_SCAN");
        }

        if (Build.VERSION.SDK_INT >= 35) {
            finalPermissions.add("android.permission.health.READ_SKIN_TEMPERATURE");
        }

        requiredPermissions = (String[]) finalPermissions.toArray(new String[0]);
        setContentView(R.layout.view_pager);
        // Keep the screen on while the diagnostics run
        getWindow().addFlags(128);

        // Its delegate is this activity, used by requestMissingPermissions as the Context for
        // permission checks.
        this.contextHolder = new ComponentHelper((Object) this);

        this.resultCallback = new ActivityCallbackDispatcher(this, 9);
        ActivityResultCallback callback = new ActivityCallbackDispatcher(this, 8);
        // Both launchers are registered during onCreate, before the activity is started, as the
        // result API requires. permissionLauncher must be assigned before
        // requestMissingPermissions runs below.
        this.permissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), this.resultCallback);
        this.settingsLauncher = registerForActivityResult(new StartActivityForResult(), callback);

        // In reboot mode no observer is created, so ambientHelper stays null and the application's
        // state is left as it was.
        if (!DeviceConfig.isRebootMode()) {
            Context appContext = getApplicationContext();
            ComponentHelper componentHelper = getViewModelStore();
            ViewModelFactory factory = getDefaultViewModelProviderFactory();
            CreationExtras extras = ViewModelHelper.getCreationExtras(this);
            // The getClass calls throw NullPointerException if the factory or extras are null,
            // failing early rather than inside the provider.
            factory.getClass();
            extras.getClass();
            ViewModelProvider provider = new ViewModelProvider(componentHelper, factory, extras);
            // The WifiCheckViewModel comes from this activity's ViewModel store. Its
            // downloadStatus live data is handed to the observer.
            MutableLiveData liveValue = ((WifiCheckViewModel) ViewModelHelper.get(
                    WifiCheckViewModel.class, provider)).downloadStatus;

            ambientHelper = new NetworkStateObserver(appContext, this, liveValue);
            // Publishing the observer on the application singleton lets it be reached after this
            // activity is gone.
            DiagnosticsToolApplication.instance.state = ambientHelper;
        }

        // Must be set before showDoNotDisturbDialog, which reads it without a null check.
        notificationManager = getSystemService(NotificationManager.class);

        {
            requestMissingPermissions();
        }
        showDoNotDisturbDialog();

        DiagnosticModel model = new DiagnosticModel(this);
        presenter = new GroupCheckRunner(this, model);

        GroupCheckRunner presenterRef = presenter;
        // The runner reports back to this activity through resultActivity, and the same tracker is
        // read by applyFilterResult via presenter.checkResults.
        presenterRef.resultActivity = this;
        CheckResultTracker resultTracker = new CheckResultTracker(model);
        presenterRef.checkResults = resultTracker;

        // The hidden checker is attached only for debug, test or reboot builds, or when
        // support_hidden_checker is on. Otherwise currentResults keeps the runner's own default.
        if (DeviceConfig.isDebugBuild() || DeviceConfig.isTestBuild() || DeviceConfig.isRebootMode() ||
                DeviceConfig.isFeatureSupported("support_hidden_checker")) {
            Context ctx = getApplicationContext();
            // It gets the same model and tracker instance as the runner, so both see one set of
            // results.
            DiagnosticsServiceHolder checkState = new DiagnosticsServiceHolder(ctx, model);

            checkState.activity = Optional.of(this);
            checkState.resultTracker = Optional.of(resultTracker);

            presenterRef.currentResults = Optional.ofNullable(checkState);
        }

        ImmutableList categories = model.categories;
        // The adapter's childAdapters are keyed by category name, which updateItem uses to find
        // the group to change.
        adapter = new GroupAdapter(this, categories);
        adapter.controller = new AmbientMode.AmbientController(this, null);

        recyclerView = (RecyclerView) findViewById(R.id.leaderboard);
        recyclerView.setHasFixedSize();
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        Button exitButton = (Button) findViewById(R.id.exit_button);
        TextView hintText = (TextView) findViewById(R.id.empty_state_text);

        // Reboot mode only changes the button and hint labels here; the same click listener is
        // attached in both modes.
        if (DeviceConfig.isRebootMode()) {

            exitButton.setText(R.string.button_reboot);
            hintText.setText(R.string.device_pair_mode_text);
        } else {

            exitButton.setText(R.string.button_exit);
            hintText.setText(R.string.empty_default_text);
        }

        exitButton.setOnClickListener(new ActivityClickListener(this, 2));

        SwipeDismissFrameLayout swipeLayout = (SwipeDismissFrameLayout) findViewById(R.id.swipe_container);
        // Lets the back key dismiss the layout as a swipe would, so both paths reach the same
        // AmbientExitCallback.
        swipeLayout.enableBackKeyDismissal();
        swipeLayout.addCallback(new AmbientExitCallback(this));

        if (DeviceConfig.isAirLeakSupported()) {
            Session session = SessionHelper.createSession(this);
            SuspendOwner owner = new SuspendOwner(session);
            // The owner is stored statically on SessionHelper, so it is shared beyond this
            // activity.
            SessionHelper.suspendOwner = owner;

            SessionUtils.attach(this, session);
        }

        // Reset so the first updateItem of this activity sets the application flag and refreshes
        // the menu again.
        changed = false;

        {
            DiagnosticsToolApplication app = DiagnosticsToolApplication.instance;
            app.timestamp = Instant.now();

            String elapsed = "";
            // A lastUpdate of 0 means no earlier time is known and leaves elapsed empty. Example:
            // lastUpdate 95,000 ms before now gives diffMs 95000, formatted as "01:35". Hours are
            // dropped, so 3,700,000 ms also shows "01:40".
            if (app.lastUpdate != 0L) {
                long diffMs = Instant.now().minusMillis(app.lastUpdate).toEpochMilli();
                Locale loc = Locale.getDefault();

                SimpleDateFormat format = new SimpleDateFormat("mm:ss",
                        loc);
                // The value is a duration, so it must not be shifted by the local time zone
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                elapsed = format.format(diffMs);
            }
            // An empty elapsed string, that is when lastUpdate was 0, is stored as "unknown".
            app.loginTime = (true == TextUtils.isEmpty(elapsed) ? "unknown" : elapsed);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The application object outlives the activity, so the report data of this run is cleared
        // here to stop it leaking into the next one.
        DiagnosticsToolApplication app = DiagnosticsToolApplication.instance;
        JSONArray itemsArr = app.items;
        int i = itemsArr.length();
        // Removing from the last index down keeps the remaining indexes valid. An empty array
        // skips the loop.
        while (--i >= 0) {
            itemsArr.remove(i);
        }

        JSONObject json = app.json;
        json.remove("id");
        json.remove("imei");
        json.remove("sn");
        json.remove("timestamp_millis");
        json.remove("item");
        json.remove("test_type");
        json.remove("product_name");
        json.remove("rom_version");
        json.remove("app_version");
        json.remove("sub_asp");
        json.remove("station");
        json.remove("no_fault_found");
        json.remove("diagnostic_mode");
        json.remove("comment");
        json.remove("login_time");
        json.remove("total_time");
        
        app.triageCodes.clear();
    }

    /**
     * A present Optional rebuilds the tracker's pending list from its not-ready and failed
     * results, as chosen by the proto's two flags. It sorts the list and restarts the runner; an
     * empty Optional only shows the empty state.
     */
    public final void applyFilterResult(Optional optional) {
        if (optional.isPresent()) {
            GroupCheckRunner presenter = this.presenter;
            FlagPairProto resultsProto = (FlagPairProto) optional.get();
            CheckResultTracker tracker = presenter.checkResults;

            // Counts how many times a filter has been applied to this tracker.
            tracker.count++;
            ArrayList resultsList = tracker.results;
            // Cleared first so repeated calls never duplicate entries. If both flags are false the
            // list stays empty, yet checkNextItem is still called.
            resultsList.clear();
            boolean includeNotReady = resultsProto.enabled;
            java.util.Collection notReady = tracker.notReadyResults;

            if (includeNotReady) {
                resultsList.addAll(notReady);
            }

            java.util.Collection notFailed = tracker.failedResults;
            if (resultsProto.checked) {
                resultsList.addAll(notFailed);
            }

            // Sorting keeps items in ITEM_ORDER whatever order the two collections were added in.
            Collections.sort(resultsList, CheckResultTracker.ITEM_ORDER);
            presenter.running = true;
            presenter.checkNextItem();
            return;
        }
        setEmptyState(true);
    }

    /**
     * Does nothing unless the timer is running. Otherwise it stores the elapsed time as mm:ss on
     * the application, shows the empty state, and shows a retry dialog if the runner holds a
     * visible summary.
     */
    public final void showRetrySummary() {
        if (!timerRunning) {
            return;
        }

        Instant endTime = Instant.now();
        Duration duration = Duration.between(startTime, endTime);
        DiagnosticsToolApplication app = DiagnosticsToolApplication.instance;

        // toSeconds truncates, so runs under one second store an empty string. Example: 125 s
        // gives "02:05". Minutes are not capped, so 3725 s gives "62:05".
        long seconds = duration.toSeconds();
        if (seconds == 0L) {
            app.totalTime = "";
        } else {
            long minutes = seconds / 60L;

            app.totalTime = String.format(Locale.getDefault(), "%02d:%02d", Long.valueOf(minutes), Long.valueOf(seconds % 60L));
        }

        setEmptyState(true);
        Optional currentResults = presenter.getCurrentResults();

        if (currentResults.isPresent() && ((ProfileProto) currentResults.get()).visible) {
            ProfileProto retrySummary = (ProfileProto) presenter.getCurrentResults().get();
            Bundle args = new Bundle();

            // The summary goes into the fragment's arguments as serialized bytes under this key,
            // rather than as an object.
            args.putByteArray("retry summary key", retrySummary.toByteArray());

            RetryDialogFragment fragment = new RetryDialogFragment();
            fragment.setArguments(args);
            fragment.activity = this;
            fragment.init();
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            // The dialog fragment is added by TAG without a container and committed.
            FragmentTransaction
                    transaction = new BackStackRecord(fragmentManager);

            {
                transaction.add(fragment, RetryDialogFragment.TAG);
            }

            transaction.commit();
        } else {
            setEmptyState(true);
        }
    }

    /**
     * Items are held in immutable lists, so the item at itemIndex is rebuilt from a copy with the
     * new statuses. It is put into a copied list, and the group model is replaced with one keeping
     * the same id and label. Only that position is then told to redraw. itemIndex must lie within
     * the group's item list.
     */
    public final void updateItem(String categoryName, int itemIndex,
                                 String resultStatus, String imagePath) {
        int i = itemIndex;
        ItemAdapter categoryAdapter = (ItemAdapter) adapter.childAdapters.get(categoryName);
        CheckItem existingItem = (CheckItem) categoryAdapter.group.diagnosticItemList.get(i);
        DiagnosticItemBuilder builder = new DiagnosticItemBuilder(existingItem);

        {
            builder.primaryStatus = resultStatus;
            ArrayList modifiedItems = new ArrayList(categoryAdapter.group.diagnosticItemList);

            builder.secondaryStatus = imagePath;
            CheckItem newItem = builder.build();

            modifiedItems.set(i, newItem);
            ItemAdapter adapterRef = categoryAdapter;
            GroupCheckModel currentGroup = adapterRef.group;

            int groupId = currentGroup.groupId;
            String label = currentGroup.groupLabel;
            ImmutableList updatedList = ImmutableList.copyOf(modifiedItems);

            adapterRef.group = new GroupCheckModel(groupId, label, updatedList);
        }

        ((ItemAdapter) adapter.childAdapters.get(categoryName)).changeNotifier.notifyItemChanged(i, null);

        // Runs once per activity instance: marks the application flag and rebuilds the options
        // menu on the first changed item.
        if (!changed) {
            changed = true;
            DiagnosticsToolApplication.instance.enabled = true;
            this.invalidateOptionsMenu();
        }
    }

    /**
     * Builds a reboot confirmation dialog that cannot be cancelled: confirm goes to
     * DialogClickHandler, cancel to a listener doing nothing, and the screen stays on while it
     * shows.
     */
    public final void showExitDialog() {
        CheckerProgressDialog dialog = new CheckerProgressDialog(this);

        dialog.setCancelable(false);
        dialog.setTitle(R.string.dialog_title_reboot);
        dialog.setMessage(getResources().getString(R.string.dialog_message_reboot));

        {
            // The button panel is recoloured through the dialog's field directly before the
            // buttons are added.
            dialog.mButtonPanel.setBackgroundColor(getColor(R.color.dialog_btn_bg_color));
        }

        dialog.setExtraButton(getString(R.string.dialog_btn_confirm),
                new DialogClickHandler(this, 1));
        dialog.setNeutralButton(getString(R.string.dialog_btn_cancel),
                new NoOpDialogClickListener(2));
        dialog.setCancelable(false);
        dialog.getWindow().addFlags(128);
        dialog.show();
    }

    /**
     * Checks each required permission in order. At the first one not granted (any result other
     * than 0), it launches a request for the whole array, not just the missing ones, and stops. If
     * all are granted nothing is launched.
     */
    public final void requestMissingPermissions() {

        {

            ComponentHelper ctxHolder = this.contextHolder;
            String[] perms = requiredPermissions;
            int len = perms.length;
            int i = 0;

            while (i < len) {
                String perm = perms[i];
                Object delegate = ctxHolder.delegate;
                int result = PermissionUtils.checkSelfPermission((Context) delegate, perm);

                if (result != 0) {
                    this.permissionLauncher.launch(requiredPermissions);
                    return;
                }
                i++;
            }
        }
    }

    /**
     * Switches between the list and the empty-state container with INVISIBLE (4) and VISIBLE (0),
     * so the hidden view keeps its layout space.
     */
    public final void setEmptyState(boolean showEmpty) {
        View emptyView = findViewById(R.id.empty_state_container);
        if (showEmpty) {
            recyclerView.setVisibility(4);
            emptyView.setVisibility(0);
        } else {
            emptyView.setVisibility(4);
            recyclerView.setVisibility(0);
        }
    }
}
