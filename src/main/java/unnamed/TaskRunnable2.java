/*
 * Runs one of two jobs chosen by mode. With a non-zero mode, target is a SystemAlarmDispatcher: on
 * the main thread it removes the finished intent from the head of pendingIntents. It then reports
 * completion when the command handler, the pending intents and the serial executor's queue are all
 * empty, or starts processing the next pending intent. With mode 0, target is a file path: the
 * file is deleted if it exists, and the path is logged with the outcome.
 */
package unnamed;

import android.content.Intent;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class TaskRunnable2
    implements Runnable
{

    private final int mode;
    private final Object target;

    public TaskRunnable2(Object obj, int i)
    {
        mode = i;
        target = obj;
    }

    @Override
    public final void run()
    {
        int i = mode;
        boolean flag = false;
        // Any non-zero mode dequeues a finished command; mode 0 deletes a file.
        if (i != 0)
        {
            Logger.getInstance();
            SystemAlarmDispatcher.assertMainThread();
            SystemAlarmDispatcher dispatcher = (SystemAlarmDispatcher)target;
            List list = dispatcher.pendingIntents;
            // The dequeue and the emptiness checks all run under the pendingIntents lock. Nested
            // locks here are taken in the order pendingIntents, handler lock, executor lock.
            synchronized (list)
            {
                if (dispatcher.currentIntent != null)
                {
                    Logger.getInstance();
                    Objects.toString(dispatcher.currentIntent);
                    // The head is removed before the comparison, so on a mismatch it is already
                    // gone when the exception is thrown.
                    if (!((Intent)list.remove(0)).equals(dispatcher.currentIntent))
                    {
                        throw new IllegalStateException("Dequeue-d command is not the first.");
                    }
                    dispatcher.currentIntent = null;
                }
                Object executor = dispatcher.taskExecutor.serialExecutor;
                CommandHandler handler = dispatcher.commandHandler;
                boolean handlerEmpty;
                synchronized (handler.lock)
                {
                    handlerEmpty = handler.pendingCommands.isEmpty();
                }
                if (handlerEmpty && dispatcher.pendingIntents.isEmpty())
                {
                    boolean executorEmpty;
                    synchronized (((SerialExecutor)executor).lock)
                    {
                        executorEmpty = ((SerialExecutor)executor).taskQueue.isEmpty();
                    }
                    // Completion is reported only when all three queues are empty, and only if a
                    // listener is set. If the executor still has tasks, the code falls through and
                    // returns, since pendingIntents is empty.
                    if (executorEmpty)
                    {
                        Logger.getInstance();
                        CommandsCompletedListener completedListener = dispatcher.completedListener;
                        if (completedListener != null)
                        {
                            completedListener.onAllCommandsCompleted();
                        }
                        return;
                    }
                }
                if (!dispatcher.pendingIntents.isEmpty())
                {
                    dispatcher.processCommand();
                }
                return;
            }
        }
        File file = new File((String)target);
        // A missing file leaves deleted false, so it is logged as not deleted.
        boolean deleted = file.exists() ? file.delete() : flag;
        FileUtils.LOG.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/utils/FileUtils$DeleteFileRunnable", "run", 83, "FileUtils.java").log(file, deleted);
    }
}
