/*
 * Immutable value object holding a health supplier, battery status, plug type and maximum charging
 * power in microwatts, compared and hashed field by field.
 */
package unnamed;

public final class BatteryInfo {
    private final BatteryHealthSupplier batteryHealthSupplier;
    public final int batteryStatus;
    public final int maxChargingMicroWatt;
    public final int pluggedType;

    public BatteryInfo() {
        throw null;
    }

    public BatteryInfo(BatteryHealthSupplier batteryHealthSupplier, int i, int i2, int i3) {
        this.batteryHealthSupplier = batteryHealthSupplier;
        this.batteryStatus = i;
        this.pluggedType = i2;
        this.maxChargingMicroWatt = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BatteryInfo) {
            BatteryInfo batteryInfo = (BatteryInfo) obj;
            // The supplier must be non-null, because equals, hashCode and toString all call it
            // directly.
            if (this.batteryHealthSupplier.equals(batteryInfo.batteryHealthSupplier) && this.batteryStatus == batteryInfo.batteryStatus && this.pluggedType == batteryInfo.pluggedType && this.maxChargingMicroWatt == batteryInfo.maxChargingMicroWatt) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into the hash in the same order that equals compares them, using XOR
        // followed by multiplication by 1000003 at each step.
        return ((((((this.batteryHealthSupplier.hashCode() ^ 1000003) * 1000003) ^ this.batteryStatus) * 1000003) ^ this.pluggedType) * 1000003) ^ this.maxChargingMicroWatt;
    }

    @Override
    public final String toString() {
        return "BatteryInfo{batteryHealthSupplier=" + this.batteryHealthSupplier.toString() + ", batteryStatus=" + this.batteryStatus + ", pluggedType=" + this.pluggedType + ", maxChargingMicroWatt=" + this.maxChargingMicroWatt + "}";
    }
}
