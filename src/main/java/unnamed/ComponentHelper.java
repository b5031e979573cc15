package unnamed;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.concurrent.Executor;

/**
 * An activity's view-model store. Several small helpers share the class; each constructor picks one,
 * and delegate holds what that helper wraps: a context or activity (permission checks), a Bluetooth
 * adapter, a haptics view, the hidden-check configs, Room's migrations by version, a list of spans,
 * or the main-thread executor of the request queue.
 */
public final class ComponentHelper {
    public final Object delegate;
    /** The phone's TelephonyManager, for the repository made from the application context. */
    public Object telephonyManager;
    private final Map<String, ViewModel> models = new LinkedHashMap<>();
    /** Each checker activity with a background twin, and the twin (same sensor type or radio). */
    private static final String[][] HIDDEN_CHECKERS = {
        {"AccelerometerCheckerActivity", "AccelerometerHiddenChecker"},
        {"BarometerSensorCheckerActivity", "BarometerHiddenChecker"},
        {"GyroscopeCheckerActivity", "GyroscopeHiddenChecker"},
        {"LightSensorCheckerActivity", "LightHiddenChecker"},
        {"EcgSensorCheckerActivity", "SensorChecker65550"},
        {"TemperatureCheckerActivity", "SensorChecker65555"},
        {"PpgSensorCheckerActivity", "SensorChecker65572"},
        {"BloodOxygenSenserCheckerActivity", "SensorChecker131084"},
        {"HeartRateSensorCheckerActivity", "SensorChecker131086"},
        {"BluetoothCheckerActivity", "BluetoothCheck"},
        {"GpsCheckerActivity", "NetworkCheck"},
        {"WiFiCheckerActivity", "WifiHiddenChecker"},
        {"ESimCheckerActivity", "EuiccHiddenChecker"},
    };

    /** A view-model store. */
    ComponentHelper() {
        this.delegate = null;
    }

    public ComponentHelper(Object delegate) {
        this.delegate = delegate;
    }

    public ComponentHelper(View view, char[] unused) {
        this.delegate = view;
    }

    /**
     * The hidden-check configs of the model's items: for each item whose checker has a background
     * twin, its name, the twin's class, the twin's config and the item's category.
     */
    public ComponentHelper(Context context, DiagnosticModel model) {
        List<ResourceAllocationModel> configs = new ArrayList<>();
        for (Object element : model.items) {
            CheckItem item = (CheckItem) element;
            String checker = item.checkerClassName.substring(item.checkerClassName.lastIndexOf('.') + 1);
            for (String[] twin : HIDDEN_CHECKERS) {
                if (twin[0].equals(checker)) {
                    // The gyroscope check is the one sensor check that takes its checker from the config;
                    // the others get an empty one, as the controller's config lists hold no nulls.
                    Object config = twin[1].equals("GyroscopeHiddenChecker") ? new ObjectSupplier(3) : Optional.empty();
                    configs.add(new ResourceAllocationModel(item.name, "unnamed." + twin[1], config, item.category));
                }
            }
        }
        this.delegate = configs;
    }

    public ComponentHelper(Context context, byte[] unused) {
        this.delegate = context;
        this.telephonyManager = context.getSystemService(TelephonyManager.class);
    }

    /** Room's migration container: end version by start version. */
    public ComponentHelper(byte[] unused, byte[] unused2, byte[] unused3) {
        this.delegate = new HashMap<Integer, TreeMap<Integer, Migration>>();
    }

    /** A growing list of spans. */
    public ComponentHelper(char[] unused, byte[] unused2, byte[] unused3) {
        this.delegate = new ArrayList();
    }

    /** Response delivery: runs each posted task on the handler's thread. */
    public ComponentHelper(Handler handler) {
        this.delegate = (Executor) handler::post;
    }

    /** Whether there is something to work with (for the Bluetooth helper: an adapter). */
    public boolean isAttached() {
        return delegate != null;
    }

    /** A later migration between the same two versions replaces the earlier one. */
    public void addMigration(Migration migration) {
        ((Map<Integer, TreeMap<Integer, Migration>>) delegate)
                .computeIfAbsent(migration.startVersion, start -> new TreeMap<>())
                .put(migration.endVersion, migration);
    }

    /**
     * The step of a suspend call that its continuation resumes: a resumed continuation carries the
     * result, which is handed back.
     */
    public Object awaitResult(Object unused, ContinuationWrapper continuation) {
        continuation.state &= Integer.MAX_VALUE;
        return continuation.value;
    }

    ViewModel get(String key) {
        return models.get(key);
    }

    void put(String key, ViewModel model) {
        ViewModel old = models.put(key, model);
        if (old != null) {
            old.clear();
        }
    }

    /** Clears every model when the owner is gone for good. */
    void clear() {
        for (ViewModel model : models.values()) {
            model.clear();
        }
        models.clear();
    }
}
