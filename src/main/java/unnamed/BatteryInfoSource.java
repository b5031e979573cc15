/*
 * Interface for getting and setting a status string, refreshing, and receiving BatteryInfo values.
 */
package unnamed;

public interface BatteryInfoSource {
    String getStatus();

    void refresh();

    void onBatteryInfo(BatteryInfo batteryInfo);

    void setStatus(String str);
}
