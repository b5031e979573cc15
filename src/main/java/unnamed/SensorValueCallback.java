package unnamed;

/**
 * Feeds new values for one index into its sensor check and publishes the formatted result.
 */
public final class SensorValueCallback implements Observer {
  public final int index;
  public final SensorViewModel owner;

  public SensorValueCallback(SensorViewModel owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  /**
   * The index ties a check to its output, so both lists need an entry at this index.
   */
  @Override
  public void onChanged(Object result) {
    SensorViewModel owner = this.owner;
    ImmutableList checks = owner.checks;
    int n = this.index;
    float[] values = (float[]) result;
    SensorCheck sensorCheck = (SensorCheck) checks.get(n);
    // The check is updated before formatting, so the output reflects the values just applied.
    sensorCheck.update(values);
    ((MutableLiveData) owner.outputs.get(n)).setValue(sensorCheck.formatResult(values));
  }
}
