// Stand-in for Flogger's GoogleLogger: the per-class logger, created from the class path.
package unnamed;

public final class GoogleLogger extends AbstractLogger {
  private GoogleLogger(String classPath) {
    super(classPath);
  }

  /** Returns a logger for the class path, e.g. "com/example/Foo". */
  public static GoogleLogger forClassName(String classPath) {
    return new GoogleLogger(classPath);
  }
}
