/*
 * Runs the air leak check screen: it binds its views, hands work and state to a lazily created
 * AirLeakCheckerViewModel, and reacts to that model's live values through observers registered in
 * onCreate. The state holder is set to NOT_STARTED on creation. onTimeout starts the test
 * coroutine only while that state holds, and onPause and onResume stop or restart collection
 * depending on the current state. reportResult packs the model's status text, its state as JSON,
 * the status name, triage codes and elapsed time into one result and shows it.
 */
package com.google.android.wearable.diagnosticstool.checker.airleak;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Instant;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.ClassReference;

import unnamed.ActivityProducer;
import unnamed.AirLeakCheckerViewModel;
import unnamed.AirLeakStatus;
import unnamed.ListeningDecorator;
import unnamed.CheckerBaseActivity;
import unnamed.CheckerProgressDialog;
import unnamed.ClickListener;
import unnamed.DialogClickListener;
import unnamed.ExecutorCoroutineDispatcher;
import unnamed.ListenableFutureCoroutine;
import unnamed.Gson;
import unnamed.JsonNull;
import unnamed.JsonIOException;
import unnamed.KotlinCollections;
import unnamed.ViewModelLazy;
import unnamed.ListenerRunnable;
import unnamed.GoogleLogger;
import unnamed.MutableLiveData;
import unnamed.ObserverAdapter;
import unnamed.OwnerProducer;
import unnamed.AirLeakState;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.ResolvableFuture;
import unnamed.RotationHandler;
import unnamed.RotationUtils;
import unnamed.CoroutineContextKt;
import unnamed.CoroutineStart;
import unnamed.StatementRunner;
import unnamed.CoroutineScope;
import unnamed.TestState;
import unnamed.TriageUtils;
import unnamed.ViewModelBlock;
import unnamed.ViewModelScopes;

/** Activity for showing air leak test status. */
public final class AirLeakCheckerActivity extends CheckerBaseActivity {

  public static final GoogleLogger logger =
      GoogleLogger.forClassName("com/google/android/wearable/diagnosticstool/checker/airleak/AirLeakCheckerActivity");

  /**
   * Links each failure or error status to the string resource that explains it. ERROR_NO_DATA and
   * ERROR_SENSOR_FAILURE share the same message, and statuses not listed have no entry.
   */
  public static final Map<AirLeakStatus, Integer> errorMessageIds;

  /**
   * Only four failing statuses have an error code, and FAIL_GROSS_LEAK and FAIL_SLOPE_FAILURE map
   * to the same code. A lookup for any ERROR_ status finds no entry.
   */
  public static final Map<AirLeakStatus, String> errorCodes;

  static {
    errorMessageIds =
        MapsKt.mapOf(
            new Pair[] {
              new Pair(AirLeakStatus.FAIL_PRESSURIZATION_FAILURE, R.string.air_leak_fail_pressurization),
              new Pair(AirLeakStatus.FAIL_SENSOR_LIMIT_REACHED, R.string.air_leak_fail_sensor_limit),
              new Pair(AirLeakStatus.FAIL_SLOPE_FAILURE, R.string.air_leak_fail_slope),
              new Pair(AirLeakStatus.FAIL_GROSS_LEAK, R.string.air_leak_fail_gross_leak),
              new Pair(AirLeakStatus.ERROR_NO_DATA, R.string.air_leak_error_no_data),
              new Pair(AirLeakStatus.ERROR_SENSOR_FAILURE, R.string.air_leak_error_no_data),
              new Pair(AirLeakStatus.ERROR_PREPARATION_STAGE_PRESSURE_FLUCTUATION, R.string.air_leak_error_preparation_pressure_fluctuation),
              new Pair(AirLeakStatus.ERROR_OPERATION_TIME_TOO_LONG, R.string.air_leak_error_operation_time_too_long),
              new Pair(AirLeakStatus.ERROR_CASE_AIR_LEAKAGE, R.string.air_leak_error_case_air_leakage),
              new Pair(AirLeakStatus.ERROR_ABNORMAL_SLOPE, R.string.air_leak_error_abnormal_slope)
            });
    errorCodes =
        MapsKt.mapOf(
            new Pair[] {
              new Pair(AirLeakStatus.FAIL_PRESSURIZATION_FAILURE, "T193"),
              new Pair(AirLeakStatus.FAIL_SENSOR_LIMIT_REACHED, "T195"),
              new Pair(AirLeakStatus.FAIL_GROSS_LEAK, "T194"),
              new Pair(AirLeakStatus.FAIL_SLOPE_FAILURE, "T194")
            });
  }

