package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Hidden sensor checks' configs by device name (each a list of SensorCandidateConfig). It starts
 * empty, so a device without an entry is checked on its default sensor.
 */
public final class TriageCodeDefaults {
    public static final Map table = new HashMap();
}
