package unnamed;

/**
 * Holds one status value that the sensor listener sets to true.
 */
public final class BiosensorViewModel extends AppViewModel {
  public final LiveValue status = new LiveValue();
}
