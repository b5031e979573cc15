/*
 * Acts as a Kotlin function reference whose target comes from the constructor used: the view
 * model's pressure formatter, a RoomTracker observer notifier, or an ExceptionHandler. The char[]
 * and byte[] parameters only pick a constructor. invoke chooses its branch by kind alone and casts
 * receiver to the class that branch expects, so kind must match the constructor; a mismatch ends
 * in a ClassCastException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InvalidationObserverFunction extends FunctionReferenceImpl implements Function1 {
   private final int kind;

   public InvalidationObserverFunction(Object receiver, int kind, byte[] marker) {
      super(1, receiver, RoomTracker.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0);
      this.kind = kind;
   }

   public InvalidationObserverFunction(Object receiver, int kind) {
      super(1, receiver, AirLeakCheckerViewModel.class, "getFormattedString", "getFormattedString([F)Ljava/lang/String;", 0);
      this.kind = kind;
   }

   public InvalidationObserverFunction(Object receiver, int kind, char[] marker) {
      super(1, receiver, ExceptionHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object argument) {
      int kind = this.kind;
      Object result;
      if (kind != 0) {
         // Any kind other than 0 or 1 forwards the argument as a Throwable to the ExceptionHandler
         // and returns Unit.
         if (kind != 1) {
            Throwable throwable = (Throwable)argument;
            ((ExceptionHandler)this.receiver).invoke(throwable);
            result = Unit.INSTANCE;
         } else {
            ((Set)argument).getClass();
            RoomTracker tracker = (RoomTracker)this.receiver;
            ReentrantLock lock = (ReentrantLock)tracker.lock;
            lock.lock();

            Iterable observers;
            try {
               // Copies the observer map's values while holding the tracker's lock, and unlocks in
               // finally even if the copy throws; the iteration below then runs without the lock.
               observers = CollectionsKt.toList(((Map)tracker.observers).values());
            } finally {
               lock.unlock();
            }

            Iterator iterator = observers.iterator();
            if (iterator.hasNext()) {
               TrackedObserver observer = (TrackedObserver)iterator.next();
               // A registered observer ends in a NullPointerException.
               throw null;
            }
            result = Unit.INSTANCE;
         }
      } else {
         // A null array fails in getClass() and an empty one at values[0]. For example, {1013.25f}
         // gives "1013.25 hPa", with the separator taken from the default locale.
         float[] values = (float[])argument;
         values.getClass();
         AirLeakCheckerViewModel viewModel = (AirLeakCheckerViewModel)this.receiver;
         Locale locale = Locale.getDefault();
         Object pressure = Float.valueOf(values[0]);
         String text = String.format(locale, "%.2f hPa", Arrays.copyOf(new Object[]{pressure}, 1));
         text.getClass();
         result = text;
      }

      return result;
   }
}
