/*
 * Callbacks a sensor check uses to show status, countdown, start and stop.
 */
package unnamed;

public interface SensorCheckerView {
  void setStatus(String status);
  void setCountdown(String countdown);
  void onCheckStarted();
  void onCheckStopped();
}