  @Override
  public final int getTitleRes() {
    return R.string.air_leak_checker_title;
  }

  @Override
  public final int getMessageRes() {
    return R.string.air_leak;
  }

  public TextView instructionView;
  public TextView sensorValueView;
  public TextView testStartTitleView;
  public TextView countdownView;
  public Button abortButton;
  public ProgressBar progressBar;
  /**
   * Set by showDialog and kept so onDestroy can dismiss it.
   */
  public CheckerProgressDialog dialog;
  /**
   * Kotlin's Lazy builds the view model on the first getValue call and returns that same instance
   * afterwards, so every getViewModel call here works on one shared model.
   */
  private final Lazy viewModel =
      new ViewModelLazy(
          new ClassReference(AirLeakCheckerViewModel.class),
          new OwnerProducer(this, 1),
          new ActivityProducer(this, 0),
          new OwnerProducer(this, 0));

  public final AirLeakCheckerViewModel getViewModel() {
    return (AirLeakCheckerViewModel) this.viewModel.getValue();
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be inflated before the findViewById lookups below, or they would find
    // nothing.
    inflateContent(R.layout.activity_air_leak_checker);
    this.sensorValueView = (TextView) findViewById(R.id.sensor_value);
    this.instructionView = (TextView) findViewById(R.id.status_text);
    this.testStartTitleView = (TextView) findViewById(R.id.air_leak_pressure);
    this.countdownView = (TextView) findViewById(R.id.air_leak_timer);
    this.abortButton = (Button) findViewById(R.id.start_button);
    this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);

    Button button = this.abortButton;
    button.setOnClickListener(new ClickListener(this, 13, null));

    // The four observers watch the model's pressure reading, pressure records, test state and
    // elapsed time, each bound to this activity as owner.
    getViewModel().pressureObservable.observe(this, new ObserverAdapter(new StatementRunner(this, 12), 0));
    getViewModel().pressureRecords.observe(this, new ObserverAdapter(new StatementRunner(this, 13), 0));
    getViewModel().stateHolder.observe(this, new ObserverAdapter(new StatementRunner(this, 14), 0));
    getViewModel().elapsedTime.observe(this, new ObserverAdapter(new StatementRunner(this, 15), 0));

