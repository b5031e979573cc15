package unnamed;

/** The touch-panel check's outcome: its result text and the callback that reports it. */
public final class CheckState {
  public Object result = "not_ready";
  public Object callback;

  public void reportPass() {
    result = "pass";
    ((CheckCallback) callback).reportPass();
  }
}
