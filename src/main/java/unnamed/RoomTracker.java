/*
 * Class with two separate setups that share Object-typed fields. One constructor builds a
 * trigger-based invalidation tracker for a RoomDatabase, which runSuspending and startTracking
 * then sync and refresh. The other builds a request queue: enqueue tags a request with this queue
 * and a sequence number, records it, notifies observers and puts it on a priority queue served by
 * four NetworkDispatcher threads. Each method casts the fields to the types its own constructor
 * stored, so it works only on an instance made by that constructor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public final class RoomTracker {
   public Object pendingResult;
   public final Object autoMigrationMap;
   public final Object database;
   public final Object invalidationTracker;
   public final Object lock;
   public final Object monitor;
   public final Object observers;
   public final Object requestCounter;
   public final Object requestQueue;
   public final Object[] tableNames;
   public final Object typeMap;

   public RoomTracker(RoomDatabase database, Map typeMap, Map autoMigrationMap, String... tableNames) {
      this.database = database;
      this.typeMap = typeMap;
      this.autoMigrationMap = autoMigrationMap;
      this.tableNames = tableNames;
      boolean allowMainThread = database.allowMainThread;
      // The observer function is built around this tracker and handed to the invalidation tracker.
      InvalidationObserverFunction observerFunction = new InvalidationObserverFunction(this, 1, (byte[])null);
      this.invalidationTracker = new TriggerBasedInvalidationTracker(database, typeMap, autoMigrationMap, tableNames, allowMainThread, observerFunction);
      this.observers = new LinkedHashMap();
      this.lock = new ReentrantLock();
      // Both resolvers return Unit when invoked, and startTracking passes them as the two
      // callbacks of refreshInvalidationAsync.
      this.requestCounter = new ReflectiveResolver(0);
      this.requestQueue = new ReflectiveResolver(2);
      Collections.newSetFromMap(new IdentityHashMap()).getClass();
      this.monitor = new Object();
      // Sets the invalidation tracker's onAllowRefresh hook to an action built on this instance.
      ActionWrapper listener = new ActionWrapper(this, 6);
      ((TriggerBasedInvalidationTracker)this.invalidationTracker).onAllowRefresh = listener;
   }

   public final Object runSuspending(Continuation continuation) {
      Object result = ((TriggerBasedInvalidationTracker)this.invalidationTracker).syncTriggers(continuation);
      // If syncTriggers suspends, its marker is passed up so the caller suspends too; otherwise
      // its value is replaced by Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   public final void startTracking() {
      ((TriggerBasedInvalidationTracker)this.invalidationTracker).refreshInvalidationAsync((Function0)this.requestCounter, (Function0)this.requestQueue);
   }

   public final void enqueue(Request request) {
      // The back reference and the sequence number are set before the request goes onto the
      // priority queue as the last step, so anything taking it from there sees both.
      request.queue = this;
      Object requests = this.autoMigrationMap;
      // HashSet has no locking of its own, so the add is done under the set's monitor.
      synchronized(requests) {
         ((Set)requests).add(request);
      }

      // incrementAndGet gives the first request 1 and the next 2, with no number repeated across
      // threads.
      request.sequence = ((AtomicInteger)this.requestCounter).incrementAndGet();
      int logLevel = VolleyLog.level;
      notifyObservers();
      ((PriorityBlockingQueue)this.lock).add(request);
   }

   public final void notifyObservers() {
      Object listeners = this.observers;
      // The list's monitor is held for the whole walk, and each listener is notified in list
      // order.
      synchronized(listeners) {
         RequestEventListener listener;
         for(Iterator iterator = ((List)listeners).iterator(); iterator.hasNext(); listener.notifyListener()) {
            listener = (RequestEventListener)iterator.next();
         }
      }
   }

   public RoomTracker(Cache config, BasicNetwork network) {
      // The delivery helper wraps a Handler on the main looper.
      ComponentHelper delivery = new ComponentHelper(new Handler(Looper.getMainLooper()));
      this.requestCounter = new AtomicInteger();
      this.autoMigrationMap = new HashSet<Object>();
      this.lock = new PriorityBlockingQueue<Object>();
      this.requestQueue = new PriorityBlockingQueue<Object>();
      this.typeMap = new ArrayList<Object>();
      this.observers = new ArrayList<Object>();
      this.monitor = config;
      this.invalidationTracker = network;
      // Four workers, started once every field is set, take requests from the queue.
      this.tableNames = new NetworkDispatcher[4];
      this.database = delivery;
      // Each dispatcher is built with this instance and started right away.
      for (int i = 0; i < this.tableNames.length; i++) {
         this.tableNames[i] = new NetworkDispatcher(this);
         ((NetworkDispatcher)this.tableNames[i]).start();
      }
   }
}
