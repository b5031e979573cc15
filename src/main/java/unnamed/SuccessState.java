/*
 * A stateless result state that prints as SUCCESS; ResultStates holds the shared instance.
 */
package unnamed;

import androidx.wear.ambient.AmbientMode$AmbientCallback;

public final class SuccessState extends AmbientMode$AmbientCallback {

    public SuccessState() {
        super(null);
    }

    @Override
    public final String toString() {
      return "SUCCESS";
    }
}
