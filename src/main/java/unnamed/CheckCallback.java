package unnamed;

/** Receives the outcome of the multi-touch check. */
public interface CheckCallback {
  void reportFail();

  /** The pass counterpart, which CheckState.reportPass hands on. */
  void reportPass();
}
