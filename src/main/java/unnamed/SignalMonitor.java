package unnamed;

import android.telephony.TelephonyManager;

/** Reads the LTE signal for the checker and shows the signal level it rates. */
public final class SignalMonitor {
  public final TelephonyManager telephonyManager;
  public final LteChecker checker;
  public final StatusViewModel viewModel;

  public SignalMonitor(TelephonyManager telephonyManager, LteChecker checker, StatusViewModel viewModel) {
    this.telephonyManager = telephonyManager;
    this.checker = checker;
    this.viewModel = viewModel;
  }

  /** Level 1 is no usable signal, 5 a measured LTE signal. */
  public void updateLevel(int level) {
    ((LteCheckerController) checker).activity.ratingView.setText(String.valueOf(level));
  }
}
