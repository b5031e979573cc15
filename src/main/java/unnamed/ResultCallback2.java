package unnamed;

/**
 * Receives a single pass or fail outcome for a touch check.
 */
public interface ResultCallback2 {
  void onResult(boolean result);
}
