package unnamed;

/**
 * Holds one status value that the sensor listener sets to true.
 */
public final class BiosensorViewModel extends adc {
  public final acl status = new acl();
}
