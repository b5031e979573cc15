// Stand-in for WorkManager's SystemAlarmDispatcher.CommandsCompletedListener.
package unnamed;

public interface CommandsCompletedListener {
    void onAllCommandsCompleted();
}
