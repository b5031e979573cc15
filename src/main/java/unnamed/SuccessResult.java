/*
 * A success result carrying output data, which is Data.EMPTY when none is given. Equality needs
 * the exact same class and equal output data. hashCode adds a fixed constant to the data's hash,
 * so equal results hash alike.
 */
package unnamed;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

public final class SuccessResult extends AmbientLifecycleObserverKt {
   public final Data mOutputData;

   public SuccessResult() {
      this(Data.EMPTY);
   }

   public SuccessResult(Data outputData) {
      super(null);
      this.mOutputData = outputData;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         SuccessResult that = (SuccessResult)other;
         return this.mOutputData.equals(that.mOutputData);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return 2999405 + this.mOutputData.hashCode();
   }

   @Override
   public final String toString() {
      return "Success {mOutputData=" + this.mOutputData + '}';
   }
}
