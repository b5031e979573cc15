/*
 * Binder that exposes, through its service field, the ProcessMonitorService it was built with.
 */
package unnamed;

import android.os.Binder;

import com.google.android.wearable.diagnosticstool.main.ProcessMonitorService;

public final class ProcessMonitorBinder extends Binder {
    public final ProcessMonitorService service;

    public ProcessMonitorBinder(ProcessMonitorService processMonitorService) {
        this.service = processMonitorService;
    }
}
