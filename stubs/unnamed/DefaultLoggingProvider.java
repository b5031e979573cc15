// Stand-in for Flogger's default platform provider: gives each logger its Android tag and formats
// printf-style messages.
package unnamed;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

public class DefaultLoggingProvider {
  public static final DefaultLoggingProvider INSTANCE = new DefaultLoggingProvider();

  /** The tag for a logger's dotted class name under the configured tag mode. */
  String tag(String loggerName, int mode) {
    return mode == LoggerBackendConfig.TAG_SIMPLE_NAME
        ? loggerName.substring(loggerName.lastIndexOf('.') + 1)
        : loggerName;
  }

  /** Formats like String.format; a format that does not fit its arguments keeps them appended. */
  String format(String format, Object[] args) {
    try {
      return String.format(Locale.ROOT, format, args);
    } catch (IllegalFormatException e) {
      return format + " " + Arrays.toString(args);
    }
  }
}
