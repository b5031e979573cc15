/*
 * Acts as a FutureResolver whose invoke hands the completer it receives, together with the four
 * fields set at construction, to a new ExecutionTask. It queues that task on the held executor and
 * returns Unit once the task is handed off.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Resolves a future by running an {@link ExecutionTask} for the named work on the given executor.
 */
public final class ExecutorCallback implements FutureResolver {
   public final Executor executor;
   public final String workName;
   public final Function0 context;
   public final MutableLiveData delegate;

   public ExecutorCallback(Executor executor, String workName, Function0 context, MutableLiveData delegate) {
      this.executor = executor;
      this.workName = workName;
      this.context = context;
      this.delegate = delegate;
   }

   @Override
   public final Object invoke(FutureCompleter completer) {
      ExecutionTask task = new ExecutionTask(workName, context, delegate, completer, 2);
      this.executor.execute(task);
      return Unit.INSTANCE;
   }
}
