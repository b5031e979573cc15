package unnamed;

/**
 * Holds one empty LiveValue created per instance.
 */
public final class SensorValueBuffer
extends BaseViewModel {
  public final LiveValue buffer;

  public SensorValueBuffer() {
    this.buffer = new LiveValue();
  }
}
