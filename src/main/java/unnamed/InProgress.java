/*
 * A stateless result state that prints as IN_PROGRESS; ResultStates holds a shared instance.
 */
package unnamed;

import androidx.wear.ambient.AmbientMode$AmbientCallback;

public final class InProgress extends AmbientMode$AmbientCallback {

    public InProgress() {
        super(null);
    }

    @Override
    public final String toString() {
      return "IN_PROGRESS";
    }
}
