// Stand-in for WorkManager's WorkSpec: the stored description of one work item.
package unnamed;

public final class WorkSpec {
    public final String id;
    public final WorkState state;
    public final String workerClassName;
    public final String inputMergerClassName;
    public final Data input;
    public final Data output;
    public final long initialDelay;
    public final long intervalDuration;
    public final long flexDuration;
    public final Object constraints;
    public final int runAttemptCount;
    public final int backoffPolicy;
    public final long backoffDelayDuration;
    public final long lastEnqueueTime;
    public final long minimumRetentionDuration;
    public final long scheduleRequestedAt;
    public final boolean expedited;
    public final int outOfQuotaPolicy;
    public final int periodCount;
    public final long nextScheduleTimeOverride;
    public final int generation;
    public final int stopReason;
    public final Object traceTag;
    public final Object extras;

    /**
     * Kotlin's default-argument constructor: each bit i of defaults (0 = id) replaces argument i with its default.
     * Defaults that Java's zero values already give are not repeated.
     */
    public WorkSpec(String id, WorkState state, String workerClassName, String inputMergerClassName, Data input,
            Data output, long initialDelay, long intervalDuration, long flexDuration, Object constraints,
            int runAttemptCount, int backoffPolicy, long backoffDelayDuration, long lastEnqueueTime,
            long minimumRetentionDuration, long scheduleRequestedAt, boolean expedited, int outOfQuotaPolicy,
            int periodCount, long nextScheduleTimeOverride, int generation, int stopReason, Object traceTag,
            Object extras, int defaults) {
        this.id = id;
        this.state = (defaults & 1 << 1) != 0 ? WorkState.ENQUEUED : state;
        this.workerClassName = workerClassName;
        this.inputMergerClassName = (defaults & 1 << 3) != 0 ? "androidx.work.OverwritingInputMerger" : inputMergerClassName;
        this.input = (defaults & 1 << 4) != 0 ? Data.EMPTY : input;
        this.output = (defaults & 1 << 5) != 0 ? Data.EMPTY : output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = (defaults & 1 << 12) != 0 ? 30000L : backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.minimumRetentionDuration = minimumRetentionDuration;
        this.scheduleRequestedAt = (defaults & 1 << 15) != 0 ? -1L : scheduleRequestedAt;
        this.expedited = expedited;
        this.outOfQuotaPolicy = outOfQuotaPolicy;
        this.periodCount = periodCount;
        this.nextScheduleTimeOverride = (defaults & 1 << 19) != 0 ? Long.MAX_VALUE : nextScheduleTimeOverride;
        this.generation = generation;
        this.stopReason = stopReason;
        this.traceTag = traceTag;
        this.extras = extras;
    }
}
