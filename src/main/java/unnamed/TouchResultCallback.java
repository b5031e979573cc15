/*
 * A callback that takes the single boolean outcome of a touch check.
 */
package unnamed;

public interface TouchResultCallback {
  void onResult(boolean result);
}
