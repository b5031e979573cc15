// Stand-in for Flogger's logging API (GoogleLogger.Api): one log statement at a level, with an
// optional cause and call site, written by its terminal log call.
package unnamed;

import java.util.logging.Level;

public final class LogBuilder {
  private final AbstractLogger logger;
  private final Level level;
  private Throwable cause;
  private String site;

  LogBuilder(AbstractLogger logger, Level level) {
    this.logger = logger;
    this.level = level;
  }

  public LogBuilder withCause(Throwable cause) {
    this.cause = cause;
    return this;
  }

  /** Records the call site that the message is attributed to. */
  public LogBuilder withInjectedLogSite(String classPath, String method, int line, String file) {
    this.site = method + "(" + file + ":" + line + ")";
    return this;
  }

  /** Logs the message as it is; it is not a format. */
  public void log(String message) {
    logger.write(level, cause, site, message);
  }

  /** Logs the printf-style format with its arguments. */
  public void logFormatted(String format, Object... args) {
    logger.write(level, cause, site, LoggingContext.INSTANCE.current().format(format, args));
  }

  public void log(String format, Object arg) {
    logFormatted(format, arg);
  }

  public void log(String format, Object arg1, Object arg2) {
    logFormatted(format, arg1, arg2);
  }

  public void log(String format, Object arg1, Object arg2, Object arg3, Object arg4) {
    logFormatted(format, arg1, arg2, arg3, arg4);
  }

  public void log(String format, int arg) {
    logFormatted(format, arg);
  }

  public void log(String format, long arg) {
    logFormatted(format, arg);
  }

  // The calls below reach here without their format string; their arguments are written as they
  // are, separated by spaces.

  public void log(Object arg1, Object arg2) {
    log(arg1 + " " + arg2);
  }

  public void logPlayTime(String arg1, long arg2) {
    log(arg1 + " " + arg2);
  }

  public void logCause(Throwable arg) {
    log(String.valueOf(arg));
  }
}
