/*
 * Observes status strings and picks a branch by kind. Each branch compares the new value with
 * "fail" using TextUtils.equals, which also accepts null.
 */
package unnamed;

import android.text.TextUtils;

public final class StatusResultCallback implements Observer
{
    
  /**
   * WifiCheckViewModel passes 1 for its sensor status and 0 for its WiFi status.
   */
  private final int kind;

  public StatusResultCallback(int kind)
  {
    this.kind = kind;
  }

  @Override
  public final void onChanged(Object value)
  {
    switch (kind) {
      case 1:
        if (TextUtils.equals((String)value, "fail"))
          return;
        break;
      default:
        if (TextUtils.equals((String)value, "fail"))
          return;
        break;
    }
  }
}
