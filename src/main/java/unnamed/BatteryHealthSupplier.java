/*
 * Resolves a health code through BatteryHealth.BY_CODE once, in the constructor, and returns that
 * stored value from each get call.
 */
package unnamed;

import java.util.function.Supplier;

public final class BatteryHealthSupplier implements Supplier {
    private final BatteryHealth health;

    public BatteryHealthSupplier(int code) {
        this.health = (BatteryHealth) BatteryHealth.BY_CODE.get(code);
    }

    @Override
    public final Object get() {
        return this.health;
    }
}
