// Stand-in for Flogger's one-shot guard on backend configuration.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoggerBackendGuard {
  /** Set once the backend has been configured. */
  public static final AtomicBoolean CONFIGURED = new AtomicBoolean(false);
}
