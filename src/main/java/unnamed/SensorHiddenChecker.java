/*
 * Runs a hidden check for one sensor type. The constructor resolves the device's triage
 * configurations and matching hardware sensors into a SensorViewModel; start() registers listeners
 * and stop() releases them. The view model's started flag keeps registration and release paired.
 * The inherited started flag, cleared by start(), lets only the first stop() after it run the
 * ambient controller action.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.wear.ambient.AmbientLifecycleObserver$AmbientLifecycleCallback$_CC;
import androidx.wear.ambient.AmbientMode;

import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Collector;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import java.util.List;
import java.util.function.Supplier;

public class SensorHiddenChecker extends DiagnosticCheck {

  public static final GoogleLogger logger = GoogleLogger.forClassName("com/google/android/apps/diagnosticstool/hiddencheck/checker/sensor/SensorHiddenChecker");

  private final Context context;
  private final ImmutableList triageCodes;
  public final SensorViewModel sensorState;
  Optional ambientController = Optional.empty();
  private final ActivityLifecycleOwner lifecycleHelper;
  private final int sensorType;
  public final Supplier supplier;

  public SensorHiddenChecker(Context context, String deviceName, int sensorType, final Object object) {
    super(deviceName);
    this.context = context;
    this.sensorType = sensorType;
    this.supplier = (Supplier) object;

    // Configurations for this device come from the static table; an unknown device name yields the
    // empty list and triggers the fallback below.
    ImmutableList temp = (ImmutableList) TriageCodeDefaults.table.getOrDefault(deviceName, RegularImmutableList.EMPTY);
    if (temp.isEmpty()) {
      // With no configured codes, one configuration is built from JSON naming the default sensor,
      // mapped by SelectorFunction(6), or SensorNamePlaceHolder when no default sensor of this
      // type exists.
      String sensorName = (String) Optional.ofNullable(context.getSystemService(SensorManager.class).getDefaultSensor(sensorType))
        .map(new SelectorFunction(6))
        .orElse("SensorNamePlaceHolder");
      AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.checkEntryNotNull("sensor_candidates", sensorName);
      AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.checkEntryNotNull("device_name", deviceName);
      AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.checkEntryNotNull("triage_code", "");
      RegularImmutableMap values =
        RegularImmutableMap.fromArray(3, new Object[]{"sensor_candidates", sensorName, "device_name", deviceName, "triage_code", ""});
      JsonObject json = new Gson().toTree(values).asObject();
      temp = ImmutableList.of(new SensorCandidateConfig(json));
    }
    this.triageCodes = temp;

    this.lifecycleHelper = new ActivityLifecycleOwner();

    // The context must be an Application, or this cast throws ClassCastException.
    Application app = (Application) context;
    SensorManager sensorManager = context.getSystemService(SensorManager.class);
    Sensor defaultSensor = sensorManager.getDefaultSensor(sensorType);
    // Candidates are every sensor of this type accepted by WakeUpFilter against the default
    // sensor's wake-up flag, sorted by SelectorFunction(5); with no default sensor the list is
    // empty.
    ImmutableList result = defaultSensor != null ?
      (ImmutableList) sensorManager.getSensorList(sensorType).stream()
        .filter(new WakeUpFilter(defaultSensor.isWakeUpSensor(), 0))
        .sorted(Comparator.comparing(new SelectorFunction(5)))
        .collect(ImmutableListCollectors.TO_IMMUTABLE_LIST)
      :
        RegularImmutableList.EMPTY;

    ImmutableList collect = (ImmutableList) temp.stream()
      .map(new ArgMapper(this, 3))
      .collect(ImmutableListCollectors.TO_IMMUTABLE_LIST);

    this.sensorState = new SensorViewModel(
      app,
      result,
      temp,
      collect
    );

    // IndexedConsumer runs for each candidate index only after sensorState is assigned, so it can
    // reach the finished model.
    IntStream.range(0, this.sensorState.candidates.size())
      .forEach(new IndexedConsumer(this, 0));
  }

  @Override
  public final void start() {
    logger.atInfo()
      .withInjectedLogSite("com/google/android/apps/diagnosticstool/hiddencheck/checker/sensor/SensorHiddenChecker", "start", 63, "SensorHiddenChecker.java")
      .log("Start %s hidden check", name);
    // Clearing the checker's flag arms the one-time ambient action in stop().
    started.set(false);

    lifecycleHelper.resume();

    SensorViewModel model = sensorState;

    // getAndSet makes a second start() without an intervening stop() skip registration, so
    // listeners are not registered twice.
    if (!model.started.getAndSet(true)) {
      int count = model.sensorChecks.size();
      IntStream range = IntStream.range(0, count);
      Stream boxed = range.boxed();
      // sensorSource maps the check sensor at each index kept by SelectorPredicate to the listener
      // that ArgMapper(model, 1) derives for that index.
      Stream filtered = boxed.filter(new SelectorPredicate(model, 3));
      List checks = model.sensorChecks;

      ArgMapper keyMapper = new ArgMapper(checks, 2);
      ArgMapper valueMapper = new ArgMapper(model, 1);
      Collector collector = Collector.of(
          new ObjectSupplier(10),
          new MapAccumulator(keyMapper, valueMapper, 0),
          new ListCombiner(3),
          new MappingFunction(11)
      );

      Object collected = filtered.collect(collector);
      model.sensorSource = (ImmutableMap) collected;

      for (int i = 0; i < model.sensorChecks.size(); ++i) {
        Sensor sensor = (Sensor) model.sensorChecks.get(i);
        // A slot whose sensor is null, or whose registerListener call returns false, gets
        // scratchValues so its result is still filled; the null test runs first, so a missing
        // sensor is never looked up.
        if (
            sensor == null || !model.sensorManager().registerListener(
                (SensorEventListener) model.sensorSource.get((Object) sensor),
                sensor, 3
            )
        ) {
          ((MutableLiveData) model.valueHolders.get(i)).setValue(SensorViewModel.scratchValues);
        }
      }
    }

  }

  @Override
  public final void stop() {
    logger.atInfo()
      .withInjectedLogSite("com/google/android/apps/diagnosticstool/hiddencheck/checker/sensor/SensorHiddenChecker", "stop", 71, "SensorHiddenChecker.java")
      .log("Stop %s hidden check", name);

    lifecycleHelper.pause();

    SensorViewModel model = sensorState;

    // Only a model that start() marked as started has its entries handled, and resetting the flag
    // makes a second stop() do nothing here.
    if (model.started.getAndSet(false)) {
      ImmutableCollection set = model.sensorSource.entries();
      SensorManager sensorManager = model.sensorManager();
      sensorManager.getClass();
      ActionConsumer action = new ActionConsumer(sensorManager, 4);
      set.forEach(action);
    }

    // The ambient action runs at most once per start(): start() clears this flag and the first
    // stop() sets it.
    if (!started.getAndSet(true)) {
      ambientController.ifPresent(
        new ActionConsumer(this, 8)
      );
    }
  }

  @Override
  public final void setAmbientController(AmbientMode.AmbientController ambientController) {
    this.ambientController = Optional.of(ambientController);
  }

}
