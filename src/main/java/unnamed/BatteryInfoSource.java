package unnamed;

public interface BatteryInfoSource {
    String getStatus();

    void refresh();

    void setBatteryInfo(BatteryInfo batteryInfo);

    void setStatus(String str);
}
