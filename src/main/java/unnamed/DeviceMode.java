/*
 * Operating modes with labels that DeviceConfig compares; DEFAULT_MODE's label is empty.
 */
package unnamed;

public enum DeviceMode {
    ASP_MODE("wearable asp"),
    FT_MODE("wearable factory"),
    OFFLINE_MODE("wearable offline"),
    END_USER_MODE("wearable end user"),
    DEFAULT_MODE("");
    public final String label;
    DeviceMode(String str) {
        label = str;
    }
}
