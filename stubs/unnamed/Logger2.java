// Stand-in for Flogger's GoogleLogger: the per-class logger, created from the class path.
package unnamed;

public final class Logger2 extends BaseLogger {
  private Logger2(String classPath) {
    super(classPath);
  }

  /** Returns a logger for the class path, e.g. "com/example/Foo". */
  public static Logger2 forClassName(String classPath) {
    return new Logger2(classPath);
  }

  public static Logger2 forName(String classPath) {
    return forClassName(classPath);
  }

  public static Logger2 forClassPath(String classPath) {
    return forClassName(classPath);
  }

  public static Logger2 getLogger(String classPath) {
    return forClassName(classPath);
  }

  public static Logger2 create(String classPath) {
    return forClassName(classPath);
  }

  public static Logger2 i(String classPath) {
    return forClassName(classPath);
  }
}
