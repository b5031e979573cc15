package unnamed;

/**
 * Holds one empty MutableLiveData created per instance.
 */
public final class SensorValueBuffer
extends ViewModel {
  public final MutableLiveData buffer;

  public SensorValueBuffer() {
    this.buffer = new MutableLiveData();
  }
}
