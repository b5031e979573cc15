// Stand-in for Flogger's backend registry: holds the configuration the application installs and
// puts it in force for every logger.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LoggerBackends {
  /** The configuration stored by the application, null until then. */
  public static final AtomicReference<LoggerBackendConfig> CONFIG = new AtomicReference<>();

  /** The configuration the loggers follow. */
  static volatile LoggerBackendConfig current = LoggerBackendDefaults.DEFAULT_CONFIG;

  /** Puts the stored configuration in force. */
  public static void onConfigured() {
    LoggerBackendConfig config = CONFIG.get();
    if (config != null) {
      current = config;
    }
  }
}
