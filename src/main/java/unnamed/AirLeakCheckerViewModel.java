/*
 * Runs an air leak check by holding LiveData for the raw pressure sample, recorded pressures,
 * elapsed time and test stage, plus a text form of the pressure that a MediatorLiveData derives
 * from the raw holder. The constructor builds a Gson instance (sharedLibrary) with a custom
 * AirLeakState serializer. It also builds a PressureLogManager on its own single-thread scheduler,
 * an initial AirLeakState taken from the duration settings, and a countdown timer. startCollecting
 * starts that timer, resets the log manager's pressure maps and schedules a fresh collector, while
 * stopCollecting cancels both. updateState folds an analysis result into the held state and
 * rebases the threshold timestamps to the first threshold key.
 */
package unnamed;

import android.os.CountDownTimer;

import androidx.wear.ambient.AmbientMode;
import androidx.wear.ambient.AmbientModeSupport;
import androidx.wear.ambient.SharedLibraryVersion;
import androidx.wear.ambient.WearableControllerProvider;

import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TreeTypeAdapter$SingleTypeFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class AirLeakCheckerViewModel extends ViewModel {
    public final AirLeakConfig analysisConfig;
    public final SuspendOwner pressureSource;
    public final ListeningDecorator executor;
    public final CountDownTimer timer;
    /**
     * The mediator built in the constructor; each value is the pressureHolder sample formatted as
     * "%.2f hPa".
     */
    public final LiveData pressureObservable;
    /**
     * Values posted here must be non-empty float arrays, because the formatting function reads
     * element 0 of a float array.
     */
    public final MutableLiveData pressureHolder;
    public final MutableLiveData pressureRecords;
    public final MutableLiveData elapsedTime;
    public final AirLeakSettings durationConfig;
    /**
     * Receives TestState.PREPARING and TestState.STOPPED through postValue, so the start and stop
     * calls may come from any thread.
     */
    public final MutableLiveData stateHolder;
    public final Gson sharedLibrary;
    public final PressureLogManager pressureLogManager;
    public String statusText;
    /**
     * Starts as NOT_READY and is copied into the initial AirLeakState; setStatus replaces it
     * later.
     */
    public AirLeakStatus status;
    /**
     * Replaced, never mutated: updateState builds new copies from the current value.
     */
    public AirLeakState state;

    public static final long PREPARATION_TIMEOUT;
    public static final GoogleLogger LOGGER;
    private static final long STEP_INTERVAL;
    public static final long MEASUREMENT_INTERVAL;
    public static final long DEFAULT_TIMEOUT;

    public AirLeakCheckerViewModel(AirLeakConfig analysisConfig, SuspendOwner pressureSource, ListeningDecorator executor) {
        this.analysisConfig = analysisConfig;
        this.pressureSource = pressureSource;
        this.executor = executor;
        this.pressureHolder = new MutableLiveData();

        // The mediator holds the current pressure formatted as text.
        Function1 invalidationObserverFunction = new InvalidationObserverFunction(this, 0);
        MediatorLiveData mediatorLiveData;
        // A freshly created MutableLiveData is NOT_SET, so here the else branch runs and the
        // mediator starts without a value; the if branch seeds it only when the holder already has
        // data.
        if (this.pressureHolder.data != LiveData.NOT_SET) {
            mediatorLiveData = new MediatorLiveData(invalidationObserverFunction.invoke(this.pressureHolder.getValue()));
        } else {
            mediatorLiveData = new MediatorLiveData();
        }
        SourceTransform sourceTransform = new SourceTransform(mediatorLiveData, invalidationObserverFunction, 1);
        ObserverAdapter adapter = new ObserverAdapter(sourceTransform, 1);
        ObserverWrapper sourceObserver = new ObserverWrapper(this.pressureHolder, adapter);
        // putIfAbsent returns the wrapper of an earlier registration of the same source.
        // Registering the holder again with a different observer throws. A new source is plugged
        // in at once only if the mediator already has active observers; otherwise it is attached
        // when observers arrive.
        ObserverWrapper existingWrapper = mediatorLiveData.sources.putIfAbsent(this.pressureHolder, sourceObserver);
        if (existingWrapper != null && existingWrapper.observer != adapter) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        } else if (existingWrapper == null && mediatorLiveData.hasActiveObservers()) {
            sourceObserver.plug();
        }
        this.pressureObservable = mediatorLiveData;
    
        this.pressureRecords = new MutableLiveData();
        this.elapsedTime = new MutableLiveData(0);
        // The logging and the initial state below both read their durations and ratios from these
        // settings.
        this.durationConfig = RotationUtils.createSettings();
        this.stateHolder = new MutableLiveData();
    
        // Default Gson builder inputs; the only customisation is the AirLeakState factory added to
        // jsonBuilder below.
        Excluder excluder = Excluder.DEFAULT;
        Map objectConstructor = new HashMap<>();
        List jsonBuilder = new ArrayList<>();
        List typeList = new ArrayList<>();
        FieldNamingPolicy strategy = Gson.defaultNaming;
        int dateStyle = Gson.version;
        int timeStyle = Gson.modifiers;
        ArrayDeque deque = new ArrayDeque<>();
        AirLeakStateSerializer serializer = new AirLeakStateSerializer();
        WearableControllerProvider.checkArgument(true);
        Class typeToken = AirLeakState.class;
        // typeToken is always AirLeakState.class here, so this guard against overriding the Object
        // adapter cannot fire.
        if (typeToken == Object.class) {
            throw new IllegalArgumentException("Cannot override built-in adapter for ".concat(typeToken.toString()));
        } else {
    
            TypeToken token = new TypeToken(AirLeakState.class);
            // For a plain non-generic class, the token's type and raw type are the same object, so
            // isClass is true and the factory matches AirLeakState exactly.
            boolean isClass = (token.type == token.rawType);
            TreeTypeAdapter$SingleTypeFactory typeToken1 = new TreeTypeAdapter$SingleTypeFactory(serializer, token, isClass);
            jsonBuilder.add(typeToken1);
    
            this.sharedLibrary = SharedLibraryVersion.create(excluder, objectConstructor, jsonBuilder, typeList, strategy, deque, 1, dateStyle, timeStyle);
            AmbientModeSupport.AmbientController controller = new AmbientModeSupport.AmbientController(this);
            // A single-threaded scheduler, so collection runs never overlap each other.
            ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
            // An executor that is already a ScheduledListeningDecorator is reused as it is; any other
            // executor is wrapped.
            this.pressureLogManager = new PressureLogManager(controller, service instanceof ScheduledListeningDecorator ? (ScheduledListeningDecorator) service : new ScheduledListeningDecorator(service));
            this.statusText = "not_ready";
            this.status = AirLeakStatus.NOT_READY;
    
            LOGGER.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/checker/airleak/AirLeakCheckerViewModel", "<init>", 88, "AirLeakCheckerViewModel.kt").log("preparationDuration: %s", new TimeUtils(this.durationConfig.preparationDuration));
            LOGGER.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/checker/airleak/AirLeakCheckerViewModel", "<init>", 89, "AirLeakCheckerViewModel.kt").log("initializationDuration: %s", new TimeUtils(this.durationConfig.initializationDuration));
            LOGGER.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/checker/airleak/AirLeakCheckerViewModel", "<init>", 90, "AirLeakCheckerViewModel.kt").log("testDuration: %s", new TimeUtils(this.durationConfig.testDuration));
            LOGGER.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/checker/airleak/AirLeakCheckerViewModel", "<init>", 91, "AirLeakCheckerViewModel.kt").log("thresholdCoefficient: %f", this.durationConfig.thresholdCoefficient);
            LOGGER.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/checker/airleak/AirLeakCheckerViewModel", "<init>", 92, "AirLeakCheckerViewModel.kt").log("thresholdBias: %f", this.durationConfig.thresholdBias);
            LOGGER.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/checker/airleak/AirLeakCheckerViewModel", "<init>", 93, "AirLeakCheckerViewModel.kt").log("upperThresholdSlopeRatio: %f", this.durationConfig.upperThresholdSlopeRatio);
            LOGGER.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/checker/airleak/AirLeakCheckerViewModel", "<init>", 94, "AirLeakCheckerViewModel.kt").log("lowerThresholdSlopeRatio: %f", this.durationConfig.lowerThresholdSlopeRatio);
    
            // The message, the two doubles and the threshold map start as "", zeros and
            // PressureMap.EMPTY until updateState copies results in.
            AirLeakState initialState = new AirLeakState(this.status, "", this.durationConfig.initializationDuration, this.durationConfig.testDuration, this.durationConfig.analysisDuration, (double)0.0F, (double)0.0F, this.durationConfig.thresholdCoefficient, this.durationConfig.thresholdBias, this.durationConfig.upperThresholdSlopeRatio, this.durationConfig.lowerThresholdSlopeRatio, PressureMap.EMPTY);
            this.state = initialState;
            // The timer covers preparation plus initialization and ticks every STEP_INTERVAL. For
            // example, 30 s plus 10 s gives a 40000 ms countdown with a tick every 1000 ms.
            long totalDuration = TimeUtils.plus(this.durationConfig.preparationDuration, this.durationConfig.initializationDuration);
            long intervalDuration = STEP_INTERVAL;
            this.timer = new AirLeakTimer(this, TimeUtils.inWholeMilliseconds(totalDuration), TimeUtils.inWholeMilliseconds(intervalDuration));
        }
    }

    /**
     * getClass() makes a null argument fail with a NullPointerException before the field is
     * written.
     */
    public final void setStatus(AirLeakStatus status) {
        status.getClass();
        this.status = status;
    }

    /**
     * Starts the timer, then restarts collection from scratch. Any running collection future is
     * cancelled with interruption, and all three pressure maps are reset to EMPTY before a new
     * collector is made, so samples from an earlier run are dropped.
     */
    public final void startCollecting() {
        this.timer.start();
        PressureLogManager.LOGGER.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/checker/airleak/pressurelog/PressureLogManager", "startCollectingPressures", 66, "PressureLogManager.kt").log("start collecting pressures");
        PressureLogManager pressureLogManager = this.pressureLogManager;
        ListenableScheduledFuture future = pressureLogManager.future;
        if (future != null) {
            future.cancel(true);
        }

        pressureLogManager.future = null;
        pressureLogManager.collector = null;
        PressureMap pressureMap = PressureMap.EMPTY;
        pressureMap.getClass();
        pressureLogManager.collectedPressures = pressureMap;
        pressureLogManager.preparationPressures = pressureMap;
        pressureLogManager.testPressures = pressureMap;
        Object companion = PressureLogCollector.COMPANION;
        AmbientMode.AmbientController listener = new AmbientMode.AmbientController(pressureLogManager);
        int recordInterval = pressureLogManager.recordInterval;
        long collectorInterval = PressureLogManager.COLLECT_INTERVAL;
        // The collector reports to the manager through the AmbientController listener and uses
        // COLLECT_INTERVAL and the manager's recordInterval.
        pressureLogManager.collector = new PressureLogCollector(listener, collectorInterval, recordInterval);
        ScheduledListeningDecorator scheduler = pressureLogManager.scheduler;
        Runnable runnable = new PressureLogRunnable(pressureLogManager);
        // Runs the collector task at once, then again COLLECT_INTERVAL milliseconds after each run
        // ends; the future is kept so the next start or stop can cancel it.
        pressureLogManager.future = scheduler.scheduleWithFixedDelay(runnable, 0L, TimeUtils.inWholeMilliseconds(collectorInterval), TimeUnit.MILLISECONDS);
        this.stateHolder.postValue(TestState.PREPARING);
    }

    /**
     * Cancels the countdown before stopping the log manager, then publishes STOPPED.
     */
    public final void stopCollecting() {
        this.timer.cancel();
        this.pressureLogManager.stop();
        this.stateHolder.postValue(TestState.STOPPED);
    }

    /**
     * Builds the new state in two copies. The first sets the result's status and message, the
     * first analysis reading and the threshold computed from the thresholds map. The second sets
     * the threshold map rebased to milliseconds.
     */
    public final void updateState(AirLeakResult airLeakResult, PressureMap analysisData, PressureMap thresholds, PressureMap thresholdTimestamps) {
        AirLeakState currentState = this.state;
        currentState.getClass();
        ImmutableList analysisValues = analysisData.readings;
        analysisValues.getClass();
        double initialPressure = KotlinCollections.first(analysisValues);
        double absoluteThreshold = DbUtils.computeThreshold(thresholds);
        AirLeakState updatedState = AirLeakState.copy(currentState, airLeakResult.status, airLeakResult.message, initialPressure, absoluteThreshold, (PressureMap)null, 3996);
        PressureMap convertedThresholds;
        // With no thresholds there is no first key to rebase against, so the state gets the empty
        // map.
        if (thresholds.isEmpty()) {
            convertedThresholds = PressureMap.EMPTY;
            convertedThresholds.getClass();
        } else {
            // MapsKt.plus lets thresholdTimestamps win on a duplicate key. The LinkedHashMap keeps
            // the merged order and is presized with mapCapacity.
            Map mergedMap = MapsKt.plus(thresholds, thresholdTimestamps);
    
            Map resultMap = new LinkedHashMap<>(MapsKt.mapCapacity(mergedMap.size()));

            Iterator iterator = mergedMap.entrySet().iterator();
            
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                TimeUtils timeValue = (TimeUtils) entry.getKey();
                long firstTimestamp = ((TimeUtils) thresholds.firstKey()).rawValue;
                // Each key becomes its offset from the first threshold key in whole milliseconds;
                // for example, a key at 5.0 s with a first key at 3.0 s becomes 2000.
                long timeDifference = TimeUtils.minus(timeValue.rawValue, firstTimestamp);
                Object adaptedTimestamp = TimeUtils.inWholeMilliseconds(timeDifference);
                Object value = entry.getValue();
                resultMap.put(adaptedTimestamp, value);
            }
            convertedThresholds = PressureMap.copyOf(resultMap);
            convertedThresholds.getClass();
        }

        this.state = AirLeakState.copy(updatedState, (AirLeakStatus)null, (String)null, (double)0.0F, (double)0.0F, convertedThresholds, 2047);
    }

    static {
        int loadMarker = TimeUtils.LOAD_MARKER;
        PREPARATION_TIMEOUT = DurationUtils.toDuration(30, DurationUnit.SECONDS);
        LOGGER = GoogleLogger.forClassName("com/google/android/wearable/diagnosticstool/checker/airleak/AirLeakCheckerViewModel");
        // STEP_INTERVAL is the 1 s tick of the countdown timer built in the constructor.
        STEP_INTERVAL = DurationUtils.toDuration(1, DurationUnit.SECONDS);
        MEASUREMENT_INTERVAL = DurationUtils.toDuration(2, DurationUnit.SECONDS);
        DEFAULT_TIMEOUT = DurationUtils.toDuration(5, DurationUnit.SECONDS);
    }
}
