/*
 * Holds the sensor checker's state. The constructor resolves one sensor or null per candidate
 * config, builds a value holder and an output for each index, then hands each index to
 * IndexedConsumer. getOverallStatus reduces the statuses of the checks list to pass, not_ready or
 * fail. onCleared passes each sensorSource value, with the sensor manager, to ActionConsumer.
 */
package unnamed;

import android.app.Application;
import android.hardware.SensorManager;

import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View model for the sensor checker. Keeps the resolved sensors, one check per sensor and, per
 * index, a value holder and an output.
 */
public final class SensorViewModel extends ViewModel {
  public static final float[] scratchValues = new float[3];

  private final int checkCount;
  public final List sensorChecks;
  public ImmutableMap sensorSource;
  public final AtomicBoolean started;
  public final ImmutableList candidates;
  public final ImmutableList checks;
  public final ImmutableList outputs;

  public final ImmutableList valueHolders;

  public SensorViewModel(Application application,
      ImmutableList benchmarkParams,
      ImmutableList candidates,
      ImmutableList checks) {
    super(application);
    started = new AtomicBoolean();
    this.candidates = candidates;
    // Each candidate becomes its sensor-candidate list (selector 2) and goes through ArgMapper
    // with the benchmark parameters; the resulting Optional is then unwrapped to a Sensor or null
    // (selector 3).
    this.sensorChecks = (List) candidates.stream()
        .map(new SelectorFunction(2))
        .map(new ArgMapper(benchmarkParams, 0))
        .map(new SelectorFunction(3))
        .collect(Collectors.toList());
    this.checkCount = this.sensorChecks.size();
    this.checks = checks;
    Stream stream = IntStream.range(0, this.checkCount).mapToObj(new ResourceFactory(2));
    int flags = ImmutableList.FLAGS;
    Collector collector = ImmutableListCollectors.TO_IMMUTABLE_LIST;
    this.valueHolders = (ImmutableList) stream.collect(collector);
    this.sensorSource = RegularImmutableMap.EMPTY;
    this.outputs = (ImmutableList) IntStream.range(0, this.checkCount)
        .mapToObj(new ResourceFactory(0)).collect(collector);
    // Runs last, once valueHolders and outputs exist for every index.
    IntStream.range(0, this.checkCount).forEach(new IndexedConsumer(this, 1));
  }

  private boolean allStatusEquals(String status) {
     return this.checks.stream().map(new SelectorFunction(0)).allMatch(new SelectorPredicate(status, 0));
  }

  public SensorManager sensorManager() {
    return application.getSystemService(SensorManager.class);
  }

  /**
   * Mixed statuses give fail, so pass plus not_ready is fail. An empty checks list gives pass,
   * since allMatch on an empty stream is true.
   */
  public String getOverallStatus() {
    if (this.allStatusEquals("pass")) {
      return "pass";
    }
    if (this.allStatusEquals("not_ready")) {
      return "not_ready";
    }
    return "fail";
  }

  @Override
  protected void onCleared() {
    ImmutableCollection values = this.sensorSource.values();
    SensorManager sensorManager = this.sensorManager();
    values.forEach(
            new ActionConsumer(sensorManager, 4));
  }
}
