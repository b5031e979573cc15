// Stand-in for Flogger's Android backend defaults: the configuration in force until the
// application installs its own.
package unnamed;

import java.util.Collections;
import java.util.logging.Level;

public final class LoggerBackendDefaults {
  public static final LoggerBackendConfig DEFAULT_CONFIG =
      new LoggerBackendConfig(
          LoggerBackendConfig.TAG_FULL_NAME,
          Level.INFO,
          false,
          Collections.emptySet(),
          Collections.emptyMap());
}
