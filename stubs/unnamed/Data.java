// Stand-in for WorkManager's Data: a worker's input or output key-value pairs.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies the given pairs; unlike WorkManager's Data, which compares arrays element by element,
 * array values match here only by identity.
 */
public final class Data {
    public static final Data EMPTY = new Data(new HashMap<>());
    private final Map<String, Object> values;

    public Data(Map<String, ?> values) {
        this.values = new HashMap<>(values);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Data && values.equals(((Data) other).values);
    }

    @Override
    public int hashCode() {
        return 31 * values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("Data {");
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            text.append(entry.getKey()).append(" : ").append(entry.getValue()).append(", ");
        }
        return text.append('}').toString();
    }
}
