package unnamed;

/**
 * The station type a login is for; the label is the station entry that selects it. OQC stations
 * report triage codes with "Q" for "T"; a reboot station runs the hidden checks and the main
 * screen offers a reboot instead of an exit.
 */
public enum BuildType {
  UNKNOWN(""),
  TRIAGE("Triage"),
  OQC("OQC"),
  REBOOT("Reboot");

  private final String label;

  BuildType(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }
}
