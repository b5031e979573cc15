package unnamed;

/** Device information matched by version text (SelectorPredicate kind 16). */
public final class DeviceInformationModel {
  public CharSequence version;
}
