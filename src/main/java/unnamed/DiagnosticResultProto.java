/*
 * Protobuf-lite message with four string fields and two int fields. Its framework hooks are served
 * by dynamicMethod from one default instance that is registered when the class loads.
 */
package unnamed;

public final class DiagnosticResultProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final DiagnosticResultProto defaultInstance;
  private static volatile Parser parser;
  public String itemName = "";
  public String description = "";
  public String category = "";
  public String message = "";
  public int score;
  public int level;

  private DiagnosticResultProto() {}

  /**
   * Dispatches on method minus one. A value of 0 returns the byte 1, 2 builds message info from
   * the default instance, 3 creates a new empty message, 4 a builder, 5 returns the default
   * instance and 6 the parser; any other value throws.
   */
  @Override
  protected final Object dynamicMethod(int method) {
    int i = method - 1;
    if (i != 0) {
      if (i != 2) {
        if (i != 3) {
          if (i != 4) {
            if (i != 5) {
              if (i != 6) {
                throw null;
              }
              // Double-checked locking on the volatile field creates at most one parser, which all
              // callers then share.
              Parser parser = DiagnosticResultProto.parser;
              if (parser == null) {
                synchronized (DiagnosticResultProto.class) {
                  parser = DiagnosticResultProto.parser;
                  if (parser == null) {
                    parser = new DefaultInstanceBasedParser(defaultInstance);
                    DiagnosticResultProto.parser = parser;
                  }
                }
              }
              return parser;
            }
            return defaultInstance;
          }
          return new ProtoBuilder<>(defaultInstance);
        }
        return new DiagnosticResultProto();
      }
      Object[] objects = new Object[]{"", "", "", "", "", ""};
      DiagnosticResultProto messageDefaultInstance = defaultInstance;
      return new RawMessageInfo(
          messageDefaultInstance,
          "",
          objects);
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    // The default instance is built and registered during class initialization, before
    // dynamicMethod can return it.
    DiagnosticResultProto diagnosticResultProto = new DiagnosticResultProto();
    defaultInstance = diagnosticResultProto;
    GeneratedMessageLite.registerDefaultInstance(
        DiagnosticResultProto.class, diagnosticResultProto);
  }
}
