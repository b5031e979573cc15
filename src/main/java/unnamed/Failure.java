/*
 * A result state wrapping a Throwable, whose toString shows the message, e.g. FAILURE (timeout); a
 * null message prints as FAILURE (null).
 */
package unnamed;

import androidx.wear.ambient.AmbientMode$AmbientCallback;

public final class Failure extends AmbientMode$AmbientCallback {
    private final Throwable throwable;

    public Failure(Throwable throwable) {
        super(null);
        this.throwable = throwable;
    }

    @Override
    public final String toString() {
      String message = this.throwable.getMessage();
      return "FAILURE (" + message + ')';
    }
}
