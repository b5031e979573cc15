/*
 * Creates a fresh object on each get, picked by the type fixed at construction. The options are
 * sensor checkers, empty collections and builders, an exception instance, or a component helper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.function.Supplier;

public final class ObjectSupplier implements Supplier {
    private final int type;

    public ObjectSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so each call returns a new instance.
        switch (this.type) {
            case 0:
                return new BarometerChecker();
            case 1:
                return new ThreeAxisSensorChecker();
            case 2:
                return new SingleAxisChecker();
            case 3:
                return new ThreeAxisChecker();
            case 4:
                // The exception is returned, not thrown.
                return new IllegalArgumentException();
            case 5:
                return new TreeMap();
            case 6:
                return new ArrayList();
            case 7:
                int i = ImmutableList.FLAGS;
                return new ImmutableListBuilder(null);
            case 8:
                return new ImmutableListBuilder();
            case 9:
                but instance = but.a;
                return new ComponentHelper((char[]) null, (byte[]) null, (byte[]) null);
            // Any type other than zero to nine, including negative values, yields a map builder.
            default:
                return new ImmutableMapBuilder();
        }
    }
}
