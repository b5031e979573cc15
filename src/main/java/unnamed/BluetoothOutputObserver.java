/*
 * Builds one growing text of observed device names, one per line, shows it in the activity's hint
 * view and stores it as the checker's result; a non-empty result passes the check.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.wearable.diagnosticstool.checker.bluetooth.BluetoothCheckerActivity;

/** Observer that collects scanned device names and reports them to the checker. */
public final class BluetoothOutputObserver implements Observer {

  private final BluetoothChecker checker;
  protected final StringBuilder output = new StringBuilder();

  public BluetoothOutputObserver(BluetoothChecker checker) {
    this.checker = checker;
  }

  @Override
  public final void onChanged(Object o) {
    String output = (String) o;
    StringBuilder builder = this.output;
    builder.append(output);
    // An empty update adds nothing and only saves the text collected so far again, with no newline
    // and no change to the UI.
    if (TextUtils.isEmpty(output)) {
      checker.setResult(builder.toString());
    } else {
      builder.append('\n');
      BluetoothChecker checker = this.checker;
      if (checker == null) {
        return;
      }
      String log = builder.toString();
      ((BluetoothCheckerActivity) checker.listener).hintText.setText(log);
      checker.setResult(builder.toString());
    }
  }
}
