/*
 * Runs a subclass's doInBackground as a future on one shared single-thread executor, then attaches
 * a listener to that future on the same executor. Because every task shares that executor, tasks
 * from all subclasses run one at a time in the order execute was called.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.wear.ambient.SharedLibraryVersion;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class BackgroundTask {

  /**
   * A main-looper handler shared by all subclasses.
   */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  private static final ListeningDecorator executor = SharedLibraryVersion.listeningDecorator(Executors.newSingleThreadExecutor());
  public ListenableFuture task = null;

  public abstract void doInBackground();

  public void onPostExecute() {
  }

  public final void execute() {
      Executor exe = executor;
      ListenableFutureTask task = ListenableFutureTask.create(new TaskRunnable(this, 6), null);
      exe.execute(task);
      // The future is kept on the instance so callers can reach it after execute returns.
      this.task = task;
      task.addListener(new TaskRunnable(this, 7), exe);
  }
}
