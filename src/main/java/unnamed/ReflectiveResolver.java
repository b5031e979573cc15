/*
 * Function0 whose result depends on the kind chosen at construction. Kinds 0 to 2 return Unit,
 * kind 3 returns true, kinds 4 and 5 look up methods by reflection, and any other kind throws. A
 * reflection failure at kind 4 or 5 is swallowed and yields null, so callers must treat null as
 * not available.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReflectiveResolver implements Function0 {
   private final int kind;

   public ReflectiveResolver(int i) {
      this.kind = i;
   }

   @Override
   public final Object invoke() {
      int i = this.kind;
      if (i != 0) {
         if (i != 1) {
            if (i != 2) {
               if (i != 3) {
                  if (i != 4) {
                     if (i != 5) {
                        // Kinds above 5, and negative kinds, end here.
                        throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
                     } else {
                        String[] queries = QueryStrings.queries;

                        try {
                           // The beginTransaction overload is searched for on the return type of
                           // the method ReflectionUtil supplies, and a null method or return type
                           // skips to null.
                           Method method = ReflectionUtil.getMethod();
                           if (method != null) {
                              Class returnType = method.getReturnType();
                              if (returnType != null) {
                                 // The parameter types must match exactly (int, listener, int,
                                 // CancellationSignal), or getDeclaredMethod throws and the catch
                                 // leads to null.
                                 return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                              }
                           }
                        } catch (Throwable e) {
                           // the method could not be resolved; fall through to null
                        }

                        return null;
                     }
                  } else {
                     String[] queries = QueryStrings.queries;

                     try {
                        Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                        // setAccessible is required before a non-public method can be invoked; the
                        // Method is returned here, not invoked.
                        method.setAccessible(true);
                        return method;
                     } catch (Throwable e) {
                        return null;
                     }
                  }
               } else {
                  int flag = TriggerBasedInvalidationTracker.h;
                  return true;
               }
            } else {
               return Unit.INSTANCE;
            }
         } else {
            return Unit.INSTANCE;
         }
      } else {
         return Unit.INSTANCE;
      }
   }
}
