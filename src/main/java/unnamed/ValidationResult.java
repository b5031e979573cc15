package unnamed;

/** Outcome of the touch-sequence validation. */
public enum ValidationResult {
  PASS,
  FAIL,
  UNDETERMINED
}
