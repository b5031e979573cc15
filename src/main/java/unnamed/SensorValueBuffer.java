package unnamed;

/**
 * Holds one empty LiveValue created per instance.
 */
public final class SensorValueBuffer
extends AppViewModel {
  public final LiveValue buffer;

  public SensorValueBuffer() {
    this.buffer = new LiveValue();
  }
}
