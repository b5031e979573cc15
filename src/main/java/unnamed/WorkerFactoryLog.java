/*
 * Holds the WorkerFactory log tag, built once as WM-WorkerFactory.
 */
package unnamed;

public final class WorkerFactoryLog {
   public static final String TAG = Logger.tagWithPrefix("WorkerFactory");
}
