/*
 * Three coverage values, each carrying a label string fixed at declaration.
 */
package unnamed;

public enum TriageCoverage {
  COVERED_BY_APP(""),
  NOT_COVERED_BY_APP(""),
  NEITHER("Neither");

    public final String label;

    TriageCoverage(String label) {
      this.label = label;
    }
}
