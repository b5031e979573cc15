package unnamed;

/**
 * Pairs a flag with a value, and the listener updates both together.
 */
public final class DualValueViewModel extends adc {
  public final acl flagLiveData = new acl();
  public final acl valueLiveData = new acl();
}
