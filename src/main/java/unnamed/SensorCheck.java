package unnamed;

/**
 * Base class for a single sensor check. It keeps a status, which starts as "not_ready", and a
 * message.
 * */
public abstract class SensorCheck {
  /**
   * Set only by markNotEnabled, which leaves status unchanged.
   */
  public String message;
  public String status;

  protected float[] values;

  public SensorCheck() {
    this.message = "";
    // Stays "not_ready" until a subclass or markFailed changes it.
    this.status = "not_ready";
  }

  public abstract String formatResult(float[] values);
  public abstract boolean isValid();
  public abstract void update(float[] values);

  public final void markNotEnabled() {
    this.message = "sensor is not successfully enabled";
  }

  /**
   * Leaves message unchanged.
   */
  public final void markFailed() {
    this.status = "fail";
  }
}
