// Stand-in for Flogger's Android backend configuration: which messages the loggers write to
// android.util.Log, and under which tag.
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

public final class LoggerBackendConfig {
  /** Tag mode: the logger's full dotted class name. */
  public static final int TAG_FULL_NAME = 1;
  /** Tag mode: the logger's simple class name. */
  public static final int TAG_SIMPLE_NAME = 2;

  public final int mode;
  /** The lowest level written. */
  public final Level level;
  /** Whether each message starts with its call site, e.g. "stop(Foo.java:12)". */
  public final boolean withLogSite;
  /** Prefixes of logger names whose messages are not written at all. */
  public final Set<String> names;
  /** Lowest level per logger-name prefix; the longest matching prefix wins over level. */
  public final Map<String, Level> options;

  public LoggerBackendConfig(
      int mode, Level level, boolean withLogSite, Set<String> names, Map<String, Level> options) {
    this.mode = mode;
    this.level = level;
    this.withLogSite = withLogSite;
    this.names = names;
    this.options = options;
  }

  boolean isEnabled(String loggerName, Level messageLevel) {
    for (String prefix : names) {
      if (loggerName.startsWith(prefix)) {
        return false;
      }
    }
    Level lowest = level;
    int matched = -1;
    for (Map.Entry<String, Level> option : options.entrySet()) {
      if (loggerName.startsWith(option.getKey()) && option.getKey().length() > matched) {
        matched = option.getKey().length();
        lowest = option.getValue();
      }
    }
    return messageLevel.intValue() >= lowest.intValue();
  }
}
