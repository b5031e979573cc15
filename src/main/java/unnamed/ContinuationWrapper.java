/*
 * Carries a resumed value back into ComponentHelper.awaitResult. On resumption it stores the
 * value, sets the top bit of state, and calls awaitResult again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
   public Object value;
   final ComponentHelper owner;
   public int state;

   public ContinuationWrapper(ComponentHelper owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.state = this.state | Integer.MIN_VALUE;
      return this.owner.awaitResult(null, this);
   }
}
