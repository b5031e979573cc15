package unnamed;

/** The LTE check, which its countdown ends. */
public interface LteChecker {
  void finish();
}
