package unnamed;

/** Receives a "pass" or "fail" outcome. */
public interface ResultCallback4 {
  void onResult(String result);
}
