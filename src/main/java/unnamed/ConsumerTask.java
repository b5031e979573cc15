/*
 * Performs one of several small actions chosen by kind, where the argument's type depends on kind.
 * Kinds 0 and 1 stop an audio file output or wait for it to start. Kinds 2 and 3 reset the
 * argument, and kind 4 sets a feature key to "false". Kinds 5, 6 and 9 to 11 handle the process
 * monitor service and its hidden checks, and kinds 7 and 8 start or stop one check. Any other kind
 * deletes a file. The instances chain into each other: kind 5 uses kind 9, kind 9 uses kind 11,
 * and kind 11 applies kind 8 to every check, while kind 10 applies kind 7.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.wearable.diagnosticstool.main.ProcessMonitorService;

import java.util.Optional;

import java.io.File;
import java.util.function.Consumer;

public final class ConsumerTask implements Consumer {

    /**
     * Fixed at construction, it selects the branch in accept and therefore the type the argument
     * is cast to; a mismatched argument throws ClassCastException.
     */
    private final int kind;

    public ConsumerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object t) {
        switch (kind) {
            case 0:
                {
                    AudioFileOutput output = (AudioFileOutput) t;
                    AudioFileOutput.logger.atFinest()
                            .withInjectedLogSite(
                                    "com/google/android/apps/diagnosticstool/checker/mic/common/recordedfilemanager/AudioFileOutput",
                                    "setDone", 94, "AudioFileOutput.java")
                            .log("File[%s] Prepare stop write audio file", output.file);
                    // Clearing the active flag only signals the output to stop; this call neither
                    // waits for it nor closes anything.
                    output.active = false;
                    return;
                }
            case 1:
                {
                    AudioFileOutput output = (AudioFileOutput) t;
                    try {
                        // Blocks until the output counts down its start latch. On interruption the
                        // error is logged and the method returns without waiting further.
                        output.startLatch.await();
                        return;
                    } catch (InterruptedException e) {
                        RecordedFileManager.logger.atSevere()
                                .withCause(e)
                                .withInjectedLogSite(
                                        "com/google/android/apps/diagnosticstool/checker/mic/common/recordedfilemanager/RecordedFileManager",
                                        "executeAudioFileOutput", 200, "RecordedFileManager.java")
                                .log("Interrupted while waiting for audioFileOutput to start");
                        return;
                    }
                }
            case 2:
                ((Resettable) t).reset();
                return;
            case 3:
                ((Resettable) t).reset();
                return;
            case 4:
                // Any previous value under the key is replaced.
                FeatureKeyMap.byKey.put((String) t, "false");
                return;
            case 5:
                {
                    DiagnosticsServiceHolder client = (DiagnosticsServiceHolder) t;
                    // Kind 9 runs first, so every hidden check on the bound service's monitor is
                    // stopped before results are collected.
                    client.service.ifPresent(new ConsumerTask(9));
                    // The collected results go to the activity only when a service is bound and an
                    // activity is attached. With no monitor, the empty list makes forEach do nothing.
                    if (!client.service.isEmpty() && !client.activity.isEmpty()) {
                        Optional monitors =
                                ((ProcessMonitorService) client.service.get()).monitor.map(new MappingFunction(1));
                        ((ImmutableList) monitors.orElse(RegularImmutableList.EMPTY)).forEach(
                                new ActionConsumer(client, 14));
                    }
                    // Runs whenever a service is bound, even when no activity is attached.
                    client.service.ifPresent(new ActionConsumer(client, 13));
                    return;
                }
            case 6:
                {
                    DiagnosticsServiceHolder client = (DiagnosticsServiceHolder) t;
                    Context context = client.context;
                    // BIND_AUTO_CREATE creates the service if it is not running. The holder's
                    // connection receives the binding callbacks.
                    context.bindService(
                            new Intent(context, ProcessMonitorService.class), client.connection, Context.BIND_AUTO_CREATE);
                    return;
                }
            case 7:
                {
                    DiagnosticCheck check = (DiagnosticCheck) t;
                    HiddenCheckController.LOGGER.atInfo()
                            .withInjectedLogSite(
                                    "com/google/android/wearable/diagnosticstool/hiddencheck/HiddenCheckController",
                                    "start", 34, "HiddenCheckController.java")
                            .log("Start hidden %s checking.", check.getClass().getSimpleName());
                    check.start();
                    return;
                }
            case 8:
                {
                    DiagnosticCheck check = (DiagnosticCheck) t;
                    HiddenCheckController.LOGGER.atInfo()
                            .withInjectedLogSite(
                                    "com/google/android/wearable/diagnosticstool/hiddencheck/HiddenCheckController",
                                    "stop", 43, "HiddenCheckController.java")
                            .log("Stop hidden %s checking.", check.getClass().getSimpleName());
                    check.stop();
                    return;
                }
            case 9:
                ((ProcessMonitorService) t).monitor.ifPresent(new ConsumerTask(11));
                return;
            case 10:
                {
                    HiddenCheckController controller = (HiddenCheckController) t;
                    // Clears the previous entries of checkers before each check in checkerList is
                    // started through kind 7.
                    controller.checkers.clear();
                    controller.checkerList.forEach(new ConsumerTask(7));
                    return;
                }
            case 11:
                ((HiddenCheckController) t).checkerList.forEach(new ConsumerTask(8));
                return;
            default:
                {
                    File file = (File) t;
                    // A directory's contents are deleted here, on the calling thread, before any
                    // task is queued.
                    if (file.isDirectory()) {
                        FileUtils.deleteContents(file);
                    }
                    String path = file.toString();
                    FileUtils.LOG.atFine()
                            .withInjectedLogSite(
                                    "com/google/android/wearable/diagnosticstool/utils/FileUtils",
                                    "deleteFileIfItExists", 33, "FileUtils.java")
                            .log("run a task for deleting file: %s", path);
                    // Work on the path continues on the shared executor, so it may finish after
                    // accept returns.
                    FileUtils.EXECUTOR.execute(new TaskRunnable2(path, 0));
                    return;
                }
        }
    }
}
