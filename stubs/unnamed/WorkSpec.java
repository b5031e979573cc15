// Stand-in for WorkManager's WorkSpec: the stored description of one work item.
package unnamed;

public final class WorkSpec {
    /** Kotlin's default-argument constructor; nothing here reads a WorkSpec, so it keeps none of its arguments. */
    public WorkSpec(String id, WorkState state, String workerClassName, String inputMergerClassName, Data input,
            Data output, long initialDelay, long intervalDuration, long flexDuration, Object constraints,
            int runAttemptCount, int backoffPolicy, long backoffDelayDuration, long lastEnqueueTime,
            long minimumRetentionDuration, long scheduleRequestedAt, boolean expedited, int outOfQuotaPolicy,
            int periodCount, long nextScheduleTimeOverride, int generation, int stopReason, Object traceTag,
            Object extras, int defaults) {
    }
}
