// Stand-in for Guava's ListenableScheduledFuture: a scheduled task's handle that also runs listeners.
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface ListenableScheduledFuture<V> extends ScheduledFuture<V>, ListenableFuture<V> {}
