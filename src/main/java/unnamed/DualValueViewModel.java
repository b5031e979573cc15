package unnamed;

/**
 * Pairs a flag with a value, and the listener updates both together.
 */
public final class DualValueViewModel extends AppViewModel {
  public final LiveValue flagLiveData = new LiveValue();
  public final LiveValue valueLiveData = new LiveValue();
}
