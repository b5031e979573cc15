package unnamed;

/**
 * Model exposing a single status value to its observers, with nothing else.
 */
public final class StatusViewModel extends adc {
  public final acl status = new acl();
}
