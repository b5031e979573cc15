// Stand-in for Flogger's AbstractLogger: a named logger whose level selectors start a log statement.
package unnamed;

import android.util.Log;

import java.util.logging.Level;

public abstract class AbstractLogger {
  /** The class name in dotted form, e.g. "com.example.Foo". */
  final String name;

  AbstractLogger(String classPath) {
    this.name = classPath.replace('/', '.');
  }

  public final LogBuilder atSevere() {
    return new LogBuilder(this, Level.SEVERE);
  }

  public final LogBuilder atWarning() {
    return new LogBuilder(this, Level.WARNING);
  }

  public final LogBuilder atInfo() {
    return new LogBuilder(this, Level.INFO);
  }

  public final LogBuilder atFine() {
    return new LogBuilder(this, Level.FINE);
  }

  public final LogBuilder atFinest() {
    return new LogBuilder(this, Level.FINEST);
  }

  /**
   * Writes one message to android.util.Log at the priority matching level, with its cause, when
   * the backend configuration in force lets this logger's level through.
   */
  final void write(Level level, Throwable cause, String site, String message) {
    LoggerBackendConfig config = LoggerBackends.current;
    if (!config.isEnabled(name, level)) {
      return;
    }
    String tag = LoggingContext.INSTANCE.current().tag(name, config.mode);
    if (config.withLogSite && site != null) {
      message = site + " " + message;
    }
    int value = level.intValue();
    if (value >= Level.SEVERE.intValue()) {
      Log.e(tag, message, cause);
    } else if (value >= Level.WARNING.intValue()) {
      Log.w(tag, message, cause);
    } else if (value >= Level.INFO.intValue()) {
      Log.i(tag, message, cause);
    } else if (value >= Level.FINE.intValue()) {
      Log.d(tag, message, cause);
    } else {
      Log.v(tag, message, cause);
    }
  }
}