    MutableLiveData liveData = getViewModel().stateHolder;
    // Resetting the state here is what lets onTimeout start the test later, since it acts only on
    // NOT_STARTED.
    liveData.setValue(TestState.NOT_STARTED);
    RotationUtils.lockRotation(this, this, new RotationHandler(getViewModel()));
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    // The dialog exists only after showDialog has run, so it may still be null here.
    CheckerProgressDialog checkerProgressDialog = this.dialog;
    if (checkerProgressDialog != null) {
      checkerProgressDialog.dismiss();
    }
  }

  @Override
  protected final void onPause() {
    super.onPause();
    // A null state skips both branches. Ordinal 0 only cancels the inherited timer, and ordinals 2
    // and 3 stop collection; onResume restarts collection only for ordinal 1.
    TestState testState = (TestState) getViewModel().stateHolder.getValue();
    if (testState != null) {
      int ordinal = testState.ordinal();
      if (ordinal == 0) {
        timer.cancel();
      } else if (ordinal == 2 || ordinal == 3) {
        getViewModel().stopCollecting();
      }
    }
  }

  @Override
  protected final void onResume() {
    super.onResume();
    TestState testState = (TestState) getViewModel().stateHolder.getValue();
    if (testState != null && testState.ordinal() == 1) {
      getViewModel().startCollecting();
    }
  }

  @Override
  protected final void onTimeout() {
    // Only a test that has not started is launched, so timeouts after the state has moved on do
    // nothing.
    if (getViewModel().stateHolder.getValue() == TestState.NOT_STARTED) {
      AirLeakCheckerViewModel airLeakCheckerViewModel = getViewModel();
      CoroutineScope scope = ViewModelScopes.viewModelScope(airLeakCheckerViewModel);
      ListeningDecorator executor = airLeakCheckerViewModel.executor;
      ExecutorCoroutineDispatcher dispatcher = new ExecutorCoroutineDispatcher(executor);
      ViewModelBlock startTest = new ViewModelBlock(airLeakCheckerViewModel, null, 8);
      // Start mode 1 is the default start.
      if (CoroutineStart.isLazy(1)) {
        throw new IllegalArgumentException("DEFAULT start is not supported");
      }
      // The context combines the view model's scope with a dispatcher over the model's executor,
      // so the block runs on that executor under the model's scope.
      CoroutineContext context = CoroutineContextKt.newCoroutineContext(scope, dispatcher);
      ListenableFutureCoroutine coroutine = new ListenableFutureCoroutine(context);
      CoroutineStart.start(1, startTest, coroutine, coroutine);
      ResolvableFuture future = coroutine.future;
      // The completion listener runs on the main executor, so anything it does to views happens on
      // the UI thread.
      future.addListener(
          new ListenerRunnable((Object) this, (Object) future, 7, (char[]) null), getMainExecutor());
    }
  }

  @Override
  protected final void onCancel() {}

  @Override
  public final void reportResult() {
    ResultBuilder resultBuilder = ResultFactory.create();
    resultBuilder.setResult(getViewModel().statusText);
    AirLeakCheckerViewModel airLeakCheckerViewModel = getViewModel();
    Gson converter = airLeakCheckerViewModel.sharedLibrary;
    // A missing state is written as JSON null rather than skipped, so details is never null. An
    // IOException from the writer is rethrown wrapped in JsonIOException.
    AirLeakState pressureResult = airLeakCheckerViewModel.state;
    String details;
    if (pressureResult == null) {
      JsonNull nullValue = JsonNull.INSTANCE;
      StringWriter writer = new StringWriter();
      try {
        // Keeps the IOException catch reachable.
        if (false) {
          throw (IOException) null;
        }
        converter.writeElement(nullValue, converter.newWriter(writer));
      } catch (IOException e) {
        throw new JsonIOException(e);
      }
      details = writer.toString();
    } else {
      StringWriter writer = new StringWriter();
      Class resultClass = pressureResult.getClass();
      try {
        // Keeps the IOException catch reachable.
        if (false) {
          throw (IOException) null;
        }
        // The runtime class is passed so the converter serializes the actual state object's type.
        converter.writeObject(pressureResult, resultClass, converter.newWriter(writer));
      } catch (IOException e) {
        throw new JsonIOException(e);
      }
      details = writer.toString();
    }
    resultBuilder.setDetails(details);
    // status must be non-null here, because name() is called on it.
    resultBuilder.setData(getViewModel().status.name());
    resultBuilder.setTriageCodes(this.triageCode);
    resultBuilder.setTimestamp(Instant.now());
    // The value formatted is now minus startTimeMillis in milliseconds; for example, now at
    // 1,000,500 and a start at 1,000,000 gives 500.
    resultBuilder.setDuration(
        this.timeFormat.format(Long.valueOf(Instant.now().minusMillis(this.startTimeMillis).toEpochMilli())));
    TriageUtils.showResult(this, resultBuilder.build(), this.checkerIndex);
  }

  /**
   * Launches the measurement block in the view model's scope on its executor. When the job ends,
   * whether normally, by failure or by cancellation, the completion handler runs with this
   * activity.
   */
  public final void startMeasurement() {
    AirLeakCheckerViewModel airLeakCheckerViewModel = getViewModel();
    CoroutineScope scope = ViewModelScopes.viewModelScope(airLeakCheckerViewModel);
    ListeningDecorator executor = airLeakCheckerViewModel.executor;
    KotlinCollections.launch(
            scope,
            new ExecutorCoroutineDispatcher(executor),
            0,
            new ViewModelBlock(airLeakCheckerViewModel, (Continuation) null, 10, (char[]) null),
            2)
        .invokeOnCompletion(new StatementRunner(this, 11));
  }

  /**
   * Builds a non-cancelable progress dialog that keeps the screen on while shown (flag 128 is
   * FLAG_KEEP_SCREEN_ON) and stores it in dialog. A second call replaces that reference, so
   * onDestroy dismisses only the latest dialog.
   */
  public final void showDialog(int titleId, int messageId) {
    CheckerProgressDialog progressDialog = new CheckerProgressDialog(this);
    progressDialog.setTitle(titleId);
    progressDialog.setMessage(getString(messageId));
    progressDialog.setPositiveButton(new DialogClickListener(this, 3));
    progressDialog.setCancelable(false);
    Window window = progressDialog.getWindow();
    if (window != null) {
      window.addFlags(128);
    }
    progressDialog.show();
    this.dialog = progressDialog;
  }
}
