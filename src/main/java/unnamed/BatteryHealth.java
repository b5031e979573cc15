/*
 * Lists battery health states, each tagged with an integer code from 1 to 7. When the enum class
 * loads, it builds BY_CODE, a lookup table from each code to its state.
 */
package unnamed;

public enum BatteryHealth {
    BATTERY_HEALTH_UNKNOWN(1),
    BATTERY_HEALTH_GOOD(2),
    BATTERY_HEALTH_OVERHEAT(3),
    BATTERY_HEALTH_DEAD(4),
    BATTERY_HEALTH_OVER_VOLTAGE(5),
    BATTERY_HEALTH_UNSPECIFIED_FAILURE(6),
    BATTERY_HEALTH_COLD(7);

    public static final ImmutableMap BY_CODE;

    private final int code;

    BatteryHealth(int code) {
        this.code = code;
    }

    static {
        // Runs after all seven constants exist, because enum constants are initialized before any
        // later static block.
        ImmutableMapBuilder builder = new ImmutableMapBuilder();
        for (BatteryHealth health : BatteryHealth.values()) {
            builder.put(health.code, health);
        }

        // Set the static BY_CODE field.
        BY_CODE = builder.build();
    }
}
