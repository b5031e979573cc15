// Stand-in for Flogger's logging context: holds the provider that names and formats log messages.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LoggingContext {
  public static final LoggingContext INSTANCE = new LoggingContext();

  public final AtomicReference<DefaultLoggingProvider> provider = new AtomicReference<>();

  private LoggingContext() {}

  /** The installed provider, or the default one before any is installed. */
  DefaultLoggingProvider current() {
    DefaultLoggingProvider installed = provider.get();
    return installed != null ? installed : DefaultLoggingProvider.INSTANCE;
  }
}
