package unnamed;

/** Receives a "pass" or "fail" outcome. */
public interface OutcomeCallback {
  void onResult(String result);
}
